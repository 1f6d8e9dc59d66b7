/*
 * Declares three mod fluids through a deferred register in the cosmicdecor namespace, each as a
 * source and a flowing variant, and on the client puts all six on the translucent chunk layer. The
 * register builds the fluid objects only once it is attached to the mod event bus and the fluid
 * registry event fires, so the holders stay empty until then. The client handler reads them
 * through get() during client setup, which comes after registration; calling get() earlier fails.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.fluid.NapellafluidFluid;
import net.mcreator.cosmicdecor.fluid.SkyBlossomColdPlasmaFluid;
import net.mcreator.cosmicdecor.fluid.SkyBlossomPlasmaFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CosmicdecorModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "cosmicdecor");
	/**
	 * Source and flowing variants are separate Fluid instances with separate ids, so each pair has
	 * to be registered and configured together; the supplier runs once, at registration.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> NAPELLAFLUID = REGISTRY.register("napellafluid", () -> new NapellafluidFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_NAPELLAFLUID = REGISTRY.register("flowing_napellafluid", () -> new NapellafluidFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> SKY_BLOSSOM_PLASMA = REGISTRY.register("sky_blossom_plasma", () -> new SkyBlossomPlasmaFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_SKY_BLOSSOM_PLASMA = REGISTRY.register("flowing_sky_blossom_plasma", () -> new SkyBlossomPlasmaFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> SKY_BLOSSOM_COLD_PLASMA = REGISTRY.register("sky_blossom_cold_plasma", () -> new SkyBlossomColdPlasmaFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_SKY_BLOSSOM_COLD_PLASMA = REGISTRY.register("flowing_sky_blossom_cold_plasma", () -> new SkyBlossomColdPlasmaFluid.Flowing());

	@EventBusSubscriber(Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Each variant needs its own call because the layer map is keyed per Fluid object; a
			// variant left out would draw on the default solid layer instead of blending.
			ItemBlockRenderTypes.setRenderLayer(NAPELLAFLUID.get(), ChunkSectionLayer.TRANSLUCENT);
			ItemBlockRenderTypes.setRenderLayer(FLOWING_NAPELLAFLUID.get(), ChunkSectionLayer.TRANSLUCENT);
			ItemBlockRenderTypes.setRenderLayer(SKY_BLOSSOM_PLASMA.get(), ChunkSectionLayer.TRANSLUCENT);
			ItemBlockRenderTypes.setRenderLayer(FLOWING_SKY_BLOSSOM_PLASMA.get(), ChunkSectionLayer.TRANSLUCENT);
			ItemBlockRenderTypes.setRenderLayer(SKY_BLOSSOM_COLD_PLASMA.get(), ChunkSectionLayer.TRANSLUCENT);
			ItemBlockRenderTypes.setRenderLayer(FLOWING_SKY_BLOSSOM_COLD_PLASMA.get(), ChunkSectionLayer.TRANSLUCENT);
		}
	}
}
