// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** Draws a living entity: its model posed from the state, then its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S>
		implements RenderLayerParent<S, M> {
	protected M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<S, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	public abstract ResourceLocation getTextureLocation(S state);

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Copies the current body yaw, head yaw and pitch without blending by partialTick, unlike
		// the game, which interpolates from the previous tick.
		state.bodyRot = entity.yBodyRot;
		state.yRot = entity.getYHeadRot() - entity.yBodyRot;
		state.xRot = entity.getXRot();
		state.isBaby = entity.isBaby();
		state.ageScale = entity.getAgeScale();
		state.scale = entity.getScale();
		state.deathTime = entity.deathTime > 0 ? entity.deathTime + partialTick : 0;
		state.hasRedOverlay = entity.hurtTime > 0 || entity.deathTime > 0;
	}

	/** Poses and draws the body (when visible), then every layer. */
	@Override
	public void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
		poseStack.pushPose();
		// Turns only by body yaw; the game also tips dying, sleeping and spinning entities here.
		setupRotations(state, poseStack, state.bodyRot, state.scale);
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		scale(state, poseStack);
		poseStack.translate(0.0F, -1.501F, 0.0F);
		model.setupAnim(state);
		// There is no translucent or glowing body and no name tag afterwards, unlike the game.
		RenderType type = getRenderType(state, isBodyVisible(state));
		if (type != null)
			model.renderToBuffer(poseStack, bufferSource.getBuffer(type), light, getOverlayCoords(state, 0.0F), -1);
		for (RenderLayer<S, M> layer : layers)
			layer.render(poseStack, bufferSource, light, state, state.yRot, state.xRot);
		poseStack.popPose();
	}

	protected RenderType getRenderType(S state, boolean bodyVisible) {
		return bodyVisible ? model.renderType(getTextureLocation(state)) : null;
	}

	protected boolean isBodyVisible(S state) {
		return !state.isInvisible;
	}

	protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) {
		poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
	}

	protected void scale(S state, PoseStack poseStack) {
	}

	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
		return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(state.hasRedOverlay));
	}
}
