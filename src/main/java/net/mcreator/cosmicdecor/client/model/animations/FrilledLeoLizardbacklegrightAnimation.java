/*
 * Holds one looping 1-second animation that swings the part named leg2 about x, from +30° to −30°
 * and back.
 */
package net.mcreator.cosmicdecor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class FrilledLeoLizardbacklegrightAnimation {
	/**
	 * It starts at +30°, the opposite of leg1's −30° in FrilledLeoLizardbacklegleftAnimation, so
	 * the two stay half a cycle apart when played together.
	 */
	public static final AnimationDefinition legbackright = AnimationDefinition.Builder.withLength(1.0F).looping()
		.addAnimation("leg2", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(-30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.0F, KeyframeAnimations.degreeVec(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.build();
}
