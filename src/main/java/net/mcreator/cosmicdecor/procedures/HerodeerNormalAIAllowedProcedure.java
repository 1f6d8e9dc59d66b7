/*
 * Returns true only when the stored HeroAttackState is 0 or missing, because a missing value reads
 * as 0; a null entity gives false.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Normal goals run only when idle: attack state 0.
 */
public class HerodeerNormalAIAllowedProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		boolean allowed = false;
		if (entity == null)
			return false;
		if (entity.getPersistentData().getDoubleOr("HeroAttackState", 0) == 0) {
			allowed = true;
		}
		return allowed;
	}
}
