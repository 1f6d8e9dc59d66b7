// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
	boolean isClientSide();

	RegistryAccess registryAccess();

	DimensionType dimensionType();

	int getHeight(Heightmap.Types type, int x, int z);

	net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos);

	int getMaxLocalRawBrightness(BlockPos pos);

	boolean canSeeSky(BlockPos pos);

	boolean noCollision(Entity entity, AABB box);

	default boolean noCollision(AABB box) {
		return noCollision(null, box);
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	default boolean isLoaded(BlockPos pos) {
		// Any in-height position counts as loaded; the game checks the chunk.
		return !isOutsideBuildHeight(pos);
	}

	/** Sky seen through liquids: no block here or above but liquids stops any light. */
	default boolean canSeeSkyFromBelowWater(BlockPos pos) {
		// Liquids pass at any height; the game lets them pass only below sea level.
		for (BlockPos p = pos; p.getY() <= getMaxY(); p = p.above()) {
			var state = getBlockState(p);
			if (state.getLightBlock() > 0 && !state.liquid())
				return false;
		}
		return true;
	}

	default <T> net.minecraft.core.Holder<T> holderOrThrow(net.minecraft.resources.ResourceKey<T> key) {
		return registryAccess().<T>lookupOrThrow(net.minecraft.resources.ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
	}
}
