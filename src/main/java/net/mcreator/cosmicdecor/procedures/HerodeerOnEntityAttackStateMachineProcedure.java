/*
 * Drives a server-side attack state machine for a mob, keeping all of its state in the entity's
 * persistent data tag so it carries over between calls. On each call, execute either advances the
 * running attack by its age in game ticks since it started, or, when idle with a player target and
 * no cooldown, rolls a chance to pick one of four distance-gated attacks and starts it. Each
 * attack routine stages effects at fixed ages and uses Hit, Released and Moved flags so damage or
 * a teleport happens only once. Each attack ends through finishAttack, which clears the per-attack
 * keys and sets a short cooldown. Voice lines pass a once-per-key gate plus a shared busy-until
 * lock, and damage only reaches living players not in creative or spectator mode.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HerodeerOnEntityAttackStateMachineProcedure {

	// =========================================================
	// Attack IDs
	// =========================================================

	private static final int IDLE = 0;
	/**
	 * Attack ids are written as doubles under HeroAttackState and HeroAttack and read back by
	 * casting to int, so any nonzero value other than these makes runActiveAttack call
	 * finishAttack.
	 */
	private static final int CHARGE_ATTACK = 1;
	private static final int FAR_ATTACK = 2;
	private static final int BUILDUP_ATTACK = 3;
	private static final int DIG_ATTACK = 4;

	private static final boolean ONE_TIME_PER_LIFE = false;
	/**
	 * Used as the full edge length of the cube searched by findNearestPlayer, so players are found
	 * at most 24 blocks away on each axis; pickRandomAttack also uses it as the far attack's upper
	 * distance.
	 */
	private static final double SEARCH_RANGE = 48.0;

	/**
	 * An attack roll only happens when the entity's tickCount is a multiple of this, and
	 * RANDOM_ONE_IN then lets half of those rolls through.
	 */
	private static final int RANDOM_CHECK_EVERY_TICKS = 10;
	// 2 = 50%.
	private static final int RANDOM_ONE_IN = 2;
	/**
	 * Set by finishAttack as the wait after every attack; playSpawnItchyOnce can also raise the
	 * cooldown to 20 ticks ahead.
	 */
	private static final long SPECIAL_COOLDOWN_TICKS = 25L;
	/**
	 * Ages in game ticks after HeroAttackStartTick at which each attack ends through finishAttack;
	 * the charge can end earlier on its first hit.
	 */
	private static final int CHARGE_DURATION = 38;
	private static final int FAR_DURATION = 54;
	private static final int BUILDUP_DURATION = 82;
	private static final int DIG_DURATION = 72;

	/**
	 * Ages at which the one-time stages fire, each guarded by a tag flag so the stage runs on the
	 * first call at or past its age even if that exact age was skipped.
	 */
	private static final int FAR_RELEASE_TICK = 20;
	private static final int BUILDUP_RELEASE_TICK = 55;
	private static final int DIG_TELEPORT_TICK = 22;
	private static final int DIG_POP_TICK = 38;

	private static final float CHARGE_DAMAGE = 7.0F;
	private static final float FAR_DAMAGE = 6.0F;
	private static final float BUILDUP_DAMAGE = 10.0F;
	private static final float DIG_DAMAGE = 9.0F;

	/**
	 * Charge and dig radii are measured from the entity, the buildup radius from the target
	 * center, and the far radius from the beam segment; checks compare squared distances with the
	 * squared radius.
	 */
	private static final double CHARGE_HIT_RADIUS = 2.4;
	private static final double FAR_BEAM_RADIUS = 2.6;
	private static final double BUILDUP_BLAST_RADIUS = 10.0;
	private static final double DIG_POP_RADIUS = 5.2;

	/**
	 * Done keys are set once and finishAttack does not clear them, so each key lets its voice line
	 * play at most once while the tag keeps it; far, buildup and the buildup's age-35 cue share
	 * the slowitchy key.
	 */
	private static final String HERO_VOICE_BUSY_UNTIL = "HeroVoiceBusyUntil";
	private static final String HERO_SOUND_ITCHY_DONE = "HeroSoundItchyDone";
	private static final String HERO_SOUND_SLOWITCHY_DONE = "HeroSoundSlowItchyDone";
	private static final String HERO_SOUND_SCRATCH_DONE = "HeroSoundScratchDone";

	/**
	 * Each lock sets HeroVoiceBusyUntil that many ticks ahead, blocking every other voice line
	 * until then.
	 */
	private static final long ITCHY_SOUND_LOCK_TICKS = 160L;
	private static final long SLOWITCHY_SOUND_LOCK_TICKS = 100L;
	private static final long SCRATCH_SOUND_LOCK_TICKS = 60L;

	private static final float ITCHY_VOLUME_SCALE = 0.5F;
	private static final float ITCHY_PITCH_SCALE = 0.5F;

	private static final float SLOWITCHY_VOLUME_SCALE = 0.75F;
	private static final float SLOWITCHY_PITCH_SCALE = 0.75F;

	private static final float SCRATCH_VOLUME_SCALE = 0.75F;
	private static final float SCRATCH_PITCH_SCALE = 0.75F;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a server-side Level runs the machine; any other accessor returns here, and the
		// later cast of world to Level depends on this check.
		if (world instanceof Level _level) {
			if (_level.isClientSide())
				return;
		} else {
			return;
		}

		// HeroDeerMasterProcedure runs on every server call, before this tag is read and even
		// while an attack is active.
		HeroDeerMasterProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);

		CompoundTag tag = entity.getPersistentData();
		long now = ((Level) world).getGameTime();

		// The spawn cue is tried on every call but only plays once its done key is unset and the
		// voice lock has expired, so it can arrive some ticks late.
		playSpawnItchyOnce(world, entity, tag, now);

		// A missing key reads as IDLE.
		int state = (int) tag.getDoubleOr("HeroAttackState", IDLE);

		if (state != IDLE) {
			runActiveAttack(world, entity, tag, now, state);
			return;
		}

		// Idle targeting searches around the passed x, y, z, while the active-attack routines
		// search around the entity's own position.
		LivingEntity target = getTarget(world, entity, x, y, z);
		if (!(target instanceof Player))
			return;

		if (entity instanceof Mob mob)
			mob.setTarget(target);

		// A missing cooldown reads as 0, so an entity with none recorded may attack.
		long cooldownUntil = tag.getLong("HeroAttackCooldownUntil").orElse(0L);
		if (now < cooldownUntil)
			return;

		// Example: off cooldown with a player target, rolls happen at tickCount 10, 20, 30 and so
		// on, and each passes with chance one half.
		if (entity.tickCount % RANDOM_CHECK_EVERY_TICKS != 0)
			return;
		if (entity.getRandom().nextInt(RANDOM_ONE_IN) != 0)
			return;

		double distance = entity.distanceTo(target);
		int pickedAttack = pickRandomAttack(entity, tag, distance);
		if (pickedAttack == IDLE)
			return;

		startAttack(world, entity, tag, target, now, pickedAttack);
	}

	/**
	 * Plays the spawn voice line and its particle burst once; when it does play, it pushes the
	 * cooldown to at least 20 ticks ahead, leaving a later cooldown untouched.
	 */
	private static void playSpawnItchyOnce(LevelAccessor world, Entity entity, CompoundTag tag, long now) {
		boolean played = playVoiceSoundOnce(world, entity, tag, now, "HeroSpawnItchyDone", "cosmicdecor:herodeer.entity.voice.itchy", 1.35F, 1.0F, ITCHY_VOLUME_SCALE, ITCHY_PITCH_SCALE, ITCHY_SOUND_LOCK_TICKS);
		if (!played)
			return;

		spawnParticles(world, ParticleTypes.CHERRY_LEAVES, entity.getX(), entity.getY() + 1.0, entity.getZ(), 35, 1.20, 0.80, 1.20, 0.08);
		spawnParticles(world, ParticleTypes.POOF, entity.getX(), entity.getY() + 0.8, entity.getZ(), 25, 0.70, 0.50, 0.70, 0.05);

		long existingCooldown = tag.getLong("HeroAttackCooldownUntil").orElse(0L);
		if (existingCooldown < now + 20L)
			tag.putLong("HeroAttackCooldownUntil", now + 20L);
	}

	/**
	 * Writes every key that runActiveAttack and the attack routines read, recording the target's
	 * position now as a fallback for calls when no target is found. Only HeroAttackState drives
	 * this class's state machine. The dig attack hides the entity and turns off its collision
	 * here, and finishAttack turns them back on.
	 */
	private static void startAttack(LevelAccessor world, Entity entity, CompoundTag tag, LivingEntity target, long now, int attack) {
		tag.putDouble("HeroAttackState", attack);
		tag.putDouble("HeroAttack", attack);
		tag.putLong("HeroAttackStartTick", now);
		tag.putDouble("HeroAttackHit", 0.0);
		tag.putDouble("HeroAttackReleased", 0.0);
		tag.putDouble("HeroAttackMoved", 0.0);
		tag.putDouble("HeroAttackTargetX", target.getX());
		tag.putDouble("HeroAttackTargetY", target.getY());
		tag.putDouble("HeroAttackTargetZ", target.getZ());

		if (entity instanceof Mob mob) {
			mob.getNavigation().stop();
			mob.setTarget(target);
			mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		}

		if (attack == FAR_ATTACK || attack == BUILDUP_ATTACK)
			entity.setGlowingTag(true);

		if (attack == DIG_ATTACK) {
			entity.setInvisible(true);
			entity.noPhysics = true;
		}

		playAttackSound(world, entity, attack, now);
	}

	/**
	 * Age comes from game time rather than a counter, so a missing start tick yields age 0.
	 * Navigation is stopped and the look kept on the target on every call, so the attack routines
	 * alone control movement.
	 */
	private static void runActiveAttack(LevelAccessor world, Entity entity, CompoundTag tag, long now, int state) {
		long startTick = tag.getLong("HeroAttackStartTick").orElse(now);
		int age = (int) (now - startTick);

		LivingEntity target = getTarget(world, entity, entity.getX(), entity.getY(), entity.getZ());
		if (entity instanceof Mob mob) {
			mob.getNavigation().stop();
			if (target != null) {
				mob.setTarget(target);
				mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
			}
		}

		if (state == CHARGE_ATTACK)
			runChargeAttack(world, entity, tag, now, age);
		else if (state == FAR_ATTACK)
			runFarAttack(world, entity, tag, now, age);
		else if (state == BUILDUP_ATTACK)
			runBuildupAttack(world, entity, tag, now, age);
		else if (state == DIG_ATTACK)
			runDigAttack(world, entity, tag, now, age);
		else
			finishAttack(entity, tag, now);
	}

	private static void runChargeAttack(LevelAccessor world, Entity entity, CompoundTag tag, long now, int age) {
		// During the first five ticks of age the entity is held still as a wind-up.
		if (age <= 5) {
			entity.setDeltaMovement(Vec3.ZERO);
			spawnParticles(world, ParticleTypes.CLOUD, entity.getX(), entity.getY() + 0.2, entity.getZ(), 12, 0.50, 0.10, 0.50, 0.03);
			return;
		}

		LivingEntity target = getTarget(world, entity, entity.getX(), entity.getY(), entity.getZ());
		double tx = tag.getDoubleOr("HeroAttackTargetX", entity.getX());
		double tz = tag.getDoubleOr("HeroAttackTargetZ", entity.getZ());
		// A live target steers the charge on each call; the stored start position is used only
		// when none is found.
		if (target != null) {
			tx = target.getX();
			tz = target.getZ();
		}

		Vec3 dir = horizontalDirection(entity.getX(), entity.getZ(), tx, tz);
		// horizontalDirection returns zero or a unit vector, so the entity moves 1.45 blocks per
		// tick horizontally and keeps its vertical speed; on top of the goal the previous velocity
		// is left as is.
		if (dir.lengthSqr() > 0.001)
			entity.setDeltaMovement(dir.x * 1.45, entity.getDeltaMovement().y, dir.z * 1.45);

		spawnParticles(world, ParticleTypes.CRIT, entity.getX(), entity.getY() + 0.5, entity.getZ(), 8, 0.35, 0.18, 0.35, 0.06);
		spawnParticles(world, ParticleTypes.CHERRY_LEAVES, entity.getX(), entity.getY() + 0.8, entity.getZ(), 3, 0.4, 0.2, 0.4, 0.03);

		// Only the first hit counts: a hit sets the flag and ends the attack at once, skipping the
		// duration check.
		if (tag.getDoubleOr("HeroAttackHit", 0.0) == 0.0) {
			int hits = damageNearbyPlayers(world, entity, entity.getX(), entity.getY() + 0.5, entity.getZ(), CHARGE_HIT_RADIUS, CHARGE_DAMAGE, 1.45);
			if (hits > 0) {
				tag.putDouble("HeroAttackHit", 1.0);
				spawnParticles(world, ParticleTypes.POOF, entity.getX(), entity.getY() + 0.5, entity.getZ(), 24, 0.70, 0.50, 0.70, 0.07);
				finishAttack(entity, tag, now);
				return;
			}
		}

		if (age >= CHARGE_DURATION)
			finishAttack(entity, tag, now);
	}

	private static void runFarAttack(LevelAccessor world, Entity entity, CompoundTag tag, long now, int age) {
		// Velocity is zeroed and the glow reapplied on every call, holding the entity in place
		// until finishAttack clears the glow.
		entity.setDeltaMovement(Vec3.ZERO);
		entity.setGlowingTag(true);

		LivingEntity target = getTarget(world, entity, entity.getX(), entity.getY(), entity.getZ());
		// The beam starts at three quarters of the entity's height and ends at the target's
		// mid-height, which follows the live target until release.
		Vec3 start = entity.position().add(0.0, entity.getBbHeight() * 0.75, 0.0);
		Vec3 end = getStoredOrLiveTargetCenter(tag, target, entity);

		spawnParticles(world, ParticleTypes.SOUL_FIRE_FLAME, entity.getX(), entity.getY() + entity.getBbHeight() * 0.8, entity.getZ(), 6, 0.30, 0.30, 0.30, 0.02);
		// Before release the warning beam is drawn on ages divisible by four, with points 0.8
		// apart.
		if (age < FAR_RELEASE_TICK && age % 4 == 0)
			spawnBeam(world, start, end, ParticleTypes.CHERRY_LEAVES, 0.80);

		// Release fires once, on the first call at or after age 20; the flag keeps later calls up
		// to FAR_DURATION from firing again.
		if (age >= FAR_RELEASE_TICK && tag.getDoubleOr("HeroAttackReleased", 0.0) == 0.0) {
			tag.putDouble("HeroAttackReleased", 1.0);
			spawnBeam(world, start, end, ParticleTypes.SOUL_FIRE_FLAME, 0.35);
			spawnBeam(world, start, end, ParticleTypes.CRIT, 0.45);
			spawnParticles(world, ParticleTypes.POOF, end.x, end.y, end.z, 30, 1.3, 0.8, 1.3, 0.08);
			spawnParticles(world, ParticleTypes.CHERRY_LEAVES, end.x, end.y + 0.5, end.z, 35, 1.8, 1.0, 1.8, 0.1);
			damagePlayersAlongBeam(world, entity, start, end, FAR_BEAM_RADIUS, FAR_DAMAGE, 1.15);
		}

		if (age >= FAR_DURATION)
			finishAttack(entity, tag, now);
	}

	private static void runBuildupAttack(LevelAccessor world, Entity entity, CompoundTag tag, long now, int age) {
		entity.setDeltaMovement(Vec3.ZERO);
		entity.setGlowingTag(true);

		LivingEntity target = getTarget(world, entity, entity.getX(), entity.getY(), entity.getZ());
		// The blast center follows the live target on each call, so moving away before release
		// does not escape it; if the target is lost, the stored start position lifted one block is
		// used.
		Vec3 blastCenter = getStoredOrLiveTargetCenter(tag, target, entity);

		spawnParticles(world, ParticleTypes.CAMPFIRE_COSY_SMOKE, entity.getX(), entity.getY() + 0.5, entity.getZ(), 7, 0.90, 0.28, 0.90, 0.025);
		spawnParticles(world, ParticleTypes.SOUL_FIRE_FLAME, entity.getX(), entity.getY() + entity.getBbHeight() * 0.70, entity.getZ(), 4, 0.45, 0.45, 0.45, 0.025);

		if (age % 5 == 0) {
			spawnParticles(world, ParticleTypes.CHERRY_LEAVES, blastCenter.x, blastCenter.y + 0.5, blastCenter.z, 8, 1.3, 0.7, 1.3, 0.06);
			spawnParticles(world, ParticleTypes.SMOKE, blastCenter.x, blastCenter.y + 0.2, blastCenter.z, 6, 1.1, 0.3, 1.1, 0.03);
		}

		// This cue shares HERO_SOUND_SLOWITCHY_DONE with the far and buildup start sounds, so it
		// plays only if that key is still unset and the voice lock has passed.
		if (age == 35)
			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_SLOWITCHY_DONE, "cosmicdecor:herodeer.entity.voice.slowitchy", 1.20F, 0.65F, SLOWITCHY_VOLUME_SCALE, SLOWITCHY_PITCH_SCALE, SLOWITCHY_SOUND_LOCK_TICKS);

		if (age >= BUILDUP_RELEASE_TICK && tag.getDoubleOr("HeroAttackReleased", 0.0) == 0.0) {
			tag.putDouble("HeroAttackReleased", 1.0);
			spawnParticles(world, ParticleTypes.EXPLOSION, blastCenter.x, blastCenter.y + 0.7, blastCenter.z, 3, 0.5, 0.3, 0.5, 0.0);
			spawnParticles(world, ParticleTypes.POOF, blastCenter.x, blastCenter.y + 0.8, blastCenter.z, 60, 3.0, 1.1, 3.0, 0.10);
			spawnParticles(world, ParticleTypes.SOUL_FIRE_FLAME, blastCenter.x, blastCenter.y + 0.8, blastCenter.z, 45, 2.4, 0.8, 2.4, 0.07);
			spawnParticles(world, ParticleTypes.CHERRY_LEAVES, blastCenter.x, blastCenter.y + 1.0, blastCenter.z, 55, 3.0, 1.4, 3.0, 0.12);
			// Each player within 10 blocks of the center, measured to the feet, takes 10 damage
			// and knockback 1.9 outward from the center.
			damageNearbyPlayers(world, entity, blastCenter.x, blastCenter.y + 0.5, blastCenter.z, BUILDUP_BLAST_RADIUS, BUILDUP_DAMAGE, 1.90);
		}

		if (age >= BUILDUP_DURATION)
			finishAttack(entity, tag, now);
	}

	private static void runDigAttack(LevelAccessor world, Entity entity, CompoundTag tag, long now, int age) {
		// Before DIG_POP_TICK, invisibility and noPhysics are reapplied every tick until the pop
		// turns them off.
		if (age < DIG_POP_TICK) {
			entity.setInvisible(true);
			entity.noPhysics = true;
		}

		if (age < DIG_TELEPORT_TICK) {
			// The entity sinks at 0.04 blocks per tick while collision is off.
			entity.setDeltaMovement(0.0, -0.04, 0.0);

			spawnParticles(world, ParticleTypes.CAMPFIRE_COSY_SMOKE, entity.getX(), entity.getY() + 0.15, entity.getZ(), 12, 0.60, 0.12, 0.60, 0.03);
			spawnParticles(world, ParticleTypes.POOF, entity.getX(), entity.getY() + 0.1, entity.getZ(), 6, 0.5, 0.12, 0.5, 0.025);
			return;
		}

		// Younger ages returned above, so only the Moved flag gates this one-time teleport.
		if (age >= DIG_TELEPORT_TICK && tag.getDoubleOr("HeroAttackMoved", 0.0) == 0.0) {
			tag.putDouble("HeroAttackMoved", 1.0);

			LivingEntity target = getTarget(world, entity, entity.getX(), entity.getY(), entity.getZ());
			double tx = tag.getDoubleOr("HeroAttackTargetX", entity.getX());
			double ty = tag.getDoubleOr("HeroAttackTargetY", entity.getY());
			double tz = tag.getDoubleOr("HeroAttackTargetZ", entity.getZ());

			if (target != null) {
				// The destination is two blocks behind the target along its horizontal facing.
				// Example: a target at x 10, z 10 looking along +z gives tx 10, tz 8 before the
				// jitter.
				Vec3 look = target.getLookAngle();
				Vec3 flatLook = new Vec3(look.x, 0.0, look.z);
				// Looking nearly straight up or down leaves almost no horizontal part, so +x is
				// used rather than normalizing a near-zero vector.
				if (flatLook.lengthSqr() < 0.001)
					flatLook = new Vec3(1.0, 0.0, 0.0);
				flatLook = flatLook.normalize();

				tx = target.getX() - flatLook.x * 2.0;
				ty = target.getY();
				tz = target.getZ() - flatLook.z * 2.0;
			}

			// nextDouble lies in [0, 1), so each axis shifts by up to 0.4 blocks either way.
			tx += (entity.getRandom().nextDouble() - 0.5) * 0.8;
			tz += (entity.getRandom().nextDouble() - 0.5) * 0.8;

			entity.setPos(tx, ty, tz);
			entity.setDeltaMovement(Vec3.ZERO);

			spawnParticles(world, ParticleTypes.CAMPFIRE_COSY_SMOKE, tx, ty + 0.2, tz, 28, 1.1, 0.2, 1.1, 0.045);
			spawnParticles(world, ParticleTypes.SMOKE, tx, ty + 0.2, tz, 20, 1.0, 0.2, 1.0, 0.04);
		}

		// Between the teleport and the pop the entity waits motionless and hidden.
		if (age < DIG_POP_TICK) {
			entity.setDeltaMovement(Vec3.ZERO);
			spawnParticles(world, ParticleTypes.SMOKE, entity.getX(), entity.getY() + 0.2, entity.getZ(), 10, 0.6, 0.12, 0.6, 0.025);
			return;
		}

		// The pop happens once: physics and visibility return, the entity is thrown upward at
		// 0.85, and players within 5.2 blocks of its new position take 9 damage.
		if (age >= DIG_POP_TICK && tag.getDoubleOr("HeroAttackReleased", 0.0) == 0.0) {
			tag.putDouble("HeroAttackReleased", 1.0);
			entity.noPhysics = false;
			entity.setInvisible(false);
			entity.setDeltaMovement(0.0, 0.85, 0.0);

			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_SCRATCH_DONE, "cosmicdecor:herodeer.entity.voice.scratch", 1.25F, 0.85F, SCRATCH_VOLUME_SCALE, SCRATCH_PITCH_SCALE, SCRATCH_SOUND_LOCK_TICKS);

			spawnParticles(world, ParticleTypes.EXPLOSION, entity.getX(), entity.getY() + 0.5, entity.getZ(), 2, 0.3, 0.25, 0.3, 0.0);
			spawnParticles(world, ParticleTypes.POOF, entity.getX(), entity.getY() + 0.5, entity.getZ(), 50, 1.8, 0.8, 1.8, 0.10);
			spawnParticles(world, ParticleTypes.CAMPFIRE_COSY_SMOKE, entity.getX(), entity.getY() + 0.3, entity.getZ(), 35, 1.5, 0.35, 1.5, 0.06);
			spawnParticles(world, ParticleTypes.CHERRY_LEAVES, entity.getX(), entity.getY() + 0.8, entity.getZ(), 35, 1.8, 0.8, 1.8, 0.10);

			damageNearbyPlayers(world, entity, entity.getX(), entity.getY() + 0.5, entity.getZ(), DIG_POP_RADIUS, DIG_DAMAGE, 1.55);
		}

		if (age >= DIG_DURATION)
			finishAttack(entity, tag, now);
	}

	// =========================================================
	// FINISH + PICK
	// =========================================================

	private static void finishAttack(Entity entity, CompoundTag tag, long now) {
		// The finished id is kept as HeroLastAttack so pickRandomAttack can avoid repeating it; an
		// IDLE state leaves the previous record in place.
		int oldState = (int) tag.getDoubleOr("HeroAttackState", IDLE);
		if (oldState > IDLE)
			tag.putDouble("HeroLastAttack", oldState);

		tag.putDouble("HeroAttackState", IDLE);
		tag.putDouble("HeroAttack", IDLE);
		// The cooldown counts from the finishing tick, so the next attack can start no earlier
		// than 25 ticks later.
		tag.putLong("HeroAttackCooldownUntil", now + SPECIAL_COOLDOWN_TICKS);
		tag.remove("HeroAttackStartTick");
		tag.remove("HeroAttackHit");
		tag.remove("HeroAttackReleased");
		tag.remove("HeroAttackMoved");
		tag.remove("HeroAttackTargetX");
		tag.remove("HeroAttackTargetY");
		tag.remove("HeroAttackTargetZ");

		// Collision, visibility and glow are reset whichever attack ran, undoing the far, buildup
		// and dig changes.
		entity.noPhysics = false;
		entity.setInvisible(false);
		entity.setGlowingTag(false);
	}

	/**
	 * Gathers the attacks whose distance band contains the distance, then drops the last attack if
	 * another choice remains. Example: at distance 4, charge, buildup and dig qualify; if the last
	 * was dig, charge and buildup each get chance one half. Beyond 48 no band matches and IDLE is
	 * returned.
	 */
	private static int pickRandomAttack(Entity entity, CompoundTag tag, double distance) {
		List<Integer> choices = new ArrayList<>();
		if (canUseAttack(tag, CHARGE_ATTACK) && distance <= 22.0)
			choices.add(CHARGE_ATTACK);
		if (canUseAttack(tag, FAR_ATTACK) && distance >= 5.0 && distance <= SEARCH_RANGE)
			choices.add(FAR_ATTACK);
		if (canUseAttack(tag, BUILDUP_ATTACK) && distance <= 34.0)
			choices.add(BUILDUP_ATTACK);
		if (canUseAttack(tag, DIG_ATTACK) && distance >= 3.0 && distance <= 42.0)
			choices.add(DIG_ATTACK);

		if (choices.isEmpty())
			return IDLE;
		int lastAttack = (int) tag.getDoubleOr("HeroLastAttack", IDLE);
		if (choices.size() > 1 && choices.contains(lastAttack))
			choices.remove((Integer) lastAttack);
		return choices.get(entity.getRandom().nextInt(choices.size()));
	}

	/**
	 * Returns true for every attack, so only the distance bands restrict the choices.
	 */
	private static boolean canUseAttack(CompoundTag tag, int attack) {
		return true;
	}

	// =========================================================
	// TARGETING / MATH
	// =========================================================

	private static LivingEntity getTarget(LevelAccessor world, Entity entity, double x, double y, double z) {
		// The mob's own target is kept if it is a living player not in creative or spectator mode;
		// otherwise the nearest such player around the point is used, or null if none.
		if (entity instanceof Mob mob) {
			LivingEntity target = mob.getTarget();
			if (target instanceof Player player && target.isAlive() && !player.isCreative() && !player.isSpectator())
				return target;
		}
		return findNearestPlayer(world, x, y, z, SEARCH_RANGE);
	}

	private static Player findNearestPlayer(LevelAccessor world, double x, double y, double z, double range) {
		// AABB.ofSize takes full widths, so a range of 48 covers 24 blocks each way; sorting by
		// squared distance picks the closest candidate.
		return world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), range, range, range), player -> player.isAlive() && !player.isCreative() && !player.isSpectator()).stream().sorted(Comparator.comparingDouble(player -> player.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}

	private static Vec3 getStoredOrLiveTargetCenter(CompoundTag tag, LivingEntity target, Entity entity) {
		// The live target's mid-height is preferred; the fallback is the recorded feet position
		// lifted by one block.
		if (target != null)
			return target.position().add(0.0, target.getBbHeight() * 0.5, 0.0);

		return new Vec3(tag.getDoubleOr("HeroAttackTargetX", entity.getX()), tag.getDoubleOr("HeroAttackTargetY", entity.getY()) + 1.0, tag.getDoubleOr("HeroAttackTargetZ", entity.getZ()));
	}

	private static Vec3 horizontalDirection(double fromX, double fromZ, double toX, double toZ) {
		Vec3 dir = new Vec3(toX - fromX, 0.0, toZ - fromZ);
		// Points closer than about 0.03 blocks give zero rather than normalizing a near-zero
		// vector.
		if (dir.lengthSqr() < 0.001)
			return Vec3.ZERO;
		return dir.normalize();
	}

	// =========================================================
	// SOUNDS
	// =========================================================

	private static void playAttackSound(LevelAccessor world, Entity entity, int attack, long now) {
		CompoundTag tag = entity.getPersistentData();

		// Each attack's start sound passes the once-per-key gate, so it is silent on later uses of
		// that attack while the key remains set.
		if (attack == CHARGE_ATTACK)
			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_ITCHY_DONE, "cosmicdecor:herodeer.entity.voice.itchy", 1.20F, 1.05F, ITCHY_VOLUME_SCALE, ITCHY_PITCH_SCALE, ITCHY_SOUND_LOCK_TICKS);
		else if (attack == FAR_ATTACK)
			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_SLOWITCHY_DONE, "cosmicdecor:herodeer.entity.voice.slowitchy", 1.35F, 1.05F, SLOWITCHY_VOLUME_SCALE, SLOWITCHY_PITCH_SCALE, SLOWITCHY_SOUND_LOCK_TICKS);
		else if (attack == BUILDUP_ATTACK)
			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_SLOWITCHY_DONE, "cosmicdecor:herodeer.entity.voice.slowitchy", 1.35F, 0.75F, SLOWITCHY_VOLUME_SCALE, SLOWITCHY_PITCH_SCALE, SLOWITCHY_SOUND_LOCK_TICKS);
		else if (attack == DIG_ATTACK)
			playVoiceSoundOnce(world, entity, tag, now, HERO_SOUND_SCRATCH_DONE, "cosmicdecor:herodeer.entity.voice.scratch", 1.25F, 0.85F, SCRATCH_VOLUME_SCALE, SCRATCH_PITCH_SCALE, SCRATCH_SOUND_LOCK_TICKS);
	}

	/**
	 * Returns false with no side effects if the line already played or the voice lock is held;
	 * otherwise marks the key, takes the lock for lockTicks and plays with the scaled volume and a
	 * pitch of at least 0.1.
	 */
	private static boolean playVoiceSoundOnce(LevelAccessor world, Entity entity, CompoundTag tag, long now, String soundDoneKey, String sound, float volume, float pitch, float volumeScale, float pitchScale, long lockTicks) {
		if (tag.getDoubleOr(soundDoneKey, 0.0) != 0.0)
			return false;
		long busyUntil = tag.getLong(HERO_VOICE_BUSY_UNTIL).orElse(0L);
		if (now < busyUntil)
			return false;

		tag.putDouble(soundDoneKey, 1.0);
		tag.putLong(HERO_VOICE_BUSY_UNTIL, now + lockTicks);
		playSound(world, entity, sound, volume * volumeScale, Math.max(0.1F, pitch * pitchScale));
		return true;
	}

	private static void playSound(LevelAccessor world, Entity entity, String sound, float volume, float pitch) {
		// A null player argument plays the sound for all nearby listeners, at the block containing
		// the entity, in the hostile category.
		if (world instanceof Level level && !level.isClientSide())
			level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse(sound)), SoundSource.HOSTILE, volume, pitch);
	}

	// =========================================================
	// DAMAGE / PARTICLES
	// =========================================================

	private static void spawnBeam(LevelAccessor world, Vec3 start, Vec3 end, ParticleOptions particle, double spacing) {
		// Places particles every spacing blocks from start toward end. Example: a 10-block beam at
		// spacing 0.8 gives points at 0, 0.8, up to 9.6, thirteen points of two particles each.
		Vec3 diff = end.subtract(start);
		double length = diff.length();
		if (length < 0.001)
			return;
		Vec3 dir = diff.normalize();
		for (double d = 0.0; d <= length; d += spacing) {
			Vec3 pos = start.add(dir.scale(d));
			spawnParticles(world, particle, pos.x, pos.y, pos.z, 2, 0.1, 0.1, 0.1, 0.0);
		}
	}

	private static int damagePlayersAlongBeam(LevelAccessor world, Entity attacker, Vec3 start, Vec3 end, double radius, float damage, double knockback) {
		int hits = 0;
		// A box around the segment padded by the radius gathers candidates cheaply; the exact test
		// then uses each player's mid-height distance to the segment, giving a capsule-shaped hit
		// area.
		double minX = Math.min(start.x, end.x) - radius;
		double minY = Math.min(start.y, end.y) - radius;
		double minZ = Math.min(start.z, end.z) - radius;
		double maxX = Math.max(start.x, end.x) + radius;
		double maxY = Math.max(start.y, end.y) + radius;
		double maxZ = Math.max(start.z, end.z) + radius;
		AABB box = new AABB(minX, minY, minZ, maxX, maxY, maxZ);

		for (Player player : world.getEntitiesOfClass(Player.class, box, p -> p.isAlive() && !p.isCreative() && !p.isSpectator())) {
			Vec3 center = player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
			if (distanceToSegmentSqr(center, start, end) <= radius * radius) {
				player.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), attacker), damage);
				// Knockback points away from the attacker; its y part is dropped after normalizing
				// and replaced by a fixed 0.30 lift. Example: an offset of 3, 0, 4 normalizes to
				// 0.6, 0, 0.8 and at 1.15 adds 0.69 and 0.92 horizontally.
				Vec3 away = player.position().subtract(attacker.position());
				// A player at the attacker's exact position gets a straight-up direction, so only
				// the 0.30 lift applies.
				if (away.lengthSqr() < 0.001)
					away = new Vec3(0.0, 0.2, 0.0);
				Vec3 push = away.normalize().scale(knockback);
				player.setDeltaMovement(player.getDeltaMovement().add(push.x, 0.30, push.z));
				hits++;
			}
		}
		return hits;
	}

	private static double distanceToSegmentSqr(Vec3 point, Vec3 start, Vec3 end) {
		Vec3 segment = end.subtract(start);
		double lengthSqr = segment.lengthSqr();
		if (lengthSqr < 0.001)
			return point.distanceToSqr(start);
		// t is the point's projection onto the segment as a fraction of its length, clamped to the
		// endpoints. Example: start 0,0,0, end 10,0,0 and point 4,3,0 give t 0.4, closest 4,0,0
		// and squared distance 9, outside a 2.6 radius whose square is 6.76.
		double t = point.subtract(start).dot(segment) / lengthSqr;
		if (t < 0.0)
			t = 0.0;
		else if (t > 1.0)
			t = 1.0;
		Vec3 closest = start.add(segment.scale(t));
		return point.distanceToSqr(closest);
	}

	private static int damageNearbyPlayers(LevelAccessor world, Entity attacker, double x, double y, double z, double radius, float damage, double knockback) {
		int hits = 0;
		// The box spans the full diameter, and the sphere test then trims its corners.
		for (Player player : world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), radius * 2.0, radius * 2.0, radius * 2.0), p -> p.isAlive() && !p.isCreative() && !p.isSpectator())) {
			if (player.distanceToSqr(x, y, z) <= radius * radius) {
				player.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), attacker), damage);
				// Push is away from the blast center rather than the attacker, with a 0.35 lift.
				Vec3 away = player.position().subtract(new Vec3(x, y, z));
				if (away.lengthSqr() < 0.001)
					away = new Vec3(0.0, 0.2, 0.0);
				Vec3 push = away.normalize().scale(knockback);
				player.setDeltaMovement(player.getDeltaMovement().add(push.x, 0.35, push.z));
				hits++;
			}
		}
		return hits;
	}

	private static void spawnParticles(LevelAccessor world, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// sendParticles sends the particles from the server to clients; on any other accessor
		// nothing is spawned.
		if (world instanceof ServerLevel serverLevel)
			serverLevel.sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
	}
}
