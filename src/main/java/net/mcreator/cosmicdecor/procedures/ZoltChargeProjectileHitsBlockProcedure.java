/*
 * Removes the projectile on the server when it hits a block; a null entity or a client-side call
 * does nothing.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;

public class ZoltChargeProjectileHitsBlockProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
