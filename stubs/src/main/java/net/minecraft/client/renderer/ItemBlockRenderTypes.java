// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/** Which pass each fluid is drawn in; solid unless set. */
public class ItemBlockRenderTypes {
	private static final Map<Fluid, ChunkSectionLayer> FLUID_LAYERS = new HashMap<>();

	public static void setRenderLayer(Fluid fluid, ChunkSectionLayer layer) {
		FLUID_LAYERS.put(fluid, layer);
	}

	public static ChunkSectionLayer getRenderLayer(FluidState state) {
		return FLUID_LAYERS.getOrDefault(state.getType(), ChunkSectionLayer.SOLID);
	}
}
