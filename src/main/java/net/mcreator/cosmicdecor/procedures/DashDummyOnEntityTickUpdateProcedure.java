/*
 * Every server tick this keeps a dash dummy entity on its owner player while the owner is dashing.
 * It discards the dummy as soon as a check fails: the legit flag is unset, the owner UUID is
 * missing or malformed, the owner is not found, removed or dead, the owner's dash counter is zero,
 * or the dummy's own life count is used up. Otherwise it counts the life down and copies the
 * owner's position (raised 0.35 blocks), rotation and velocity onto the dummy.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DashDummyOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		if (world instanceof ServerLevel server) {
			boolean legit = entity.getPersistentData().getBoolean("cosmic_dash_legit").orElse(false);
			if (!legit) {
				entity.discard();
				return;
			}

			String ownerString = entity.getPersistentData().getString("cosmic_dash_owner").orElse("");
			if (ownerString.isEmpty()) {
				entity.discard();
				return;
			}

			Player owner = null;
			// A malformed UUID string throws inside fromString; the catch leaves owner null, so
			// the check below discards the dummy.
			try {
				UUID ownerUUID = UUID.fromString(ownerString);
				Entity found = server.getEntity(ownerUUID);
				if (found instanceof Player player)
					owner = player;
			} catch (Exception ignored) {
			}

			if (owner == null || owner.isRemoved() || !owner.isAlive()) {
				entity.discard();
				return;
			}

			// The owner's dash counter is counted down by DashGlobalTickProcedure, so the dummy
			// goes when the dash ends.
			int active = owner.getPersistentData().getInt("cosmic_dash_active").orElse(0);
			if (active <= 0) {
				entity.discard();
				return;
			}

			// On the first tick no life is stored, so it starts at the owner's remaining dash plus
			// 4; with active 6 it starts at 10 and 9 is saved.
			int life = entity.getPersistentData().getInt("cosmic_dash_dummy_life").orElse(active + 4);
			if (life <= 0) {
				entity.discard();
				return;
			}

			entity.getPersistentData().putInt("cosmic_dash_dummy_life", life - 1);

			// Without gravity or damage the dummy stays exactly where each teleport puts it.
			entity.setNoGravity(true);
			entity.setInvulnerable(true);
			entity.fallDistance = 0;

			double visualY = owner.getY() + 0.35;

			entity.teleportTo(owner.getX(), visualY, owner.getZ());
			entity.setYRot(owner.getYRot());
			entity.setXRot(owner.getXRot());
			entity.setYHeadRot(owner.getYHeadRot());
			entity.setYBodyRot(owner.getYRot());

			// Copying velocity, with hasImpulse set, keeps the dummy moving along with the owner
			// between teleports.
			entity.setDeltaMovement(owner.getDeltaMovement());
			entity.hasImpulse = true;
		}
	}
}
