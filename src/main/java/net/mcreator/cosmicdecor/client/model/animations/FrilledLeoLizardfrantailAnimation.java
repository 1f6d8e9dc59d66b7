/*
 * Holds one non-looping 1.5-second animation that widens the part head2 and wags the parts tail
 * and tail2 side to side. Every channel ends on its rest value, scale 1 and angle 0, so the parts
 * finish where they began.
 */
package net.mcreator.cosmicdecor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class FrilledLeoLizardfrantailAnimation {
	/**
	 * head2 grows to 1.6 on x and y, with z kept at 1, over the first 0.25 s, holds until 1.25 s,
	 * and shrinks back by 1.5 s. For example, at 0.125 s the linear blend gives a scale of 1.3.
	 * tail swings its yaw through 0, +25, −25, +25 and 0 at 0.375 s steps. tail2 uses the same
	 * timing with 20°, so both reach each extreme together. With no looping() call, the definition
	 * plays once.
	 */
	public static final AnimationDefinition frantail = AnimationDefinition.Builder.withLength(1.5F)
		.addAnimation("head2", new AnimationChannel(AnimationChannel.Targets.SCALE, 
			new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.25F, KeyframeAnimations.scaleVec(1.6F, 1.6F, 1.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.25F, KeyframeAnimations.scaleVec(1.6F, 1.6F, 1.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.5F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation("tail", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.375F, KeyframeAnimations.degreeVec(0.0F, 25.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, -25.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.125F, KeyframeAnimations.degreeVec(0.0F, 25.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation("tail2", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.375F, KeyframeAnimations.degreeVec(0.0F, 20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, -20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.125F, KeyframeAnimations.degreeVec(0.0F, 20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.build();
}
