/*
 * Animates a chiseled door by stepping an enum block property named "anim" through timed stages,
 * and applies the same step to adjacent blocks of the same type. execute reads the current stage
 * to choose opening or closing. executeSync then runs that choice at the clicked block and its
 * four horizontal neighbours, and runOpen and runClose queue one delayed state change per stage.
 * There are two parallel stage sets, step0–step4 and step00–step04, and each run stays within the
 * set it starts in.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.CosmicdecorMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class AgedChiseledDoorOnBlockRightclickedProcedure {
	public static void executeSync(LevelAccessor world, double x, double y, double z, boolean opening) {
		BlockPos _pos = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_pos);

		if (opening) {
			runOpen(world, x, y, z);
		} else {
			runClose(world, x, y, z);
		}

		// Neighbours are matched by block type only; each one still checks its own stage in
		// runOpen or runClose, so a neighbour not at the matching end is left alone.
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockPos nPos = _pos.relative(dir);
			if (world.getBlockState(nPos).getBlock().equals(_bs.getBlock())) {
				if (opening) {
					runOpen(world, nPos.getX(), nPos.getY(), nPos.getZ());
				} else {
					runClose(world, nPos.getX(), nPos.getY(), nPos.getZ());
				}
			}
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos _pos = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_pos);
		if (_bs.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty _prop) {
			String current = _bs.getValue(_prop).toString();
			// Any other value, including a half-finished stage, counts as closing, and runClose
			// then ignores it unless it is step4 or step04.
			boolean opening = current.equals("step0") || current.equals("step00");
			executeSync(world, x, y, z, opening);
		}
	}

	public static void runOpen(LevelAccessor world, double x, double y, double z) {
		BlockPos _pos = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_pos);

		if (_bs.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty _prop) {
			String current = _bs.getValue(_prop).toString();
			if (current.equals("step0") || current.equals("step00")) {
				String prefix = current.equals("step00") ? "0" : "";
				// Queues step1 to step4 (or step01 to step04) with delays of 5, 10, 15 and 20;
				// each task re-reads the block and sets the stage by name, skipping a block that
				// no longer has "anim".
				for (int i = 1; i <= 4; i++) {
					String target = "step" + prefix + i;
					CosmicdecorMod.queueServerWork(i * 5, () -> {
						BlockState _current = world.getBlockState(_pos);
						if (_current.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty _p) {
							world.setBlock(_pos, _current.setValue(_p, (Enum) _p.getValue(target).get()), 3);
						}
					});
				}
			}
		}
	}

	public static void runClose(LevelAccessor world, double x, double y, double z) {
		BlockPos _pos = BlockPos.containing(x, y, z);
		BlockState _bs = world.getBlockState(_pos);

		if (_bs.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty _prop) {
			String current = _bs.getValue(_prop).toString();
			if (current.equals("step4") || current.equals("step04")) {
				String prefix = current.equals("step04") ? "0" : "";
				for (int i = 1; i <= 4; i++) {
					// i from 1 to 4 gives the targets step3, step2, step1 and step0; for example,
					// i = 4 yields 4 - 4 = 0.
					String target = "step" + prefix + (4 - i);
					CosmicdecorMod.queueServerWork(i * 5, () -> {
						BlockState _current = world.getBlockState(_pos);
						if (_current.getBlock().getStateDefinition().getProperty("anim") instanceof EnumProperty _p) {
							world.setBlock(_pos, _current.setValue(_p, (Enum) _p.getValue(target).get()), 3);
						}
					});
				}
			}
		}
	}
}
