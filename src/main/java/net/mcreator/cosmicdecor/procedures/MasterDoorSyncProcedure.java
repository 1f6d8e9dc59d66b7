/*
 * Keeps a door in step with redstone: when the block at the position is not air, a neighbour
 * signal runs RetsuiProcedure and no signal runs RetsuiOffProcedure.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MasterDoorSyncProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockState blockState = world.getBlockState(pos);

		if (blockState.getBlock() == Blocks.AIR)
			return;

		// Any accessor that is not a Level cannot be queried for a signal, so it counts as
		// unpowered and takes the off branch.
		boolean isPowered = world instanceof Level level && level.hasNeighborSignal(pos);

		if (isPowered) {
			RetsuiProcedure.execute(world, x, y, z);
		} else {
			RetsuiOffProcedure.execute(world, x, y, z);
		}
	}
}
