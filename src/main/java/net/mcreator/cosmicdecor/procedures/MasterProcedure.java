/*
 * Forwards the call, with the same world and coordinates, straight to AshenventambianceProcedure.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.level.LevelAccessor;

public class MasterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		AshenventambianceProcedure.execute(world, x, y, z);
	}
}
