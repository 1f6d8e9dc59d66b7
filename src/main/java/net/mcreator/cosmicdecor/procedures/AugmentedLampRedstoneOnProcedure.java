/*
 * Passes the redstone-on case straight to AugmentedLampLightHelper.rebuildLight at the given block
 * coordinates.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.AugmentedLampLightHelper;
import net.minecraft.world.level.LevelAccessor;

public class AugmentedLampRedstoneOnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		AugmentedLampLightHelper.rebuildLight(world, x, y, z);
	}
}
