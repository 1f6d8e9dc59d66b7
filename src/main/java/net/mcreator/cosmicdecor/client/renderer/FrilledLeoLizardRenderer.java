/*
 * Draws the lizard with a model that takes its clips from a custom render state instead of from
 * the entity. extractRenderState copies the entity's seven AnimationState references and an eating
 * flag into that state. The texture switch, the age scaling and setupAnim then read only the
 * state. Leg clips follow walk distance and speed, while the jump, grass-eating and frill-tail
 * clips play from their own AnimationStates.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.mcreator.cosmicdecor.client.model.ModelFrilledLeoLizard;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardbacklegleftAnimation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardbacklegrightAnimation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardfrantailAnimation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardfrontlegleftAnimation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardfrontlegrightAnimation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardgrasseating1Animation;
import net.mcreator.cosmicdecor.client.model.animations.FrilledLeoLizardjumpingLLAnimation;
import net.mcreator.cosmicdecor.entity.FrilledLeoLizardEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

public class FrilledLeoLizardRenderer extends MobRenderer<FrilledLeoLizardEntity, FrilledLeoLizardRenderer.FrilledLeoLizardRenderState, FrilledLeoLizardRenderer.AnimatedModel> {
	private static final ResourceLocation NORMAL = ResourceLocation.parse("cosmicdecor:textures/entities/sl.png");

	private static final ResourceLocation EATING = ResourceLocation.parse("cosmicdecor:textures/entities/sl_eating.png");

	public FrilledLeoLizardRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModelFrilledLeoLizard.LAYER_LOCATION)), 0.6F);
	}

	@Override
	public FrilledLeoLizardRenderState createRenderState() {
		return new FrilledLeoLizardRenderState();
	}

	@Override
	public void extractRenderState(FrilledLeoLizardEntity entity, FrilledLeoLizardRenderState renderState, float partialTick) {
		super.extractRenderState(entity, renderState, partialTick);
		// These lines assign references, so the render state shares the entity's AnimationState
		// objects rather than holding snapshots of them.
		renderState.animationState0 = entity.animationState0;
		renderState.animationState1 = entity.animationState1;
		renderState.animationState2 = entity.animationState2;
		renderState.animationState3 = entity.animationState3;
		renderState.animationState4 = entity.animationState4;
		renderState.animationState5 = entity.animationState5;
		renderState.animationState6 = entity.animationState6;
		// The eating flag follows the grass-eating state in slot 5, the same state that drives the
		// grass-eating clip, so the skin and the clip switch together.
		renderState.isEating = entity.animationState5.isStarted();
	}

	@Override
	public ResourceLocation getTextureLocation(FrilledLeoLizardRenderState renderState) {
		if (renderState.isEating) {
			return EATING;
		}
		return NORMAL;
	}

	@Override
	protected void scale(FrilledLeoLizardRenderState renderState, PoseStack poseStack) {
		// ageScale is filled in by super.extractRenderState. Using it on all three axes keeps
		// proportions.
		float s = renderState.ageScale;
		poseStack.scale(s, s, s);
	}

	/**
	 * Holds one lizard's data for a frame. The fresh AnimationState defaults are not started, so a
	 * state left unextracted plays no clip.
	 */
	public static class FrilledLeoLizardRenderState extends LivingEntityRenderState {
		public AnimationState animationState0 = new AnimationState();

		public AnimationState animationState1 = new AnimationState();

		public AnimationState animationState2 = new AnimationState();

		public AnimationState animationState3 = new AnimationState();

		public AnimationState animationState4 = new AnimationState();

		public AnimationState animationState5 = new AnimationState();

		public AnimationState animationState6 = new AnimationState();

		public boolean isEating = false;
	}

	public static final class AnimatedModel extends ModelFrilledLeoLizard {
		private final KeyframeAnimation backLegLeftAnimation = this.safeBake(FrilledLeoLizardbacklegleftAnimation.legbackleft);
		private final KeyframeAnimation backLegRightAnimation = this.safeBake(FrilledLeoLizardbacklegrightAnimation.legbackright);
		private final KeyframeAnimation frontLegLeftAnimation = this.safeBake(FrilledLeoLizardfrontlegleftAnimation.legfrontleft);
		private final KeyframeAnimation frontLegRightAnimation = this.safeBake(FrilledLeoLizardfrontlegrightAnimation.legfrontright);
		private final KeyframeAnimation jumpingAnimation = this.safeBake(FrilledLeoLizardjumpingLLAnimation.jumpinglizard);
		private final KeyframeAnimation grassEatingAnimation = this.safeBake(FrilledLeoLizardgrasseating1Animation.grasseating);
		private final KeyframeAnimation frillTailAnimation = this.safeBake(FrilledLeoLizardfrantailAnimation.frantail);

		public AnimatedModel(ModelPart root) {
			super(root);
		}

		/**
		 * Any exception from baking, not just IllegalArgumentException, falls back to an empty
		 * zero-length clip. Every field therefore holds a clip that can be applied, and a failed
		 * one moves no part.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition def) {
			try {
				return def.bake(this.root());
			} catch (Exception ignored) {
				return new AnimationDefinition(0.0F, false, Map.of()).bake(this.root());
			}
		}

		@Override
		public void setupAnim(LivingEntityRenderState renderState) {
			// Resets all parts so the clips start from the default pose rather than from last
			// frame's.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			super.setupAnim(renderState);

			// The cast holds because this renderer's createRenderState only makes
			// FrilledLeoLizardRenderState. Feeding this model any other LivingEntityRenderState
			// would throw ClassCastException.
			FrilledLeoLizardRenderState lizardState = (FrilledLeoLizardRenderState) renderState;

			// The legs are driven by walk position and speed rather than by time, so the gait
			// advances with distance walked and fades out as the speed drops to zero.
			this.backLegLeftAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1f, 1f);
			this.backLegRightAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1f, 1f);

			this.frontLegLeftAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1f, 1f);
			this.frontLegRightAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1f, 1f);
			// These clips play only while their AnimationState is started, using the two-argument
			// apply at normal speed.
			this.jumpingAnimation.apply(lizardState.animationState4, renderState.ageInTicks);
			this.grassEatingAnimation.apply(lizardState.animationState5, renderState.ageInTicks);

			this.frillTailAnimation.apply(lizardState.animationState6, renderState.ageInTicks);
		}
	}
}
