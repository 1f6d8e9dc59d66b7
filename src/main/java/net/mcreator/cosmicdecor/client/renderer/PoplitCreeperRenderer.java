/*
 * Renders the PoplitCreeper with Modelbabycreeper at 2.8 times size. While the entity is powered,
 * it also draws a second Modelbabycreeper_poplit model with animated spark textures on top.
 * extractRenderState copies the powered flag and the tick count into PoplitRenderState, and the
 * spark layer reads only that state, picking one of four frames from the tick count.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cosmicdecor.client.model.Modelbabycreeper;
import net.mcreator.cosmicdecor.client.model.Modelbabycreeper_poplit;
import net.mcreator.cosmicdecor.entity.PoplitCreeperEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class PoplitCreeperRenderer extends MobRenderer<PoplitCreeperEntity, PoplitCreeperRenderer.PoplitRenderState, Modelbabycreeper> {

	/**
	 * Extends the base state with the two values the spark layer needs, so the layer never touches
	 * the entity.
	 */
	public static class PoplitRenderState extends LivingEntityRenderState {
		public boolean isCharged;
		public int tickCount;
	}

	private final ResourceLocation entityTexture = ResourceLocation.parse("cosmicdecor:textures/entities/poplit.png");

	public PoplitCreeperRenderer(EntityRendererProvider.Context context) {
		// The last argument is the shadow radius.
		super(context, new Modelbabycreeper(context.bakeLayer(Modelbabycreeper.LAYER_LOCATION)), 0.5f);
		this.addLayer(new RenderLayer<PoplitRenderState, Modelbabycreeper>(this) {

			// Array order is the playback order, and its length of four is the modulus for the
			// frame index.
			final ResourceLocation[] SPARK_TEXTURES = new ResourceLocation[] { ResourceLocation.parse("cosmicdecor:textures/entities/poplit_sparks.png"), ResourceLocation.parse("cosmicdecor:textures/entities/poplit_sparks1.png"), ResourceLocation.parse("cosmicdecor:textures/entities/poplit_sparks2.png"), ResourceLocation.parse("cosmicdecor:textures/entities/poplit_sparks3.png") };

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, PoplitRenderState state, float headYaw, float headPitch) {
				if (state.isCharged) {
					// Cycle through the spark frames, advancing every 3 ticks
					int frame = (state.tickCount / 3) % SPARK_TEXTURES.length;
					// For example, tickCount 14 gives 14 / 3 = 4 and 4 % 4 = 0, the first texture,
					// while tickCount 10 gives 3, the last one.
					ResourceLocation currentTexture = SPARK_TEXTURES[frame];
					// The eyes render type draws the sparks at full brightness regardless of
					// light.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(currentTexture));
					Modelbabycreeper_poplit model = new Modelbabycreeper_poplit(Minecraft.getInstance().getEntityModels().bakeLayer(Modelbabycreeper_poplit.LAYER_LOCATION));
					// Posed from the same state as the main model, so its parts move with the
					// creeper's body.
					model.setupAnim(state);
					model.renderToBuffer(poseStack, vertexConsumer, light, LivingEntityRenderer.getOverlayCoords(state, 0));
				}
			}
		});
	}

	@Override
	public PoplitRenderState createRenderState() {
		return new PoplitRenderState();
	}

	@Override
	public void extractRenderState(PoplitCreeperEntity entity, PoplitRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// The powered flag turns the spark layer on and off.
		state.isCharged = entity.isPowered();
		// A whole tick count with no partial tick, so spark frames change only on tick boundaries.
		state.tickCount = entity.tickCount;
	}

	@Override
	public ResourceLocation getTextureLocation(PoplitRenderState state) {
		return this.entityTexture;
	}

	@Override
	protected void scale(PoplitRenderState state, PoseStack poseStack) {
		// Applied uniformly to all three axes.
		poseStack.scale(2.8f, 2.8f, 2.8f);
	}
}
