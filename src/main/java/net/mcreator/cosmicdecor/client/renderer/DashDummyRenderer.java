/*
 * Draws the dash dummy entity with the dashmodel geometry and one fixed texture, using a plain
 * living-entity render state because no extra per-frame fields are extracted for it.
 */
package net.mcreator.cosmicdecor.client.renderer;

import net.mcreator.cosmicdecor.client.model.Modeldashmodel;
import net.mcreator.cosmicdecor.entity.DashDummyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class DashDummyRenderer extends MobRenderer<DashDummyEntity, LivingEntityRenderState, Modeldashmodel> {
	/**
	 * Parsed once per renderer and returned for every state, so all dummies share this texture.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/dashmodel.png");

	public DashDummyRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the radius of the shadow drawn under the entity.
		super(context, new Modeldashmodel(context.bakeLayer(Modeldashmodel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		return this.entityTexture;
	}
}
