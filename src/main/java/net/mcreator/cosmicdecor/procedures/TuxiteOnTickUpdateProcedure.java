/*
 * On a server tick update, a tuxite block with no sturdy top face beneath it queues a second check
 * with a delay of 2. If the block is still tuxite and still unsupported then, the whole tuxite
 * column from that spot upward turns into falling blocks. On the client it sometimes shows slowly
 * sinking ash.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.CosmicdecorMod;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class TuxiteOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		if (!world.isClientSide() && world instanceof ServerLevel serverLevel) {
			BlockState currentState = serverLevel.getBlockState(pos);
			if (currentState.getBlock() == CosmicdecorModBlocks.TUXITE.get()) {
				BlockPos below = pos.below();
				BlockState stateBelow = serverLevel.getBlockState(below);

				if (!stateBelow.isFaceSturdy(serverLevel, below, Direction.UP)) {
					// The check is repeated after the delay because the block or its support may
					// have changed in between.
					CosmicdecorMod.queueServerWork(2, () -> {
						BlockState checkCurrent = serverLevel.getBlockState(pos);
						BlockState checkBelow = serverLevel.getBlockState(below);

						if (checkCurrent.getBlock() == CosmicdecorModBlocks.TUXITE.get() && !checkBelow.isFaceSturdy(serverLevel, below, Direction.UP)) {
							fallTuxiteColumn(serverLevel, pos);
						}
					});
				}
			}
		}

		// Ash appears client-side on about one tick update in five.
		if (world.isClientSide() && Math.random() < 0.2) {
			world.addParticle(ParticleTypes.ASH, x + 0.5, y + 0.5, z + 0.5, 0, -0.01, 0);
		}
	}

	private static void fallTuxiteColumn(ServerLevel world, BlockPos startPos) {
		// Counts unbroken tuxite upward from startPos, up to 64 blocks. Three stacked blocks give
		// a count of 3 and are handled at offsets 2, 1 and 0.
		int maxStack = 64;
		int count = 0;
		BlockPos pos = startPos;

		while (count < maxStack && world.getBlockState(pos).getBlock() == CosmicdecorModBlocks.TUXITE.get()) {
			pos = pos.above();
			count++;
		}

		// Works from the top of the column down, checking each block again before turning it into
		// a falling entity.
		for (int i = count - 1; i >= 0; i--) {
			BlockPos blockPos = startPos.offset(0, i, 0);
			BlockState state = world.getBlockState(blockPos);

			if (state.getBlock() == CosmicdecorModBlocks.TUXITE.get()) {
				world.setBlock(blockPos, Blocks.AIR.defaultBlockState(), 3);
				FallingBlockEntity fallingEntity = FallingBlockEntity.fall(world, blockPos, state);
				fallingEntity.setDeltaMovement(0, -0.0012, 0);
				world.addFreshEntity(fallingEntity);
			}
		}
	}
}
