/*
 * Logs the entity's UUID string at info level to the mod logger; a null entity logs nothing.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.CosmicdecorMod;
import net.minecraft.world.entity.Entity;

public class HhhProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		CosmicdecorMod.LOGGER.info((entity.getStringUUID()));
	}
}
