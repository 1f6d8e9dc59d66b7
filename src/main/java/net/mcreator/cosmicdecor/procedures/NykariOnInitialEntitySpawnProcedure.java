/*
 * Writes the persistent flag translucent as false on a newly spawned entity, so it starts out
 * opaque.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;

public class NykariOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putBoolean("translucent", false);
	}
}
