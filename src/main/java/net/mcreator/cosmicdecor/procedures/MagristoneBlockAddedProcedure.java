/*
 * Returns true only when the given level is the Nether; a world-gen level is resolved to its
 * server level, and any other accessor is treated as the Overworld.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class MagristoneBlockAddedProcedure {
	public static boolean execute(LevelAccessor world) {
		return (world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel _wgl0 ? _wgl0.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER;
	}
}
