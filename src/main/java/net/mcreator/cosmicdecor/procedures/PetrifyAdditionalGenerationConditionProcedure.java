/*
 * Returns true only in the Nether, resolving world-gen levels to their server level and treating
 * other accessors as the Overworld.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class PetrifyAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		// The ternary to 1 or 0 and the comparison with 1 give the same result as the plain
		// equality test.
		return ((world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel _wgl0 ? _wgl0.getLevel().dimension() : Level.OVERWORLD) == Level.NETHER ? 1 : 0) == 1;
	}
}
