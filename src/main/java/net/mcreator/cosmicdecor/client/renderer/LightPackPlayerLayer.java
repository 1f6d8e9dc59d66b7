/*
 * Adds a render layer to each player renderer that draws a light pack model over the torso
 * whenever the player's chest equipment carries one. On the AddLayers event, each skin renderer
 * that is a PlayerRenderer gets its own AttachedLightPackLayer, which builds its model once when
 * constructed. Each frame the layer asks LightPackAttachmentHandler about the chest item, poses
 * the model from the player's render state and draws it with a small offset along z.
 */
package net.mcreator.cosmicdecor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.Map;

import net.mcreator.cosmicdecor.client.model.Modellightpack;
import net.mcreator.cosmicdecor.item.LightPackAttachmentHandler;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribed only on the physical client, where the renderer classes exist.
 */
@EventBusSubscriber(value = { Dist.CLIENT }, modid = "cosmicdecor")
public final class LightPackPlayerLayer {

	private static final ResourceLocation BLACK_TEXTURE = ResourceLocation.parse("cosmicdecor:textures/entities/lightpack.png");

	// Holds only static members and is never instantiated.
	private LightPackPlayerLayer() {
	}

	@SubscribeEvent
	public static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
		// Each skin model type has its own renderer, so the layer has to be added to every one of
		// them.
		for (PlayerSkin.Model skin : event.getSkins()) {
			EntityRenderer<? extends Player, ?> renderer = event.getSkin(skin);
			// Renderers that are not PlayerRenderer are skipped, because the layer constructor
			// needs a PlayerRenderer.
			if (renderer instanceof PlayerRenderer playerRenderer) {
				playerRenderer.addLayer(new AttachedLightPackLayer(playerRenderer, event.getEntityModels()));
			}
		}
	}

	// One instance per player renderer; it keeps a humanoid-shaped model whose only visible part
	// is the light pack waist.
	private static final class AttachedLightPackLayer extends RenderLayer<PlayerRenderState, PlayerModel> {
		private final HumanoidModel<PlayerRenderState> lightPackModel;

		private AttachedLightPackLayer(PlayerRenderer renderer, EntityModelSet modelSet) {
			super(renderer);
			// Built once here rather than on every render call.
			this.lightPackModel = createLightPackModel(modelSet);
		}

		@Override
		public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, PlayerRenderState renderState, float yRot, float xRot) {
			// Without a light pack on the chest item nothing is drawn and the pose stack is left
			// untouched.
			if (!LightPackAttachmentHandler.hasLightPack(renderState.chestEquipment))
				return;

			String color = LightPackAttachmentHandler.getLightPackColor(renderState.chestEquipment);
			ResourceLocation texture = textureForColor(color);

			// Copies the player's pose from the render state into the humanoid parts, so the waist
			// in the body slot turns and bends with the player's body.
			this.lightPackModel.setupAnim(renderState);
			// The z offset is applied inside push and pop so it does not leak into layers drawn
			// after this one.
			poseStack.pushPose();
			poseStack.translate(0.0, 0.0, 0.05);
			// A translucent render type, so pixels with partial alpha in the texture blend rather
			// than cut out.
			VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityTranslucent(texture));
			// An opaque white ARGB tint leaves the texture colours unchanged.
			this.lightPackModel.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
			poseStack.popPose();
		}
	}

	// Wraps the light pack waist part in a humanoid skeleton whose other parts are empty
	private static HumanoidModel<PlayerRenderState> createLightPackModel(EntityModelSet modelSet) {
		// Bakes the light pack layer and pulls out its waist part for the body slot.
		Modellightpack source = new Modellightpack(modelSet.bakeLayer(Modellightpack.LAYER_LOCATION));
		ModelPart emptyRightLeg = emptyPart();
		ModelPart emptyLeftLeg = emptyPart();
		ModelPart emptyHat = emptyPart();
		// HumanoidModel looks up its children by name, and the head must itself hold a hat child,
		// so empty parts fill every slot except the body.
		ModelPart emptyHead = new ModelPart(Collections.emptyList(), Map.of("hat", emptyHat));
		// Only the body child has geometry, so rendering the whole tree draws just the light pack.
		ModelPart humanoidRoot = new ModelPart(Collections.emptyList(), Map.of("body", source.LightPackWaist, "left_arm", emptyPart(), "right_arm", emptyPart(), "head", emptyHead, "right_leg", emptyRightLeg, "left_leg", emptyLeftLeg));
		return new HumanoidModel<>(humanoidRoot);
	}

	// A part with no cubes and no children draws nothing. Each call returns a new instance because
	// every slot keeps its own pose.
	private static ModelPart emptyPart() {
		return new ModelPart(Collections.emptyList(), Collections.emptyMap());
	}

	private static ResourceLocation textureForColor(String color) {
		return BLACK_TEXTURE;
	}
}
