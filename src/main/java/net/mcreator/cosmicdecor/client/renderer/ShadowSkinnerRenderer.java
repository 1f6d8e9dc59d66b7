/*
 * Renders the ShadowSkinner mob with Modelshadow_skinner_flat and one texture, at double size with
 * a 0.7 shadow radius and no extra layers.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.cosmicdecor.client.model.Modelshadow_skinner_flat;
import net.mcreator.cosmicdecor.entity.ShadowSkinnerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class ShadowSkinnerRenderer extends MobRenderer<ShadowSkinnerEntity, LivingEntityRenderState, Modelshadow_skinner_flat> {
	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/shadow_skinner_flat.png");
	private ShadowSkinnerEntity entity = null;

	public ShadowSkinnerRenderer(EntityRendererProvider.Context context) {
		// The last argument is the shadow radius.
		super(context, new Modelshadow_skinner_flat(context.bakeLayer(Modelshadow_skinner_flat.LAYER_LOCATION)), 0.7f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		// A plain living-entity state with no extra fields.
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(ShadowSkinnerEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		this.entity = entity;
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		return this.entityTexture;
	}

	/**
	 * Its signature matches the base scale hook, so it takes effect even without the annotation,
	 * and it doubles the model on every axis.
	 */
	protected void scale(LivingEntityRenderState state, PoseStack poseStack) {
		poseStack.scale(2.0F, 2.0F, 2.0F);
	}

}
