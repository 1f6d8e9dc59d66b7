/*
 * Starts one stage of a three-stage horizontal dash for a sneaking player on the server side,
 * keeping all state as integer and double entries in the player's persistent data. Any positive
 * key lock, cooldown or active counter blocks a new dash, and the combo value picks the stage. The
 * stage sets the speed and duration. The dash velocity is stored on the player and handed to a
 * freshly spawned dash dummy, while the player is made invisible. The third stage resets the combo
 * and sets a 300 tick cooldown.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.entity.DashDummyEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SpindashOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity instanceof Player))
			return;
		if (!(world instanceof ServerLevel level))
			return;

		if (!entity.isShiftKeyDown())
			return;
		// Nonzero values from an earlier dash block a new one; missing keys read as 0.
		if (entity.getPersistentData().getInt("cosmic_dash_key_lock").orElse(0) > 0)
			return;
		if (entity.getPersistentData().getInt("cosmic_dash_cooldown").orElse(0) > 0)
			return;
		if (entity.getPersistentData().getInt("cosmic_dash_active").orElse(0) > 0)
			return;

		// Discards this player's earlier dummies within 32 blocks so the new dash does not overlap
		// a leftover one.
		clearOldDashDummies(level, entity);

		int combo = entity.getPersistentData().getInt("cosmic_dash_combo").orElse(0);
		// The combo holds the last finished stage, so 0 gives stage 1; any value of 2 or more
		// falls into the stage 3 settings.
		int dashStage = combo + 1;

		double step;
		int activeTicks;

		if (dashStage == 1) {
			step = 0.75D;
			activeTicks = 8;
		} else if (dashStage == 2) {
			step = 1.0D;
			activeTicks = 12;
		} else {
			step = 1.25D;
			activeTicks = 16;
		}

		Vec3 look = entity.getLookAngle();
		// The look vector is flattened and renormalised, so pitch does not shorten the dash. For
		// example, look (0.6, -0.8, 0) gives flatLength 0.6 and dashX = step. Looking nearly
		// straight up or down yields no direction, so the method returns before dividing.
		double flatLength = Math.sqrt(look.x * look.x + look.z * look.z);
		if (flatLength < 0.0001D)
			return;

		double dashX = look.x / flatLength * step;
		double dashZ = look.z / flatLength * step;

		entity.getPersistentData().putDouble("cosmic_dash_x", dashX);
		entity.getPersistentData().putDouble("cosmic_dash_z", dashZ);
		entity.getPersistentData().putInt("cosmic_dash_active", activeTicks);
		entity.getPersistentData().putInt("cosmic_dash_key_lock", 8);
		entity.getPersistentData().putInt("cosmic_dash_combo_window", 100);

		entity.setInvisible(true);

		if (entity instanceof ServerPlayer serverPlayer) {
			// The effect outlasts the dash by 10 ticks, so stage 1 gives 18 ticks; its particles
			// and icon are hidden.
			serverPlayer.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, activeTicks + 10, 0, false, false, false));
		}

		// spawn may return null, in which case the player state is still set but no dummy carries
		// the motion.
		Entity dummy = CosmicdecorModEntities.DASH_DUMMY.get().spawn(level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);

		if (dummy != null) {
			dummy.getPersistentData().putBoolean("cosmic_dash_legit", true);
			// clearOldDashDummies matches dummies by this UUID string.
			dummy.getPersistentData().putString("cosmic_dash_owner", entity.getUUID().toString());
			dummy.getPersistentData().putInt("cosmic_dash_dummy_life", activeTicks + 2);

			dummy.setNoGravity(true);
			dummy.setInvulnerable(true);
			dummy.setInvisible(false);

			dummy.fallDistance = 0.0D;
			dummy.teleportTo(entity.getX(), entity.getY() + 0.35D, entity.getZ());
			dummy.setYRot(entity.getYRot());
			dummy.setXRot(entity.getXRot());
			dummy.setYHeadRot(entity.getYHeadRot());
			dummy.setYBodyRot(entity.getYRot());

			dummy.setDeltaMovement(dashX, 0.0D, dashZ);
			dummy.hasImpulse = true;
		}

		// Stage 3 closes the combo, so the next dash starts again at stage 1 after the cooldown.
		if (dashStage >= 3) {
			entity.getPersistentData().putInt("cosmic_dash_combo", 0);
			entity.getPersistentData().putInt("cosmic_dash_combo_window", 0);
			entity.getPersistentData().putInt("cosmic_dash_cooldown", 300);
		} else {
			entity.getPersistentData().putInt("cosmic_dash_combo", dashStage);
		}
	}

	private static void clearOldDashDummies(ServerLevel level, Entity owner) {
		String ownerId = owner.getUUID().toString();

		for (DashDummyEntity dummy : level.getEntitiesOfClass(DashDummyEntity.class, owner.getBoundingBox().inflate(32.0D))) {
			// A dummy without an owner reads as an empty string, which never equals a UUID string.
			String dummyOwner = dummy.getPersistentData().getString("cosmic_dash_owner").orElse("");
			if (dummyOwner.equals(ownerId)) {
				dummy.discard();
			}
		}
	}
}
