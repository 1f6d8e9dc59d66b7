/*
 * Passes the position unchanged to the door procedure's executeSync, with true as the last
 * argument.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.level.LevelAccessor;

public class RetsuiProcedure {
	/**
	 * The opening counterpart of RetsuiOffProcedure: a powered door opens, and so do the doors of
	 * the same block beside it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		AgedChiseledDoorOnBlockRightclickedProcedure.executeSync(world, x, y, z, true);
	}
}
