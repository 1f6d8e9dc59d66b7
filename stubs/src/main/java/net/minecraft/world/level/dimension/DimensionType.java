// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

/** A dimension's height range and look, as its data file gives them. */
public record DimensionType(int minY, int height, boolean hasSkyLight, boolean hasCeiling, ResourceLocation effectsLocation) {
	public static final ResourceLocation OVERWORLD_EFFECTS = ResourceLocation.withDefaultNamespace("overworld");
	public static final ResourceLocation NETHER_EFFECTS = ResourceLocation.withDefaultNamespace("the_nether");
	public static final ResourceLocation END_EFFECTS = ResourceLocation.withDefaultNamespace("the_end");
}
