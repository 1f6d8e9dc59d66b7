// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.AbstractBoat;

/** Draws a boat with the model of its layer and the texture named after that layer. */
public class BoatRenderer extends EntityRenderer<AbstractBoat, BoatRenderState> {
	private final BoatModel model;
	private final ResourceLocation texture;

	public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
		super(context);
		this.shadowRadius = 0.8F;
		this.model = new BoatModel(context.bakeLayer(layer));
		this.texture = ResourceLocation.fromNamespaceAndPath(layer.model().getNamespace(), "textures/entity/" + layer.model().getPath() + ".png");
	}

	@Override
	public BoatRenderState createRenderState() {
		return new BoatRenderState();
	}

	@Override
	public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
		super.extractRenderState(boat, state, partialTick);
		state.yRot = boat.getYRot();
	}

	@Override
	public void render(BoatRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
		// Only the yaw turn and the flip are applied here, unlike the game's boat renderer, which
		// also lifts the boat, wobbles it when hurt and masks the water inside it.
		poseStack.pushPose();
		poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		model.setupAnim(state);
		model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(texture)), light, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
	}
}
