/*
 * Draws the mob with a model that layers four baked keyframe clips over its base pose, cycles its
 * skin through eight textures, and scales it by the entity's age scale. extractRenderState stores
 * the current entity in both the renderer and the model. getTextureLocation, scale and setupAnim
 * all read that stored reference, so they depend on extraction having run first. Before any
 * extraction they fall back to the first texture, no scaling and no clips.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.mcreator.cosmicdecor.client.model.Modeldeagle;
import net.mcreator.cosmicdecor.client.model.animations.deaglefeathersAnimation;
import net.mcreator.cosmicdecor.client.model.animations.deagleheadAnimation;
import net.mcreator.cosmicdecor.client.model.animations.deaglewalkAnimation;
import net.mcreator.cosmicdecor.client.model.animations.deaglewingsAnimation;
import net.mcreator.cosmicdecor.entity.DeagleEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class DeagleRenderer extends MobRenderer<DeagleEntity, LivingEntityRenderState, Modeldeagle> {
	private DeagleEntity entity = null;

	/**
	 * Index 0 doubles as the default used before any entity is seen, and the array length sets how
	 * many steps one texture cycle has.
	 */
	private static final ResourceLocation[] DEAGLE_TEXTURES = {ResourceLocation.parse("cosmicdecor:textures/entities/ds16.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_1.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_2.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_3.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_4.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_5.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_6.png"), ResourceLocation.parse("cosmicdecor:textures/entities/deagle_7.png")};

	public DeagleRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modeldeagle.LAYER_LOCATION)), 0.45F);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(DeagleEntity entity, LivingEntityRenderState renderState, float partialTick) {
		super.extractRenderState(entity, renderState, partialTick);
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState renderState) {
		if (this.entity == null) {
			return DEAGLE_TEXTURES[0];
		}
		// Advances one texture per 20 ticks and wraps by the array length. tickCount 45 gives
		// 45/20 = 2, so deagle_2; tickCount 170 gives 8, and floorMod(8, 8) = 0 returns to the
		// first texture.
		int index = Math.floorMod(this.entity.tickCount / 20, DEAGLE_TEXTURES.length);
		return DEAGLE_TEXTURES[index];
	}

	@Override
	protected void scale(LivingEntityRenderState renderState, PoseStack poseStack) {
		if (this.entity != null) {
			// The same factor on all three axes keeps proportions. Nothing is scaled while no
			// entity has been extracted.
			poseStack.scale(this.entity.getAgeScale(), this.entity.getAgeScale(), this.entity.getAgeScale());
		}
	}

	private static final class AnimatedModel extends Modeldeagle {
		private DeagleEntity entity = null;

		/**
		 * Field initializers run after super(root) returns, so each clip is baked once per model
		 * instance against the parts the superclass received.
		 */
		private final KeyframeAnimation wingsAnimation = this.safeBake(deaglewingsAnimation.deaglewings);
		private final KeyframeAnimation walkAnimation = this.safeBake(deaglewalkAnimation.deaglewalk);
		private final KeyframeAnimation feathersAnimation = this.safeBake(deaglefeathersAnimation.deaglefeathers);
		private final KeyframeAnimation headAnimation = this.safeBake(deagleheadAnimation.deaglehead);

		public AnimatedModel(ModelPart root) {
			super(root);
		}

		/**
		 * If baking throws IllegalArgumentException, a zero-length, non-looping clip with no
		 * channels is returned instead. That way the four fields are never null, and applying a
		 * failed clip moves no part.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition def) {
			try {
				return def.bake(this.root);
			} catch (IllegalArgumentException ignored) {
				return new AnimationDefinition(0.0F, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(DeagleEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState renderState) {
			// Resetting every part first makes each clip start from the default pose instead of
			// from last frame's result.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			super.setupAnim(renderState);

			if (this.entity != null) {
				// Each clip plays only while its matching entity AnimationState is started, at
				// speed 1. Slots 0 to 3 map to the wings, walk, feathers and head clips.
				this.wingsAnimation.apply(this.entity.animationState0, renderState.ageInTicks, 1f);
				this.walkAnimation.apply(this.entity.animationState1, renderState.ageInTicks, 1f);
				this.feathersAnimation.apply(this.entity.animationState2, renderState.ageInTicks, 1f);
				this.headAnimation.apply(this.entity.animationState3, renderState.ageInTicks, 1f);
			}
		}
	}
}
