package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;

/**
 * True while the entity's HeroAttack value is above 0.
 */
public class HerodeerPlaybackConditioncaProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing HeroAttack reads as 0, so this returns false. Negative values also return
		// false.
		return entity.getPersistentData().getDoubleOr("HeroAttack", 0) > 0;
	}
}
