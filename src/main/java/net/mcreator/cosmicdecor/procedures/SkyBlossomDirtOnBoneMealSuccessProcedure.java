package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class SkyBlossomDirtOnBoneMealSuccessProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Places short grass or a vanilla flower above the block when bone meal is used
		BlockPos posAbove = BlockPos.containing(x, y + 1, z);

		// If the block above is occupied, nothing is placed. Rolls below 0.7 give grass, below
		// 0.85 a dandelion, and the rest a poppy.
		if (world.isEmptyBlock(posAbove)) {
			double randomChoice = Math.random();

			if (randomChoice < 0.7) {
				// 70% chance for Short Grass
				world.setBlock(posAbove,
						net.minecraft.world.level.block.Blocks.SHORT_GRASS.defaultBlockState(),
						3);
			} else if (randomChoice < 0.85) {
				// 15% chance for Dandelion
				world.setBlock(posAbove,
						net.minecraft.world.level.block.Blocks.DANDELION.defaultBlockState(),
						3);
			} else {
				// 15% chance for Poppy
				world.setBlock(posAbove,
						net.minecraft.world.level.block.Blocks.POPPY.defaultBlockState(),
						3);
			}
		}
	}
}
