/*
 * Decides whether the walk animation plays, from ground contact and horizontal velocity.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;

public class DeaglePlaybackConditionProcedure {
	/**
	 * Walking: on the ground and moving sideways.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity gives false; a squared speed above 1.0E-4 means more than 0.01 blocks per
		// tick.
		return entity.onGround() && entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-4;
	}
}
