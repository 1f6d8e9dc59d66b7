/*
 * Defines one keyframed head-rotation clip as a constant, built once when the class loads, for a
 * renderer to bake against a model part named "head".
 */
package net.mcreator.cosmicdecor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class deagleheadAnimation {
	/**
	 * Tilts the head on X from 12.5 to -12.5 degrees and back to 12.5 within 2.25 s. It holds that
	 * until 3.25 s and then repeats the swing, while Z stays fixed throughout. Linear blending
	 * gives X = 6.25 at 0.375 s. The clip is 18.375 s long and does not loop, but its keyframes
	 * end at 5.5 s.
	 */
	public static final AnimationDefinition deaglehead = AnimationDefinition.Builder.withLength(18.375F)
		.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.5F, KeyframeAnimations.degreeVec(-12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(2.25F, KeyframeAnimations.degreeVec(12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(3.25F, KeyframeAnimations.degreeVec(12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(4.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(4.75F, KeyframeAnimations.degreeVec(-12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(5.5F, KeyframeAnimations.degreeVec(12.5F, 0.0F, -9.3475F), AnimationChannel.Interpolations.LINEAR)
		))
		.build();
}
