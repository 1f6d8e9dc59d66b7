/*
 * Plays the wing animation whenever the entity is airborne, otherwise only when this tick's flap
 * flag is set.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;

public class DeaglePlaybackConditionwingsProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;

		if (!entity.onGround()) {
			return true;
		}

		return entity.getPersistentData().getBoolean("DeagleWingFlapVisual").orElse(false);
	}
}
