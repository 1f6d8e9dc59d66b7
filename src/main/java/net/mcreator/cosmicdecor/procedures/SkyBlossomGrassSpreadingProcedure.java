/*
 * Keeps sky blossom grass alive or spreads it, based on the space directly above the given
 * position. If that space holds no fluid and is either darker than 4 or filled by a block that can
 * occlude, the block at the position becomes sky blossom dirt, whatever block it was. Otherwise,
 * when the space above is at least 9 bright or holds fluid, four random nearby spots get a chance
 * to turn sky blossom dirt into grass. Both conversions carry a true WATERLOGGED value over to the
 * new state.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class SkyBlossomGrassSpreadingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockPos abovePos = pos.above();

		BlockState aboveState = world.getBlockState(abovePos);
		boolean isUnderFluid = !world.getFluidState(abovePos).isEmpty();
		boolean hasLight = world.getMaxLocalRawBrightness(abovePos) >= 4;
		// A block above that can occlude counts as smothering the grass, even when the light there
		// is high enough.
		boolean isSuffocated = aboveState.canOcclude();

		// -------------------------------------------------
		// SKY_BLOSSOM_GRASS_BLOCK rules:
		// Revert to SKY_BLOSSOM_DIRT if:
		// - above is NOT lava/water
		// AND
		// - above lighting level < 4
		// OR
		// - above has collision properties
		// -------------------------------------------------
		if (!isUnderFluid && (!hasLight || isSuffocated)) {

			// hasProperty is checked first because getValue throws on a state that lacks the
			// property.
			boolean waterlogged = world.getBlockState(pos).hasProperty(BlockStateProperties.WATERLOGGED) && world.getBlockState(pos).getValue(BlockStateProperties.WATERLOGGED);

			BlockState dirtState = CosmicdecorModBlocks.SKY_BLOSSOM_DIRT.get().defaultBlockState();
			if (waterlogged && dirtState.hasProperty(BlockStateProperties.WATERLOGGED)) {
				dirtState = dirtState.setValue(BlockStateProperties.WATERLOGGED, true);
			}

			// Flag 3 notifies neighbours and sends the change to clients; returning here means a
			// block that has just reverted never spreads in the same call.
			world.setBlock(pos, dirtState, 3);
			return;
		}

		// -------------------------------------------------
		// SKY_BLOSSOM_DIRT -> SKY_BLOSSOM_GRASS_BLOCK
		// Requirements:
		// - Source: above light level >= 9 OR above is lava/water
		// - Target: (above light level >= 4 OR above is lava/water)
		// AND
		// - Target: above has no collision properties
		// -------------------------------------------------
		if (world.getMaxLocalRawBrightness(abovePos) >= 9 || isUnderFluid) {
			// Four independent tries that may land on the same spot twice; a repeat is harmless
			// because the first hit is no longer dirt.
			for (int i = 0; i < 4; i++) {
				// x and z offsets fall in -1..1, and y falls in -3..1 (random*5 casts to 0..4,
				// minus 3), so grass mostly spreads level or downward.
				int sx = (int) x + (int) (Math.random() * 3) - 1;
				int sy = (int) y + (int) (Math.random() * 5) - 3;
				int sz = (int) z + (int) (Math.random() * 3) - 1;

				BlockPos targetPos = new BlockPos(sx, sy, sz);
				BlockPos targetAbove = targetPos.above();
				BlockState targetState = world.getBlockState(targetPos);

				// Only sky blossom dirt converts, so the source grass itself or other blocks
				// picked are skipped.
				if (targetState.getBlock() == CosmicdecorModBlocks.SKY_BLOSSOM_DIRT.get()) {

					boolean targetUnderFluid = !world.getFluidState(targetAbove).isEmpty();
					boolean targetHasLight = world.getMaxLocalRawBrightness(targetAbove) >= 4;
					// The target must pass the same light-or-fluid and not-smothered tests, so new
					// grass would not revert right away.
					boolean targetNotSuffocated = !world.getBlockState(targetAbove).canOcclude();

					// Spread condition based on rules above
					if ((targetHasLight || targetUnderFluid) && targetNotSuffocated) {

						// store waterlogging
						boolean waterlogged = targetState.hasProperty(BlockStateProperties.WATERLOGGED) && targetState.getValue(BlockStateProperties.WATERLOGGED);

						BlockState newGrass = CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get().defaultBlockState();
						if (waterlogged && newGrass.hasProperty(BlockStateProperties.WATERLOGGED)) {
							newGrass = newGrass.setValue(BlockStateProperties.WATERLOGGED, true);
						}

						world.setBlock(targetPos, newGrass, 3);
					}
				}
			}
		}
	}
}
