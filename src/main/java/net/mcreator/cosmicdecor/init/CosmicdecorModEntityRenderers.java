/*
 * Client-only registration that maps each of the mod's entity types to the renderer that draws it;
 * the Dist.CLIENT filter keeps renderer classes off dedicated servers.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.client.renderer.DashDummyRenderer;
import net.mcreator.cosmicdecor.client.renderer.DeagleRenderer;
import net.mcreator.cosmicdecor.client.renderer.FrilledLeoLizardRenderer;
import net.mcreator.cosmicdecor.client.renderer.HerodeerRenderer;
import net.mcreator.cosmicdecor.client.renderer.NykariRenderer;
import net.mcreator.cosmicdecor.client.renderer.PoplitCreeperRenderer;
import net.mcreator.cosmicdecor.client.renderer.ShadowSkinnerRenderer;
import net.mcreator.cosmicdecor.client.renderer.StrawberrySwordFishRenderer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class CosmicdecorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each line pairs an entity holder with a factory taking the renderer context; the entity
		// must already be registered when get() runs.
		event.registerEntityRenderer(CosmicdecorModEntities.POPLIT_CREEPER.get(), PoplitCreeperRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get(), StrawberrySwordFishRenderer::new);
		// ThrownItemRenderer draws the charge as a flat item sprite, which requires the entity to
		// supply an item to render.
		event.registerEntityRenderer(CosmicdecorModEntities.ZOLT_CHARGE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.NYKARI.get(), NykariRenderer::new);
		// Uses the vanilla boat renderer with the mod's own model layer, so that layer location
		// must have a layer definition registered.
		event.registerEntityRenderer(CosmicdecorModEntities.NAPELLA_BOAT.get(), context -> new BoatRenderer(context, CosmicdecorModModels.NAPELLA_BOAT_LAYER_LOCATION));
		event.registerEntityRenderer(CosmicdecorModEntities.FRILLED_LEO_LIZARD.get(), FrilledLeoLizardRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.DASH_DUMMY.get(), DashDummyRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.DEAGLE.get(), DeagleRenderer::new);
		// Feather spit is also drawn as a flat item sprite through ThrownItemRenderer.
		event.registerEntityRenderer(CosmicdecorModEntities.FEATHER_SPIT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.HERODEER.get(), HerodeerRenderer::new);
		event.registerEntityRenderer(CosmicdecorModEntities.SHADOW_SKINNER.get(), ShadowSkinnerRenderer::new);
	}
}
