/*
 * Checks the block one below the given point and sky access at the point itself.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class DeagleNaturalEntitySpawningConditionProcedure {
	/**
	 * Deagles spawn on grass under the open sky.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Example: y = 70.4 floors to block 70, so grass is needed at y = 69.
		return world.getBlockState(BlockPos.containing(x, y - 1, z)).is(Blocks.GRASS_BLOCK) && world.canSeeSky(BlockPos.containing(x, y, z));
	}
}
