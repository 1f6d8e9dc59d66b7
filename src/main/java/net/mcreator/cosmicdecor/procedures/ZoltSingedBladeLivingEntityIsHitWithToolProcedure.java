/*
 * Returns false only when the entity is null, and true for anything else. A living entity whose
 * persistent-data knockout cooldown is missing or zero is passed to KnockoutaliveProcedure, while
 * non-living entities and entities still on cooldown are left untouched.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ZoltSingedBladeLivingEntityIsHitWithToolProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Only living entities can be knocked out.
		if (!(entity instanceof LivingEntity))
			return true;
		// Knockout still on cooldown -> ignore
		if ((entity.getPersistentData().getInt("cosmicdecor_knockout_cooldown").orElse(0)) > 0)
			return true;
		KnockoutaliveProcedure.execute(world, entity);
		return true;
	}
}
