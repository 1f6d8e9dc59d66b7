/*
 * Defines a looping wing-flap clip as a constant, for the renderer to bake against a model with
 * parts named "left_wing" and "right_wing".
 */
package net.mcreator.cosmicdecor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class deaglewingsAnimation {
	/**
	 * Each wing flaps twice per 4.25 s loop. Z swings from 5 to -90 degrees by 0.7083 s, returns
	 * by 1.2917 s, pauses until 2.0 s, then repeats, and rests from 3.2917 s until the loop ends.
	 * Linear blending gives Z = -42.5 at about 0.354 s. The Y value ramps in from 0 over the first
	 * flap and jumps back to 0 each time the loop restarts. The right wing uses the same times
	 * with every X, Y and Z value negated, so the two wings move as mirror images.
	 */
	public static final AnimationDefinition deaglewings = AnimationDefinition.Builder.withLength(4.25F).looping()
		.addAnimation("left_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(1.4648F, 0.0F, 5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.7083F, KeyframeAnimations.degreeVec(1.4648F, -4.261F, -90.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.2917F, KeyframeAnimations.degreeVec(1.4648F, -4.261F, 5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(2.0F, KeyframeAnimations.degreeVec(1.4648F, -4.261F, 5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(2.7083F, KeyframeAnimations.degreeVec(1.4648F, -4.261F, -90.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(3.2917F, KeyframeAnimations.degreeVec(1.4648F, -4.261F, 5.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation("right_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION, 
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(-1.4648F, 0.0F, -5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.7083F, KeyframeAnimations.degreeVec(-1.4648F, 4.261F, 90.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.2917F, KeyframeAnimations.degreeVec(-1.4648F, 4.261F, -5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(2.0F, KeyframeAnimations.degreeVec(-1.4648F, 4.261F, -5.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(2.7083F, KeyframeAnimations.degreeVec(-1.4648F, 4.261F, 90.0F), AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(3.2917F, KeyframeAnimations.degreeVec(-1.4648F, 4.261F, -5.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.build();
}
