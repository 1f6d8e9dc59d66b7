/*
 * Answers whether a melee move may fire. It returns true only after 120 game ticks have passed
 * since the first call that found the entity free: HeroAttackState must be zero, and a mob must
 * have a living target. A mob without a living target has its timer cleared.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TimedProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (world instanceof Level _lvl) {
			if ((entity.getPersistentData().getDoubleOr("HeroAttackState", 0)) != 0)
				return false;

			if (entity instanceof Mob mob) {
				if (mob.getTarget() == null || !mob.getTarget().isAlive()) {
					entity.getPersistentData().remove("melee_wait_until");
					return false;
				}
			}

			long now = _lvl.getGameTime();

			if (!entity.getPersistentData().contains("melee_wait_until")) {
				// The first call only starts the timer. At tick 1000 it stores 1120, and calls
				// return true from tick 1120 on, until the timer is removed.
				entity.getPersistentData().putLong("melee_wait_until", now + 120);
				return false;
			}

			long waitUntil = entity.getPersistentData().getLong("melee_wait_until").orElse(0L);

			if (now >= waitUntil)
				return true;
		}
		return false;
	}
}
