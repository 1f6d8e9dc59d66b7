/*
 * Draws the Nykari mob at a quarter of its model size times its age scale, with a base texture and
 * an emissive glow layer. NykariIsEntityModelTransparentProcedure decides which one shows: when it
 * returns true the body is hidden and the glow layer draws the model, and when it returns false
 * only the body is drawn. The renderer stores the entity last given to extractRenderState, and the
 * layer, scale and isBodyVisible read that field, so they depend on extraction having run first
 * for the same entity.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cosmicdecor.client.model.Modelnykari;
import net.mcreator.cosmicdecor.entity.NykariEntity;
import net.mcreator.cosmicdecor.procedures.NykariIsEntityModelTransparentProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class NykariRenderer extends MobRenderer<NykariEntity, LivingEntityRenderState, Modelnykari> {
	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/nykari.png");
	/**
	 * Stays null until the first extractRenderState call; the methods below dereference it without
	 * a check.
	 */
	private NykariEntity entity = null;

	public NykariRenderer(EntityRendererProvider.Context context) {
		// The last argument is the shadow radius.
		super(context, new Modelnykari(context.bakeLayer(Modelnykari.LAYER_LOCATION)), 0.2f);
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelnykari>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("cosmicdecor:textures/entities/nykari_glow.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState state, float headYaw, float headPitch) {
				// Reads position and level from the stored entity rather than from the render
				// state.
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (NykariIsEntityModelTransparentProcedure.execute(world, x, y, z, entity)) {
					// The eyes render type draws at full brightness whatever the light level, so
					// the glow shows even in the dark.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					// Reuses the parent model, already posed by the main pass, and passes overlay
					// coordinates from the state so the hurt tint still applies.
					this.getParentModel().renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(state, 0));
				}
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(NykariEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Kept so the layer, scale and visibility hooks later in this frame can reach the entity.
		this.entity = entity;
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		return this.entityTexture;
	}

	protected void scale(LivingEntityRenderState state, PoseStack poseStack) {
		poseStack.scale(0.25F, 0.25F, 0.25F);
		// Multiplies on top of the quarter scale, so an age scale of 0.5 gives 0.25 × 0.5 = 0.125
		// overall.
		poseStack.scale(this.entity.getAgeScale(), this.entity.getAgeScale(), this.entity.getAgeScale());
	}

	/**
	 * Returns the inverse of the check the glow layer uses, so the body and the glow switch on
	 * opposite results of the same test.
	 */
	protected boolean isBodyVisible(LivingEntityRenderState state) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		return !NykariIsEntityModelTransparentProcedure.execute(world, x, y, z, entity);
	}
}
