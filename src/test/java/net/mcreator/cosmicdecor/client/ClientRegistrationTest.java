/*
 * Checks that the client side is wired up: every mod entity type has a renderer, living ones draw
 * body vertices for a fresh entity, the animations bake against their model layers, and the sky
 * block entity, sign materials and fluid layers are registered. The second test renders a player
 * wearing the star void chestplate before and after a light pack is attached, then draws the
 * Enigmatica armour model. Both tests build a ClientLevel from the server overworld's dimension,
 * type and registries instead of connecting to a server, and read drawn vertices back from a
 * BufferSource keyed by render type.
 */
package net.mcreator.cosmicdecor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.block.entity.EndlessSkyBlockEntity;
import net.mcreator.cosmicdecor.client.model.ModelFrilledLeoLizard;
import net.mcreator.cosmicdecor.client.model.Modeldeagle;
import net.mcreator.cosmicdecor.client.model.Modelherodeer;
import net.mcreator.cosmicdecor.client.model.Modelstrawberryswordfishrefreshed;
import net.mcreator.cosmicdecor.client.model.animations.*;
import net.mcreator.cosmicdecor.client.renderer.block.EndlessSkyRenderer;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.mcreator.cosmicdecor.item.LightPackAttachmentHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.registries.DeferredHolder;

class ClientRegistrationTest {
	/**
	 * Vertices under this key count only when a renderer draws the pack texture through
	 * entityTranslucent; both tests look up this one key.
	 */
	static final RenderType LIGHT_PACK = RenderType.entityTranslucent(ResourceLocation.parse("cosmicdecor:textures/entities/lightpack.png"));

	/**
	 * Raw types let createRenderState and render take the entity and the state without matching
	 * the map's wildcard types.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	void everyRendererIsRegisteredAndBuiltAgainstTheRegisteredLayers() {
		ServerLevel server = TestGame.start().overworld();
		Minecraft minecraft = Minecraft.getInstance();
		// Sharing the server's registries means entities created on this client level see the same
		// registered content.
		ClientLevel level = new ClientLevel(server.dimension(), server.dimensionType(), server.registryAccess());
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		Map<EntityType<?>, EntityRenderer<?, ?>> renderers = minecraft.getEntityRenderDispatcher().renderers();
		// Walks every entry of the mod's entity registry, so a type added without a renderer fails
		// with its id as the message.
		for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : CosmicdecorModEntities.REGISTRY.getEntries()) {
			EntityRenderer renderer = renderers.get(type.get());
			assertNotNull(renderer, type.getId().toString());
			// Each living renderer draws its body, and its layers, for a fresh entity.
			if (renderer instanceof LivingEntityRenderer living) {
				// The entity is created on the client level but never added to it; it only feeds
				// the render state.
				Entity entity = type.get().create(level, EntitySpawnReason.MOB_SUMMONED);
				Object state = renderer.createRenderState(entity, 0.0F);
				renderer.render((net.minecraft.client.renderer.entity.state.EntityRenderState) state, new PoseStack(), buffers, 15728880);
				// The expected body type is entityCutoutNoCull over the renderer's own texture for
				// this state, so a renderer that draws its body any other way leaves this key
				// empty.
				RenderType body = RenderType.entityCutoutNoCull(living.getTextureLocation((net.minecraft.client.renderer.entity.state.LivingEntityRenderState) state));
				assertFalse(buffers.vertices(body).isEmpty(), type.getId().toString());
			}
		}
		// Boats and the feather spit are not living renderers, so the loop skips them and only
		// their renderer class is checked.
		assertInstanceOf(BoatRenderer.class, renderers.get(CosmicdecorModEntities.NAPELLA_BOAT.get()));
		assertInstanceOf(ThrownItemRenderer.class, renderers.get(CosmicdecorModEntities.FEATHER_SPIT.get()));
		// Every part the animations move exists in the model they are baked on.
		Map<ModelLayerLocation, List<AnimationDefinition>> animations = Map.of(
				Modeldeagle.LAYER_LOCATION, List.of(deaglewingsAnimation.deaglewings, deaglewalkAnimation.deaglewalk, deaglefeathersAnimation.deaglefeathers, deagleheadAnimation.deaglehead),
				Modelherodeer.LAYER_LOCATION, List.of(herodeerAnimation.chargeattack),
				Modelstrawberryswordfishrefreshed.LAYER_LOCATION, List.of(Animationsswimminganimation.animationswimming),
				ModelFrilledLeoLizard.LAYER_LOCATION, List.of(FrilledLeoLizardbacklegleftAnimation.legbackleft, FrilledLeoLizardbacklegrightAnimation.legbackright, FrilledLeoLizardfrontlegleftAnimation.legfrontleft,
						FrilledLeoLizardfrontlegrightAnimation.legfrontright, FrilledLeoLizardjumpingLLAnimation.jumpinglizard, FrilledLeoLizardgrasseating1Animation.grasseating, FrilledLeoLizardfrantailAnimation.frantail));
		// bakeLayer builds the model from the layer registered in the entity model set, so a layer
		// that was never registered also fails here.
		animations.forEach((layer, definitions) -> definitions.forEach(definition -> definition.bake(minecraft.getEntityModels().bakeLayer(layer))));

		// The block entity is built directly at the origin and never placed; only the renderer
		// lookup by its type matters.
		EndlessSkyBlockEntity sky = new EndlessSkyBlockEntity(BlockPos.ZERO, CosmicdecorModBlocks.ENDLESS_SKY.get().defaultBlockState());
		assertInstanceOf(EndlessSkyRenderer.class, minecraft.getBlockEntityRenderDispatcher().getRenderer(sky));
		// Each of the mod's three sign woods needs its own sign material.
		assertNotNull(Sheets.getSignMaterial(CosmicdecorModWoodTypes.NAPELLA_WOOD_SIGN_WOOD_TYPE));
		assertNotNull(Sheets.getSignMaterial(CosmicdecorModWoodTypes.AGED_ELDER_SIGN_WOOD_TYPE));
		assertNotNull(Sheets.getSignMaterial(CosmicdecorModWoodTypes.SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE));
		// Every registered fluid must render in the translucent chunk layer; the fluid id is the
		// failure message.
		for (DeferredHolder<Fluid, ? extends Fluid> fluid : CosmicdecorModFluids.REGISTRY.getEntries())
			assertEquals(ChunkSectionLayer.TRANSLUCENT, ItemBlockRenderTypes.getRenderLayer(fluid.get().defaultFluidState()), fluid.getId().toString());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	void theLightPackIsDrawnOnPlayersWearingItAndAsTheEnigmaticaArmor() {
		ServerLevel server = TestGame.start().overworld();
		Minecraft minecraft = Minecraft.getInstance();
		// A bare LocalPlayer on a fresh client level is enough to get the player renderer from the
		// dispatcher.
		LocalPlayer player = new LocalPlayer(new ClientLevel(server.dimension(), server.dimensionType(), server.registryAccess()), "Wearer");
		EntityRenderer renderer = minecraft.getEntityRenderDispatcher().getRenderer(player);
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		ItemStack armor = new ItemStack(CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get());
		player.setItemSlot(EquipmentSlot.CHEST, armor);
		// The first render has no pack attached, so nothing may appear under LIGHT_PACK.
		renderer.render(renderer.createRenderState(player, 0.0F), new PoseStack(), buffers, 15728880);
		assertTrue(buffers.vertices(LIGHT_PACK).isEmpty(), "no pack attached");
		LightPackAttachmentHandler.attachPack(armor, "black");
		// The stack is equipped again after attachPack so the slot holds the stack as it stands
		// after the attach.
		player.setItemSlot(EquipmentSlot.CHEST, armor);
		renderer.render(renderer.createRenderState(player, 0.0F), new PoseStack(), buffers, 15728880);
		// The same buffer source is reused, and the first render left this key empty, so any
		// vertices now come from the second render.
		assertFalse(buffers.vertices(LIGHT_PACK).isEmpty());

		ItemStack pack = new ItemStack(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get());
		IClientItemExtensions extensions = IClientItemExtensions.of(pack);
		// The cast assumes the client extension returns a HumanoidModel; null is passed as the
		// default model argument.
		HumanoidModel model = (HumanoidModel) extensions.getHumanoidArmorModel(pack, EquipmentClientInfo.LayerType.HUMANOID, null);
		// The count is taken from Minecraft's own buffer source, not the local one, so the
		// assertion expects the pack to be drawn there even though the model is handed a buffer
		// from the local source.
		int before = minecraft.renderBuffers().bufferSource().vertices(LIGHT_PACK).size();
		// The eyes buffer over "minecraft:none" only gives renderToBuffer a target; the check
		// reads the global buffer source.
		model.renderToBuffer(new PoseStack(), buffers.getBuffer(RenderType.eyes(ResourceLocation.parse("minecraft:none"))), 15728880, OverlayTexture.NO_OVERLAY);
		assertTrue(minecraft.renderBuffers().bufferSource().vertices(LIGHT_PACK).size() > before, "drawn translucent with the pack texture");
	}
}
