/*
 * Passes the redstone-off case straight to AugmentedLampLightHelper.rebuildShadow at the given
 * block coordinates.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.AugmentedLampLightHelper;
import net.minecraft.world.level.LevelAccessor;

public class AugmentedLampRedstoneOffProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		AugmentedLampLightHelper.rebuildShadow(world, x, y, z);
	}
}
