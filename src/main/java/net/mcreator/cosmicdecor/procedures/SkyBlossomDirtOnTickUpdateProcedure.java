package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Converts the block at the given position itself. A roll of 0.45 or higher leaves it unchanged,
 * and the block above is only checked once the roll passes.
 */
public class SkyBlossomDirtOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Spread logic: turns dirt into the Sky Blossom block if the sky is visible or the block above is air or water
		if (Math.random() < 0.45
				&& (world.canSeeSkyFromBelowWater(BlockPos.containing(x, y + 1, z))
				|| (world.isEmptyBlock(BlockPos.containing(x, y + 1, z))
				|| world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == Blocks.WATER))) {
			world.setBlock(BlockPos.containing(x, y, z),
					CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get().defaultBlockState(), 3);
		}
	}
}
