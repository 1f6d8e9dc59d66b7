// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** A configured feature placed at the given position; the stand-in has no placement modifiers. */
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		return feature.value().place(level, random, origin);
	}
}
