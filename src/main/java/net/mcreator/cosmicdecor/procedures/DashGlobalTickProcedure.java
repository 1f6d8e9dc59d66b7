/*
 * Runs the server-side dash state kept in each player's persistent data, once per tick after the
 * player updates. The cooldown, key-lock and combo-window counters count down by one each tick and
 * stop at zero. While the active counter is positive, the player is teleported by the stored
 * horizontal step, sliding along one axis when the full step collides, and is kept invisible. The
 * dash ends early when no move fits. The combo window runs down only on ticks that begin with
 * cooldown at zero, and the combo count resets when the window closes.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class DashGlobalTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();

		if (entity.level().isClientSide())
			return;

		// All counters are in ticks, and a missing key reads as 0, which means idle.
		int cooldown = entity.getPersistentData().getInt("cosmic_dash_cooldown").orElse(0);
		int active = entity.getPersistentData().getInt("cosmic_dash_active").orElse(0);
		int keyLock = entity.getPersistentData().getInt("cosmic_dash_key_lock").orElse(0);
		int comboWindow = entity.getPersistentData().getInt("cosmic_dash_combo_window").orElse(0);

		if (cooldown > 0) {
			entity.getPersistentData().putInt("cosmic_dash_cooldown", cooldown - 1);
		}

		if (keyLock > 0) {
			entity.getPersistentData().putInt("cosmic_dash_key_lock", keyLock - 1);
		}

		if (active > 0) {
			// These hold the horizontal offset applied on each dash tick; vertical movement is
			// never dashed.
			double dashX = entity.getPersistentData().getDouble("cosmic_dash_x").orElse(0.0);
			double dashZ = entity.getPersistentData().getDouble("cosmic_dash_z").orElse(0.0);

			entity.getPersistentData().putInt("cosmic_dash_active", active - 1);

			boolean moved = false;

			// Try the full step, then slide along a single axis when blocked
			if (canDashMove(entity, dashX, 0.0, dashZ)) {
				// Example: with a step of 1.2 on x and 0.8 on z and a wall blocking z, the full
				// move fails, the x-only move passes, and the player moves 1.2 on x.
				forcePlayerPosition(entity, entity.getX() + dashX, entity.getY(), entity.getZ() + dashZ);
				moved = true;
			} else if (canDashMove(entity, dashX, 0.0, 0.0)) {
				forcePlayerPosition(entity, entity.getX() + dashX, entity.getY(), entity.getZ());
				moved = true;
			} else if (canDashMove(entity, 0.0, 0.0, dashZ)) {
				forcePlayerPosition(entity, entity.getX(), entity.getY(), entity.getZ() + dashZ);
				moved = true;
			}

			// When blocked on both axes the dash ends at once and the stored step is zeroed.
			if (!moved) {
				entity.getPersistentData().putInt("cosmic_dash_active", 0);
				entity.getPersistentData().putDouble("cosmic_dash_x", 0.0);
				entity.getPersistentData().putDouble("cosmic_dash_z", 0.0);
			} else {
				// The player keeps 15% of the step as momentum (a step of 1.2 gives 0.18), and
				// vertical velocity is left unchanged.
				entity.setDeltaMovement(dashX * 0.15, entity.getDeltaMovement().y, dashZ * 0.15);
				entity.hasImpulse = true;
			}

			entity.setInvisible(true);

			if (entity instanceof LivingEntity living) {
				// An 8-tick invisibility effect, renewed every dash tick, hides the player with no
				// particles and no effect icon.
				living.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 8, 0, false, false, false));
			}

			// active still holds this tick's starting value, so active - 1 <= 0 marks the final
			// dash tick; with active 1 the player becomes visible again here.
			if (active - 1 <= 0 || !moved) {
				entity.setInvisible(false);
				entity.getPersistentData().putDouble("cosmic_dash_x", 0.0);
				entity.getPersistentData().putDouble("cosmic_dash_z", 0.0);

				if (entity instanceof LivingEntity living) {
					living.removeEffect(MobEffects.INVISIBILITY);
				}
			}
		}

		// The cooldown tested here is the value read at the start of the tick, so the window stays
		// frozen while a cooldown runs.
		if (comboWindow > 0 && cooldown <= 0) {
			entity.getPersistentData().putInt("cosmic_dash_combo_window", comboWindow - 1);

			if (comboWindow - 1 <= 0) {
				entity.getPersistentData().putInt("cosmic_dash_combo", 0);
			}
		}
	}

	/**
	 * Tests whether the player's bounding box, shifted by the offset, would overlap any collision.
	 */
	private static boolean canDashMove(Entity entity, double x, double y, double z) {
		return entity.level().noCollision(entity, entity.getBoundingBox().move(x, y, z));
	}

	/**
	 * Server players are moved through their network connection, so the client receives the new
	 * position; other entities use teleportTo.
	 */
	private static void forcePlayerPosition(Entity entity, double x, double y, double z) {
		if (entity instanceof ServerPlayer serverPlayer) {
			serverPlayer.connection.teleport(x, y, z, entity.getYRot(), entity.getXRot());
		} else {
			entity.teleportTo(x, y, z);
		}
	}
}
