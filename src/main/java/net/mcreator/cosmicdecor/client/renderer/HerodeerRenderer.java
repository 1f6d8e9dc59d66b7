/*
 * Draws the deer at twice model size with one fixed texture. An extra overlay layer appears only
 * when HerodeerDisplayConditionProcedure accepts the entity's level. extractRenderState stores the
 * current entity in the renderer and in the model. The overlay reads that entity's level and the
 * model's setupAnim reads its charge-attack AnimationState, so both rely on extraction having run
 * first.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.mcreator.cosmicdecor.client.model.Modelherodeer;
import net.mcreator.cosmicdecor.client.model.animations.herodeerAnimation;
import net.mcreator.cosmicdecor.entity.HerodeerEntity;
import net.mcreator.cosmicdecor.procedures.HerodeerDisplayConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class HerodeerRenderer extends MobRenderer<HerodeerEntity, LivingEntityRenderState, Modelherodeer> {
	private HerodeerEntity entity = null;

	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/herodeer_herobrine_deer_texture.png");

	public HerodeerRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modelherodeer.LAYER_LOCATION)), 0.7F);
		// Adds a second pass that draws the model again with the shadow_skinner texture, using a
		// cutout, no-cull render type.
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelherodeer>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("cosmicdecor:textures/entities/shadow_skinner.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState renderState, float limbSwing, float limbSwingAmount) {
				Level world = HerodeerRenderer.this.entity.level();
				double x = HerodeerRenderer.this.entity.getX();
				double y = HerodeerRenderer.this.entity.getY();
				double z = HerodeerRenderer.this.entity.getZ();
				// When the check returns false, this layer adds nothing for the frame.
				if (HerodeerDisplayConditionProcedure.execute(world)) {
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// A plain Modelherodeer is baked from the same layer on every call. The
					// overlay therefore gets only the base model's setupAnim, without the
					// charge-attack clip, and no pose carries over between frames.
					EntityModel model = new Modelherodeer(Minecraft.getInstance().getEntityModels().bakeLayer(Modelherodeer.LAYER_LOCATION));
					model.setupAnim(renderState);
					// Overlay coordinates come from the render state with a white-flash amount of
					// 0, so hurt tinting still shows on this pass.
					model.renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(renderState, 0F));
				}
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(HerodeerEntity entity, LivingEntityRenderState renderState, float partialTick) {
		super.extractRenderState(entity, renderState, partialTick);
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState renderState) {
		return this.entityTexture;
	}

	@Override
	protected void scale(LivingEntityRenderState renderState, PoseStack poseStack) {
		// Doubles the model on every axis, whatever the entity's age.
		poseStack.scale(2f, 2f, 2f);
	}

	private static final class AnimatedModel extends Modelherodeer {
		private HerodeerEntity entity = null;

		private final KeyframeAnimation chargeAttackAnimation = this.safeBake(herodeerAnimation.chargeattack);

		public AnimatedModel(ModelPart root) {
			super(root);
		}

		/**
		 * If baking throws IllegalArgumentException, an empty zero-length clip is returned
		 * instead, so the field is never null and a failed clip moves no part.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition def) {
			try {
				return def.bake(this.root);
			} catch (IllegalArgumentException ignored) {
				return new AnimationDefinition(0.0F, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(HerodeerEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState renderState) {
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// The charge clip is applied after the reset but before super.setupAnim, so the base
			// model's own setup runs after the clip. The clip plays only while animationState0 is
			// started.
			this.chargeAttackAnimation.apply(this.entity.animationState0, renderState.ageInTicks, 1f);
			super.setupAnim(renderState);
		}
	}
}
