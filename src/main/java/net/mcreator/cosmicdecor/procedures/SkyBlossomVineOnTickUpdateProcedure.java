package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

/**
 * Grows a vine upward into empty space, one block per successful call.
 */
public class SkyBlossomVineOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos currentPos = BlockPos.containing(x, y, z);
		BlockPos abovePos = currentPos.above();

		// --- 1. GROWTH LOGIC ---
		// Only grow if the block above is air
		if (world.isEmptyBlock(abovePos)) {

			// Check vertical length (prevent infinite growth)
			int length = 1;
			BlockPos checkPos = currentPos.below();
			while (world.getBlockState(checkPos).getBlock() == CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get()) {
				length++;
				checkPos = checkPos.below();
			}

			// Limit length to 6
			if (length < 6) {
				// There is a 65% chance per call once the limits allow growth.
				if (Math.random() < 0.65) {
					world.setBlock(abovePos, CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get().defaultBlockState(), 3);
				}
			}
		}
	}
}
