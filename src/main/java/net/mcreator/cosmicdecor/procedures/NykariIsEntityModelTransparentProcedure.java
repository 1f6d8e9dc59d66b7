package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NykariIsEntityModelTransparentProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		// AttacksetmasterProcedure writes this flag every server tick: true while hunting.
		return entity.getPersistentData().getBooleanOr("translucent", false);
	}
}
