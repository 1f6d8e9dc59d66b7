package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;

public class NapellaStoneOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos stonePos = BlockPos.containing(x, y, z);
		RandomSource random = world.getRandom();

		if (world.getBlockState(stonePos).getBlock() != CosmicdecorModBlocks.NAPELLA_STONE.get())
			return;

		// Any of the six directions, including up and down.
		Direction growDir = Direction.getRandom(random);

		// 10% chance to grow roots
		if (random.nextFloat() < 0.1f) {
			// Roots extend a line outward. Example: with roots at 1 and 2 blocks east, the new
			// root goes at 3. With four roots already in place, nothing grows.
			int dist = 1;

			// Skip past the Napella Roots already along this path
			while (dist <= 4 && world.getBlockState(stonePos.relative(growDir, dist)).getBlock() == CosmicdecorModBlocks.NAPELLA_ROOTS.get()) {
				dist++;
			}

			if (dist <= 4) {
				BlockPos targetPos = stonePos.relative(growDir, dist);

				// Has to be completely empty
				if (world.isEmptyBlock(targetPos)) {
					BlockState rootState = CosmicdecorModBlocks.NAPELLA_ROOTS.get().defaultBlockState();

					// Apply correct attachment face based on direction
					if (growDir == Direction.UP) {
						rootState = rootState.setValue(FaceAttachedHorizontalDirectionalBlock.FACE, AttachFace.FLOOR);
					} else if (growDir == Direction.DOWN) {
						rootState = rootState.setValue(FaceAttachedHorizontalDirectionalBlock.FACE, AttachFace.CEILING);
					} else {
						// The root faces away from the stone, so it stays attached to the block
						// it grew from.
						rootState = rootState.setValue(FaceAttachedHorizontalDirectionalBlock.FACE, AttachFace.WALL).setValue(FaceAttachedHorizontalDirectionalBlock.FACING, growDir);
					}

					world.setBlock(targetPos, rootState, 3);
				}
			}
		}
	}
}
