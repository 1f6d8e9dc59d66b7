/*
 * Returns true unless the world is a Level and it is bright outside.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HerodeerDisplayConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return !(world instanceof Level _lvl0 && _lvl0.isBrightOutside());
	}
}
