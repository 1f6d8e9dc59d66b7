// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** One choice of a random selector: a placed feature and the chance it is taken. */
public record WeightedPlacedFeature(Holder<PlacedFeature> feature, float chance) {
	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		return feature.value().place(level, random, origin);
	}
}
