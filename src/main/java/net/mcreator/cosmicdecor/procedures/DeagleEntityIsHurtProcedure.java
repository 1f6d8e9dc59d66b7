/*
 * When a mob is hurt by a living attacker, records the attacker's UUID and sets an active flag in
 * the mob's persistent data, halts its horizontal motion and targets the attacker, unless revenge
 * is already active or the cooldown is positive.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class DeagleEntityIsHurtProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof Mob _entGetHurt && sourceentity instanceof LivingEntity _entAttacked) {
			if (!_entAttacked.isAlive())
				return;
			// Don't stack revenge if already in cooldown/engaged
			if (entity.getPersistentData().getBoolean("DeagleRevengeActive").orElse(false))
				return;
			// A missing cooldown key reads as 0.0, so a mob with no cooldown yet passes this
			// check.
			if (entity.getPersistentData().getDouble("DeagleRevengeCooldown").orElse(0.0) > 0)
				return;
			entity.getPersistentData().putString("DeagleRevengeTarget", _entAttacked.getUUID().toString());
			entity.getPersistentData().putBoolean("DeagleRevengeActive", true);
			// Only X and Z are zeroed, so a mob that is falling or jumping keeps its vertical
			// speed.
			entity.setDeltaMovement(0, entity.getDeltaMovement().y, 0);
			_entGetHurt.setTarget(_entAttacked);
		}
	}
}
