/*
 * Runs each tick for a Deagle mob to drive its fluttering glide, a one-shot revenge attack on its
 * target, and a leash-based balloon flight that slows or lifts a player holding Deagles on leads.
 * execute first adjusts airborne motion and the DeagleWingFlapVisual flag on both sides, then on
 * the server runs handleLeashBalloonFlight and a revenge state machine kept in the entity's
 * persistent data. Balloon state lives in the leash-holding player's persistent data, so all
 * Deagles leashed to one player share one set of counters. Group size picks the behaviour: under 2
 * only the Deagles are slowed, 2 to 11 soften the player's fall, 12 to 19 hold the player in a
 * stepwise hover, and 20 or more run a three-pulse climb followed by a cooldown.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.List;
import java.util.UUID;

import net.mcreator.cosmicdecor.entity.DeagleEntity;
import net.mcreator.cosmicdecor.entity.FeatherSpitEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DeagleOnEntityTickUpdateProcedure {

	/**
	 * Leashed count at which the pulsed climb runs; if the count drops below this while a climb is
	 * active, the climb is aborted and the cooldown starts.
	 */
	private static final int DEAGLE_BALLOON_MAX_COUNT = 20;
	/**
	 * Stored on the player as a double and decremented by one per processed game tick, so 400
	 * ticks is 20 seconds at 20 ticks per second.
	 */
	private static final int DEAGLE_BALLOON_COOLDOWN_TICKS = 400;

	/**
	 * Each pulse runs a Deagle-rise, a player-rise and a drift phase of 8 ticks each, so a full
	 * 3-pulse climb lasts 72 ticks.
	 */
	private static final int DEAGLE_BALLOON_TOTAL_PULSES = 3;
	private static final int DEAGLE_BALLOON_DEAGLE_PHASE_TICKS = 8;
	private static final int DEAGLE_BALLOON_PLAYER_PHASE_TICKS = 8;
	private static final int DEAGLE_BALLOON_DRIFT_PHASE_TICKS = 8;

	/**
	 * Heights above the recorded ground Y reached at the last pulse; each pulse adds a third, e.g.
	 * pulse 2 aims the player at ground + 13.33 and the Deagles at ground + 16.
	 */
	private static final double DEAGLE_BALLOON_FINAL_PLAYER_HEIGHT = 20.0D;
	private static final double DEAGLE_BALLOON_FINAL_DEAGLE_HEIGHT = 24.0D;

	/**
	 * Default tether: pulling starts once the player is more than 2 blocks from the Deagles'
	 * average position, at 0.32 per extra block, capped at 1.05.
	 */
	private static final double DEAGLE_BALLOON_TETHER_DISTANCE = 2.0D;
	private static final double DEAGLE_BALLOON_TETHER_PULL = 0.32D;
	private static final double DEAGLE_BALLOON_TETHER_MAX_SPEED = 1.05D;

	/**
	 * A Deagle farther than this from the player is teleported straight to its ring anchor instead
	 * of being steered there.
	 */
	private static final double DEAGLE_BALLOON_SAFE_DISTANCE = 4.25D;
	/**
	 * Anchor height above the player's feet for fewer than 8 Deagles; larger groups use 2.45, 2.55
	 * or 2.75.
	 */
	private static final double DEAGLE_BALLOON_BASE_ANCHOR_HEIGHT = 2.35D;

	public static void execute(Entity entity) {
		if (entity == null)
			return;

		// Reset every tick so the wing animation condition only sees a flap raised during this
		// tick.
		entity.getPersistentData().putBoolean("DeagleWingFlapVisual", false);

		if (!entity.onGround()) {
			Vec3 vec = entity.getDeltaMovement();

			// While airborne, a 4% chance per tick adds a hop of 0.18, capped at 0.35 upward;
			// otherwise a fall faster than 0.05 is damped to 60%, never faster than 0.12, e.g.
			// -0.3 becomes max(-0.18, -0.12) = -0.12.
			if (Math.random() < 0.04D) {
				entity.setDeltaMovement(new Vec3(vec.x(), Math.min(vec.y() + 0.18D, 0.35D), vec.z()));
				entity.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
			} else if (vec.y() < -0.05D) {
				entity.setDeltaMovement(new Vec3(vec.x(), Math.max(vec.y() * 0.6D, -0.12D), vec.z()));
				entity.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
			}
		}

		// The glide above runs on both sides; everything below changes AI and world state and runs
		// only on the server.
		if (entity.level().isClientSide())
			return;

		handleLeashBalloonFlight(entity);

		// The local keeps the value from the start of this tick, so the trigger check below uses
		// it rather than the decremented value.
		double revengeCooldown = entity.getPersistentData().getDouble("DeagleRevengeCooldown").orElse(0.0D);

		if (revengeCooldown > 0) {
			entity.getPersistentData().putDouble("DeagleRevengeCooldown", revengeCooldown - 1.0D);
		}

		if (!(entity instanceof DeagleEntity deagle))
			return;

		if (!(entity instanceof Mob mob))
			return;

		// A tame Deagle with no cooldown whose live AI target is not its owner locks that target's
		// UUID into persistent data; from then on the stored UUID, not the AI target, decides what
		// it chases.
		if (!entity.getPersistentData().getBoolean("DeagleRevengeActive").orElse(false) && deagle.isTame() && revengeCooldown <= 0) {
			if ((Object) mob.getTarget() instanceof LivingEntity ownerDefenseTarget && ownerDefenseTarget.isAlive() && ownerDefenseTarget != deagle.getOwner()) {

				entity.getPersistentData().putString("DeagleRevengeTarget", ownerDefenseTarget.getUUID().toString());
				entity.getPersistentData().putBoolean("DeagleRevengeActive", true);
			}
		}

		if (!entity.getPersistentData().getBoolean("DeagleRevengeActive").orElse(false))
			return;

		if (!(entity.level() instanceof ServerLevel serverLevel))
			return;

		// A missing, malformed or unloaded target UUID, or a dead target, ends revenge at once.
		String targetId = entity.getPersistentData().getString("DeagleRevengeTarget").orElse("");

		if (targetId.isEmpty()) {
			clearRevenge(entity, mob);
			return;
		}

		Entity foundTarget;

		// UUID.fromString throws on malformed text, which is handled the same as a missing target.
		try {
			foundTarget = serverLevel.getEntity(UUID.fromString(targetId));
		} catch (Exception e) {
			clearRevenge(entity, mob);
			return;
		}

		if (!(foundTarget instanceof LivingEntity target) || !target.isAlive()) {
			clearRevenge(entity, mob);
			return;
		}

		double distance = entity.distanceTo(target);

		// Beyond 3 blocks the Deagle keeps chasing at speed 1.25 and stays in revenge mode; within
		// range it stops, drops its AI target and turns to face the target before firing.
		if (distance > 3.0D) {
			mob.setTarget(target);
			mob.getNavigation().moveTo(target, 1.25D);
			return;
		}

		mob.getNavigation().stop();
		mob.setTarget(null);
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

		// One shot per revenge, then 100 ticks before a new target can be locked.
		shootFeatherSpit(entity, target);

		clearRevenge(entity, mob);
		entity.getPersistentData().putDouble("DeagleRevengeCooldown", 100.0D);
	}

	/**
	 * Called for every leashed Deagle, but DeagleBalloonLastProcessedTick on the player lets the
	 * group logic run at most once per game tick per player, handled by whichever of its Deagles
	 * ticks first; non-player leash holders are ignored.
	 */
	private static void handleLeashBalloonFlight(Entity entity) {
		if (!(entity instanceof DeagleEntity deagle))
			return;

		if (!deagle.isLeashed())
			return;

		Entity holder = deagle.getLeashHolder();

		if (!(holder instanceof Player player))
			return;

		if (!(deagle.level() instanceof ServerLevel serverLevel))
			return;

		long now = serverLevel.getGameTime();
		double lastProcessedTick = player.getPersistentData().getDouble("DeagleBalloonLastProcessedTick").orElse(-1.0D);

		if ((long) lastProcessedTick == now)
			return;

		player.getPersistentData().putDouble("DeagleBalloonLastProcessedTick", now);

		// Gathers every live Deagle within 48 blocks whose leash holder has this player's UUID, so
		// the whole group is moved together.
		List<DeagleEntity> leashedDeagles = serverLevel.getEntitiesOfClass(DeagleEntity.class, player.getBoundingBox().inflate(48.0D),
				d -> d.isAlive() && d.isLeashed() && isLeashedToPlayer(d, player));

		int count = leashedDeagles.size();

		if (count <= 0)
			return;

		// Persistent cooldown is decremented here, while the local keeps the pre-decrement value
		// used when deciding whether a climb may start.
		double balloonCooldown = player.getPersistentData().getDouble("DeagleBalloonCooldown").orElse(0.0D);

		if (balloonCooldown > 0) {
			player.getPersistentData().putDouble("DeagleBalloonCooldown", balloonCooldown - 1.0D);
		}

		boolean balloonPulseActive = player.getPersistentData().getBoolean("DeagleBalloonPulseActive").orElse(false);

		// A sequence ends early when fewer than the full count remain, and the cooldown starts.
		if (balloonPulseActive && count < DEAGLE_BALLOON_MAX_COUNT) {
			player.getPersistentData().putBoolean("DeagleBalloonPulseActive", false);
			player.getPersistentData().putDouble("DeagleBalloonCooldown", DEAGLE_BALLOON_COOLDOWN_TICKS);
			player.getPersistentData().putDouble("DeagleBalloonPhaseTicks", 0.0D);
			player.getPersistentData().putDouble("DeagleBalloonPhase", 0.0D);
			player.getPersistentData().putDouble("DeagleBalloonPulseIndex", 1.0D);
			balloonPulseActive = false;
		}

		boolean anyDeagleFalling = false;

		for (DeagleEntity d : leashedDeagles) {
			if (!d.onGround()) {
				anyDeagleFalling = true;
				break;
			}
		}

		// Help applies only while the player is airborne or falling, any Deagle is airborne, or a
		// climb is running.
		boolean playerNeedsBalloon = !player.onGround() || player.fallDistance > 0.0F || player.getDeltaMovement().y() < -0.03D || anyDeagleFalling || balloonPulseActive;

		if (!playerNeedsBalloon)
			return;

		// Ring placement runs before any tier so even a single leashed Deagle is kept near the
		// player, then each Deagle falls no faster than 0.06 per tick.
		hardKeepDeaglesNearPlayer(player, leashedDeagles, count);

		for (DeagleEntity d : leashedDeagles) {
			d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 0, true, false, false));

			capDownwardSpeed(d, -0.06D);

			d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
			d.fallDistance = 0.0F;
		}

		Vec3 deagleCenter = getAverageDeaglePosition(leashedDeagles);

		if (count < 12) {
			if (count < 2)
				return;

			int softSlowFallingLevel = 0;
			double softMaxFallSpeed = -0.16D;
			double softLiftBoost = 0.0D;

			if (count >= 8) {
				softSlowFallingLevel = 2;
				softMaxFallSpeed = -0.04D;
				softLiftBoost = 0.045D;
			} else if (count >= 5) {
				softSlowFallingLevel = 1;
				softMaxFallSpeed = -0.08D;
				softLiftBoost = 0.025D;
			}

			player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, softSlowFallingLevel, true, false, false));

			capDownwardSpeed(player, softMaxFallSpeed);

			if (softLiftBoost > 0) {
				if (player.getDeltaMovement().y() < softLiftBoost) {
					player.setDeltaMovement(player.getDeltaMovement().x(), softLiftBoost, player.getDeltaMovement().z());
				}
			}

			deagleCenter = getAverageDeaglePosition(leashedDeagles);
			softTetherPlayerToDeagles(player, deagleCenter, DEAGLE_BALLOON_TETHER_DISTANCE, DEAGLE_BALLOON_TETHER_PULL, DEAGLE_BALLOON_TETHER_MAX_SPEED);

			hardKeepDeaglesNearPlayer(player, leashedDeagles, count);

			player.fallDistance = 0.0F;
			return;
		}

		// With 12 to 19 Deagles falls are capped at 0.035 and the tether is stronger; every 10
		// game ticks a short Levitation and an upward speed of at least 0.20 for the player and
		// 0.28 for the Deagles give a stepwise hover.
		if (count < DEAGLE_BALLOON_MAX_COUNT) {
			player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 0, true, false, false));

			capDownwardSpeed(player, -0.035D);

			deagleCenter = getAverageDeaglePosition(leashedDeagles);
			softTetherPlayerToDeagles(player, deagleCenter, DEAGLE_BALLOON_TETHER_DISTANCE, 0.42D, 1.20D);

			player.fallDistance = 0.0F;

			if (now % 10L == 0L) {
				player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 8, 0, true, false, false));
				player.setDeltaMovement(player.getDeltaMovement().x(), Math.max(player.getDeltaMovement().y(), 0.20D), player.getDeltaMovement().z());

				for (DeagleEntity d : leashedDeagles) {
					d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 0, true, false, false));
					d.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 8, 0, true, false, false));
					d.setDeltaMovement(d.getDeltaMovement().x(), Math.max(d.getDeltaMovement().y(), 0.28D), d.getDeltaMovement().z());
					d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
					d.fallDistance = 0.0F;
				}
			}

			hardKeepDeaglesNearPlayer(player, leashedDeagles, count);
			return;
		}

		// A climb starts only when the cooldown was zero at the start of this tick; ground height
		// is scanned once here so all three pulses measure from the same base.
		if (!balloonPulseActive) {
			if (balloonCooldown > 0)
				return;

			double groundY = findGroundYBelow(player);

			player.getPersistentData().putBoolean("DeagleBalloonPulseActive", true);
			player.getPersistentData().putDouble("DeagleBalloonGroundY", groundY);
			player.getPersistentData().putDouble("DeagleBalloonPulseIndex", 1.0D);
			player.getPersistentData().putDouble("DeagleBalloonPhase", 0.0D);
			player.getPersistentData().putDouble("DeagleBalloonPhaseTicks", 0.0D);
		}

		double groundY = player.getPersistentData().getDouble("DeagleBalloonGroundY").orElse(findGroundYBelow(player));

		int pulseIndex = player.getPersistentData().getDouble("DeagleBalloonPulseIndex").orElse(1.0D).intValue();
		int phase = player.getPersistentData().getDouble("DeagleBalloonPhase").orElse(0.0D).intValue();
		int phaseTicks = player.getPersistentData().getDouble("DeagleBalloonPhaseTicks").orElse(0.0D).intValue();

		// Clamps the stored pulse to 1..3 so the targets can never go past the final heights.
		if (pulseIndex <= 0)
			pulseIndex = 1;

		if (pulseIndex > DEAGLE_BALLOON_TOTAL_PULSES)
			pulseIndex = DEAGLE_BALLOON_TOTAL_PULSES;

		// Example: ground 64 at pulse 1 gives progress 1/3, player target 70.67 and Deagle target
		// 72.
		double pulseProgress = pulseIndex / (double) DEAGLE_BALLOON_TOTAL_PULSES;

		double playerTargetY = groundY + (DEAGLE_BALLOON_FINAL_PLAYER_HEIGHT * pulseProgress);
		double deagleTargetY = groundY + (DEAGLE_BALLOON_FINAL_DEAGLE_HEIGHT * pulseProgress);

		// Phase 0 lifts the Deagles first with Levitation II and a tug toward their target, while
		// the player is only kept from falling and pulled after them; after 8 ticks it moves to
		// phase 1.
		if (phase == 0) {
			for (DeagleEntity d : leashedDeagles) {
				d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
				d.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 10, 1, true, false, false));

				applyUpwardTug(d, deagleTargetY, 0.40D, 1.15D);

				d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
				d.fallDistance = 0.0F;
			}

			hardKeepDeaglesNearPlayer(player, leashedDeagles, count);
			deagleCenter = getAverageDeaglePosition(leashedDeagles);

			player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
			capDownwardSpeed(player, -0.025D);
			softTetherPlayerToDeagles(player, deagleCenter, DEAGLE_BALLOON_TETHER_DISTANCE, 0.46D, 1.25D);

			player.fallDistance = 0.0F;
			phaseTicks++;

			if (phaseTicks >= DEAGLE_BALLOON_DEAGLE_PHASE_TICKS) {
				phase = 1;
				phaseTicks = 0;
			}
		} else if (phase == 1) {
			hardKeepDeaglesNearPlayer(player, leashedDeagles, count);

			deagleCenter = getAverageDeaglePosition(leashedDeagles);

			for (DeagleEntity d : leashedDeagles) {
				d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
				capDownwardSpeed(d, -0.035D);
				d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
				d.fallDistance = 0.0F;
			}

			player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
			player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 10, 0, true, false, false));

			applyUpwardTug(player, playerTargetY, 0.26D, 0.70D);
			softTetherPlayerToDeagles(player, deagleCenter, DEAGLE_BALLOON_TETHER_DISTANCE, 0.50D, 1.35D);

			player.fallDistance = 0.0F;
			phaseTicks++;

			if (phaseTicks >= DEAGLE_BALLOON_PLAYER_PHASE_TICKS) {
				phase = 2;
				phaseTicks = 0;
			}
		} else {
			hardKeepDeaglesNearPlayer(player, leashedDeagles, count);
			deagleCenter = getAverageDeaglePosition(leashedDeagles);

			player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
			capDownwardSpeed(player, -0.035D);
			softTetherPlayerToDeagles(player, deagleCenter, DEAGLE_BALLOON_TETHER_DISTANCE, 0.44D, 1.20D);

			player.fallDistance = 0.0F;

			for (DeagleEntity d : leashedDeagles) {
				d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 60, 0, true, false, false));
				capDownwardSpeed(d, -0.035D);
				d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
				d.fallDistance = 0.0F;
			}

			phaseTicks++;

			if (phaseTicks >= DEAGLE_BALLOON_DRIFT_PHASE_TICKS) {
				pulseIndex++;

				if (pulseIndex > DEAGLE_BALLOON_TOTAL_PULSES) {
					player.getPersistentData().putBoolean("DeagleBalloonPulseActive", false);
					player.getPersistentData().putDouble("DeagleBalloonCooldown", DEAGLE_BALLOON_COOLDOWN_TICKS);
					player.getPersistentData().putDouble("DeagleBalloonPhaseTicks", 0.0D);
					player.getPersistentData().putDouble("DeagleBalloonPhase", 0.0D);
					player.getPersistentData().putDouble("DeagleBalloonPulseIndex", 1.0D);
					return;
				}

				phase = 0;
				phaseTicks = 0;
			}
		}

		// Saved every tick so whichever Deagle handles the next tick continues from the same
		// phase.
		player.getPersistentData().putDouble("DeagleBalloonPulseIndex", pulseIndex);
		player.getPersistentData().putDouble("DeagleBalloonPhase", phase);
		player.getPersistentData().putDouble("DeagleBalloonPhaseTicks", phaseTicks);
	}

	/**
	 * Returns Vec3.ZERO for an empty list; the callers here only pass lists holding at least one
	 * Deagle.
	 */
	private static Vec3 getAverageDeaglePosition(List<DeagleEntity> deagles) {
		if (deagles == null || deagles.isEmpty())
			return Vec3.ZERO;

		double x = 0.0D;
		double y = 0.0D;
		double z = 0.0D;

		for (DeagleEntity d : deagles) {
			x += d.getX();
			y += d.getY();
			z += d.getZ();
		}

		double count = deagles.size();

		return new Vec3(x / count, y / count, z / count);
	}

	/**
	 * Spreads the Deagles over a ring above the player whose height depends on group size; dead
	 * entries still use up a slot, so the spacing stays fixed. Ring radius is 0.65 + 0.04 per
	 * Deagle, capped at 1.75, e.g. 20 Deagles give 1.45 and 28 or more give 1.75.
	 */
	private static void hardKeepDeaglesNearPlayer(Player player, List<DeagleEntity> deagles, int count) {
		if (player == null || deagles == null || deagles.isEmpty())
			return;

		double targetHeight = DEAGLE_BALLOON_BASE_ANCHOR_HEIGHT;

		if (count >= DEAGLE_BALLOON_MAX_COUNT) {
			targetHeight = 2.75D;
		} else if (count >= 12) {
			targetHeight = 2.55D;
		} else if (count >= 8) {
			targetHeight = 2.45D;
		}

		Vec3 playerPos = player.position();
		int index = 0;
		int total = Math.max(1, deagles.size());

		for (DeagleEntity d : deagles) {
			if (d == null || !d.isAlive()) {
				index++;
				continue;
			}

			double angle = (Math.PI * 2.0D) * index / total;
			double ringRadius = Math.min(1.75D, 0.65D + total * 0.04D);

			Vec3 anchor = new Vec3(player.getX() + Math.cos(angle) * ringRadius, player.getY() + targetHeight, player.getZ() + Math.sin(angle) * ringRadius);

			double distanceToPlayer = d.position().distanceTo(playerPos);
			double distanceToAnchor = d.position().distanceTo(anchor);

			// Distant Deagles teleport to their anchor with horizontal motion zeroed; nearer ones
			// more than 0.75 from it are pushed at 0.35 per block of gap, capped at 0.75, with
			// vertical speed only raised; those within 0.75 are left as they are.
			if (distanceToPlayer > DEAGLE_BALLOON_SAFE_DISTANCE) {
				d.teleportTo(anchor.x, anchor.y, anchor.z);
				d.setDeltaMovement(0.0D, Math.max(d.getDeltaMovement().y(), 0.02D), 0.0D);
			} else if (distanceToAnchor > 0.75D) {
				Vec3 toAnchor = anchor.subtract(d.position());

				if (toAnchor.lengthSqr() > 0.0001D) {
					Vec3 direction = toAnchor.normalize();
					double speed = Math.min(0.75D, distanceToAnchor * 0.35D);
					Vec3 motion = d.getDeltaMovement();

					d.setDeltaMovement(motion.x() + direction.x() * speed, Math.max(motion.y(), direction.y() * speed), motion.z() + direction.z() * speed);
				}
			}

			d.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 0, true, false, false));
			d.getPersistentData().putBoolean("DeagleWingFlapVisual", true);
			d.fallDistance = 0.0F;

			index++;
		}
	}

	/**
	 * Pull speed is the excess distance times pullStrength, capped at maxSpeed, added to current
	 * motion with the vertical part at 85%; e.g. 5 blocks away with wanted 2 and strength 0.32
	 * gives 0.96, and 6 blocks gives 1.28, capped to 1.05.
	 */
	private static void softTetherPlayerToDeagles(Player player, Vec3 deagleCenter, double wantedDistance, double pullStrength, double maxSpeed) {
		if (player == null || deagleCenter == null)
			return;

		Vec3 playerPos = player.position();
		Vec3 toDeagles = deagleCenter.subtract(playerPos);
		double distance = toDeagles.length();

		if (distance <= wantedDistance)
			return;

		Vec3 direction = toDeagles.normalize();
		double extraDistance = distance - wantedDistance;
		double pullSpeed = Math.min(maxSpeed, extraDistance * pullStrength);

		Vec3 currentMotion = player.getDeltaMovement();
		Vec3 pull = direction.scale(pullSpeed);

		double newY = currentMotion.y() + pull.y() * 0.85D;

		player.setDeltaMovement(currentMotion.x() + pull.x(), newY, currentMotion.z() + pull.z());
		player.fallDistance = 0.0F;
	}

	private static boolean isLeashedToPlayer(DeagleEntity deagle, Player player) {
		if (deagle == null || player == null)
			return false;

		Entity holder = deagle.getLeashHolder();

		if (holder == null)
			return false;

		// Compares by UUID rather than by object identity.
		return holder.getUUID().equals(player.getUUID());
	}

	/**
	 * maxDownwardSpeed is negative; only a faster fall is raised to it, and upward motion is never
	 * reduced.
	 */
	private static void capDownwardSpeed(Entity entity, double maxDownwardSpeed) {
		Vec3 motion = entity.getDeltaMovement();

		if (motion.y() < maxDownwardSpeed) {
			entity.setDeltaMovement(new Vec3(motion.x(), maxDownwardSpeed, motion.z()));
		}
	}

	/**
	 * Upward speed becomes at least 18% of the remaining height, clamped to [minLift, maxLift],
	 * keeping any faster existing rise; e.g. 10 blocks below with 0.40/1.15 gives 1.8, capped to
	 * 1.15, while 1 block below gives 0.18, raised to 0.40. At or above the target only a 0.03
	 * floor remains.
	 */
	private static void applyUpwardTug(Entity entity, double targetY, double minLift, double maxLift) {
		double needed = targetY - entity.getY();

		if (needed <= 0) {
			entity.setDeltaMovement(entity.getDeltaMovement().x(), Math.max(entity.getDeltaMovement().y(), 0.03D), entity.getDeltaMovement().z());
			entity.fallDistance = 0.0F;
			return;
		}

		double lift = Math.min(maxLift, Math.max(minLift, needed * 0.18D));

		entity.setDeltaMovement(entity.getDeltaMovement().x(), Math.max(entity.getDeltaMovement().y(), lift), entity.getDeltaMovement().z());
		entity.fallDistance = 0.0F;
	}

	/**
	 * Scans the column under the entity's feet downward for the first block with a non-empty
	 * collision shape and returns the top of that block; if the scan reaches the world's minimum Y
	 * without a hit, it returns the entity's own Y.
	 */
	private static double findGroundYBelow(Entity entity) {
		if (!((Object) entity.level() instanceof Level level))
			return entity.getY();

		int x = (int) Math.floor(entity.getX());
		int z = (int) Math.floor(entity.getZ());
		int startY = (int) Math.floor(entity.getY());

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

		for (int y = startY; y > level.getMinY(); y--) {
			pos.set(x, y, z);

			if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
				return y + 1.0D;
			}
		}

		return entity.getY();
	}

	/**
	 * Besides the revenge flag and stored target, it also drops the mob's AI target, navigation
	 * and last attacker.
	 */
	private static void clearRevenge(Entity entity, Mob mob) {
		entity.getPersistentData().putBoolean("DeagleRevengeActive", false);
		entity.getPersistentData().remove("DeagleRevengeTarget");

		mob.getNavigation().stop();
		mob.setTarget(null);
		mob.setLastHurtByMob(null);
	}

	/**
	 * Fires one feather spit from just below the shooter's eyes toward just below the target's
	 * eyes, at speed 1.3 with spread 0.5.
	 */
	private static void shootFeatherSpit(Entity shooter, LivingEntity target) {
		Level level = shooter.level();

		if (level.isClientSide())
			return;

		Vec3 start = new Vec3(shooter.getX(), shooter.getEyeY() - 0.1D, shooter.getZ());
		Vec3 end = new Vec3(target.getX(), target.getEyeY() - 0.2D, target.getZ());
		Vec3 direction = end.subtract(start).normalize();

		// Damage 2, silent, not burning, crit particles on, and it can never be picked up.
		Projectile projectile = initArrowProjectile(
				new FeatherSpitEntity((EntityType) CosmicdecorModEntities.FEATHER_SPIT.get(), 0.0D, 0.0D, 0.0D, level, new ItemStack(Items.ARROW)), shooter, 2, true, false, true,
				AbstractArrow.Pickup.DISALLOWED);

		projectile.setPos(start.x, start.y, start.z);
		projectile.shoot(direction.x, direction.y, direction.z, 1.3F, .5F);
		level.addFreshEntity(projectile);
	}

	/**
	 * Applies the shared arrow settings to the given instance and returns that same instance.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles,
													 AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);

		if (silent)
			entityToSpawn.setSilent(true);

		if (fire)
			entityToSpawn.igniteForSeconds(100);

		if (particles)
			entityToSpawn.setCritArrow(true);

		entityToSpawn.pickup = pickup;

		return entityToSpawn;
	}
}
