package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

/**
 * Breaks a sky blossom vine, with drops, when the block directly below is not a vine or sky
 * blossom dirt or grass.
 */
public class SkyBlossomVineNeighbourBlockChangesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos currentPos = BlockPos.containing(x, y, z);
		BlockPos belowPos = currentPos.below();

		// Check if the block below is a vine or sky blossom dirt/grass
		Block belowBlock = world.getBlockState(belowPos).getBlock();
		boolean isSupported = (belowBlock == CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get() || belowBlock == CosmicdecorModBlocks.SKY_BLOSSOM_DIRT.get() || belowBlock == CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get());

		// If it lost support (i.e., it's floating over air/non-valid blocks), break it
		if (!isSupported) {
			world.destroyBlock(currentPos, true);
		}
	}
}
