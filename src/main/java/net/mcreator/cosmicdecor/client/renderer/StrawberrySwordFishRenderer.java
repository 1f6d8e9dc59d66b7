/*
 * Renders the StrawberrySwordFish at double size with a keyframe swimming animation and
 * movement-based tilting. extractRenderState copies the lava flag, the entity's AnimationState and
 * a pitch angle from the last tick's movement into FishRenderState. setupRotations adds a sine yaw
 * wobble, then either pitches the fish toward its direction of travel in lava or rolls it 90
 * degrees about z elsewhere. AnimatedModel resets its parts and applies the baked animation from
 * that state on every frame.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.mcreator.cosmicdecor.client.model.Modelstrawberryswordfishrefreshed;
import net.mcreator.cosmicdecor.client.model.animations.Animationsswimminganimation;
import net.mcreator.cosmicdecor.entity.StrawberrySwordFishEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;

public class StrawberrySwordFishRenderer extends MobRenderer<StrawberrySwordFishEntity, StrawberrySwordFishRenderer.FishRenderState, Modelstrawberryswordfishrefreshed> {

	/**
	 * Carries the values extracted from the entity into rotation and animation setup.
	 */
	public static class FishRenderState extends LivingEntityRenderState {
		public boolean isInLava;
		public AnimationState animationState;
		public float pitchTilt;
	}

	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/strawberryswordfish.png");

	public StrawberrySwordFishRenderer(EntityRendererProvider.Context context) {
		// Uses the AnimatedModel subclass so setupAnim can apply the keyframe animation.
		super(context, new AnimatedModel(context.bakeLayer(Modelstrawberryswordfishrefreshed.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public FishRenderState createRenderState() {
		return new FishRenderState();
	}

	@Override
	public void extractRenderState(StrawberrySwordFishEntity entity, FishRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		state.isInLava = entity.isInLava();
		// Holds the entity's own AnimationState object, so its start and stop calls drive the
		// animation here.
		state.animationState = entity.animationState0;

		// Movement since the previous tick, split into a vertical part and a horizontal distance.
		double vSpeed = entity.getY() - entity.yOld;
		double hSpeed = Math.sqrt(Math.pow(entity.getX() - entity.xOld, 2) + Math.pow(entity.getZ() - entity.zOld, 2));
		// For example, 1 up and 1 across gives atan2(1, 1) = 45 degrees, which is negated to -45,
		// so rising gives a negative pitch. No movement gives atan2(0, 0) = 0.
		state.pitchTilt = (float) -Math.atan2(vSpeed, hSpeed) * (180F / (float) Math.PI);
	}

	@Override
	protected void setupRotations(FishRenderState state, PoseStack poseStack, float bob, float bodyRot) {
		super.setupRotations(state, poseStack, bob, bodyRot);
		// Swings ±4.3 degrees on a cycle of 2π / 0.6, about 10.5 ticks.
		float swimYaw = 4.3F * Mth.sin(0.6F * state.ageInTicks);
		poseStack.mulPose(Axis.YP.rotationDegrees(swimYaw));

		if (state.isInLava) {
			// Clamped to ±45, so straight up (atan2(1, 0) = 90, negated to -90) tilts only to -45.
			poseStack.mulPose(Axis.XP.rotationDegrees(Mth.clamp(state.pitchTilt, -45, 45)));
		} else {
			// The translate comes before the roll, so the offset is in the unrolled axes.
			poseStack.translate(0.1F, 0.1F, 0.0F);
			poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
		}
	}

	@Override
	protected void scale(FishRenderState state, PoseStack poseStack) {
		poseStack.scale(2.0F, 2.0F, 2.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(FishRenderState state) {
		return this.entityTexture;
	}

	private static final class AnimatedModel extends Modelstrawberryswordfishrefreshed {
		/**
		 * Field initializers run after super(root) returns, so root() is available here, and the
		 * animation is baked once per model instance.
		 */
		private final KeyframeAnimation keyframeAnimation = safeBake(Animationsswimminganimation.animationswimming);

		public AnimatedModel(ModelPart root) {
			super(root);
		}

		// Falls back to an empty animation if the definition cannot be baked against this model
		private KeyframeAnimation safeBake(AnimationDefinition source) {
			try {
				return source.bake(this.root());
			} catch (Exception ex) {
				// A zero-length, non-looping animation with no channels, so applying it leaves the
				// reset pose unchanged.
				return new AnimationDefinition(0, false, Map.of()).bake(this.root());
			}
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			super.setupAnim(state);
			// Skips the keyframes for other state types or a missing AnimationState, leaving the
			// pose from super.setupAnim.
			if (state instanceof FishRenderState fishState && fishState.animationState != null) {
				// Resetting first makes the keyframes start from the default pose instead of
				// stacking onto the previous frame's offsets.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Uses ageInTicks as the animation clock at full speed.
				keyframeAnimation.apply(fishState.animationState, fishState.ageInTicks, 1.0F);
			}
		}
	}
}
