/*
 * A hostile lava fish that swims only in lava, using its own move control and travel physics. Out
 * of lava it bounces and takes dry-out damage each second; in water it freezes and slows. Its
 * goals share state through the entity's fields. aiStep counts lavaBreathTimer and sets
 * nextSurfaceSeek, which the surface goal reads and resets. hurtServer sets provokedTicks and the
 * target, which the bite goal and the lava laser use, and aiStep decays or clears them. Every goal
 * only calls setWantedPosition, which LavaFishMoveControl turns into speed and a push, and travel
 * then applies that movement.
 */
package net.mcreator.cosmicdecor.entity;

import java.util.EnumSet;

import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class StrawberrySwordFishEntity extends Monster {
	/**
	 * Started on every client tick in tick(), so this animation loops for the whole life of the
	 * entity.
	 */
	public final AnimationState animationState0 = new AnimationState();
	/**
	 * Ticks spent in lava since the last surface visit; aiStep increments it and
	 * LavaSurfaceBreathGoal.stop resets it to 0.
	 */
	private int lavaBreathTimer = 0;
	/**
	 * Number of lava ticks before the next surface visit; 0 means not yet chosen, and aiStep picks
	 * 200..449 on the first lava tick.
	 */
	private int nextSurfaceSeek = 0;
	/**
	 * Server-only count of ticks out of lava; it wraps back to 0 at 20, when one point of dry-out
	 * damage is dealt.
	 */
	private int dryOutTimer = 0;
	/**
	 * Set to 200 by a landed player hit, counted down on the server in aiStep, and zeroed when the
	 * target is dropped.
	 */
	private int provokedTicks = 0;

	public StrawberrySwordFishEntity(EntityType<StrawberrySwordFishEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		// A malus of 0 lets lava cells be used without penalty, while -1 marks water cells as
		// blocked for pathfinding.
		setPathfindingMalus(PathType.LAVA, 0.0F);
		setPathfindingMalus(PathType.WATER, -1.0F);
		// Replaces the default controller, so the setWantedPosition calls made by the goals drive
		// lava swimming.
		this.moveControl = new LavaFishMoveControl(this);
		clearFire();
	}

	public boolean isProvoked() {
		// Both checks are needed, because the target can be cleared elsewhere, for example by the
		// HurtByTargetGoal, while the timer still runs.
		return provokedTicks > 0 && getTarget() != null;
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// The goals never request paths and steer through the move control instead; navigation is
		// only ever stopped, in tick and aiStep.
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	public SoundEvent getAmbientSound() {
		// Plays a sound on about 40% of the calls; returning null means no ambient sound that
		// time.
		if (Math.random() < 0.4) {
			return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:strawberryswordfish.entity.ambient"));
		}
		return null;
	}

	@Override
	protected void registerGoals() {
		// Lower numbers win, and all four goals claim MOVE, so a running higher-priority goal
		// excludes the lower ones. The surface, bobber and cruise goals need no target, while the
		// bite goal needs one, so a target switches the fish from the passive goals to biting.
		this.goalSelector.addGoal(0, new LavaSurfaceBreathGoal(this)); // Strider-achtig: af en toe naar lava-oppervlak
		this.goalSelector.addGoal(1, new LavaRetaliationBiteGoal(this)); // Bijten na provocatie
		this.goalSelector.addGoal(2, new LavaChaseBobberGoal(this)); // Kan aantrekkelijk wezen voor vissers, maar niet agressief.
		this.goalSelector.addGoal(3, new RandomLavaCruiseGoal(this, 1.0)); // Passieve slinger-cruise
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this) {
			@Override
			public boolean canUse() {
				// Retaliation targets are only picked in lava; outside lava aiStep would clear
				// them on the next tick anyway.
				return super.canUse() && StrawberrySwordFishEntity.this.isInLava();
			}
		});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// SWIM_SPEED feeds the move control formula: at modifier 1.0 the speed is
		// 1.0*0.25*(0.35+0.65*1.5) = 0.25*1.325 = 0.33125.
		return Monster.createMobAttributes().add(Attributes.MAX_HEALTH, 14).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 4).add(NeoForgeMod.SWIM_SPEED, 1.5);
	}

	// Ook vuur/lava-brand uitschakelen: we zijn immuun voor fire-tick-schade.
	@Override
	public boolean fireImmune() {
		return true;
	}

	@Override
	public boolean hurtServer(net.minecraft.server.level.ServerLevel level, net.minecraft.world.damagesource.DamageSource ds, float amount) {
		// Immunity: fire/lava/fall
		if (ds.is(net.minecraft.world.damagesource.DamageTypes.IN_FIRE) || ds.is(net.minecraft.world.damagesource.DamageTypes.ON_FIRE) || ds.is(net.minecraft.world.damagesource.DamageTypes.LAVA)
				|| ds.is(net.minecraft.world.damagesource.DamageTypes.FALL)) {
			// Returning false drops the hit entirely, so fire, lava and falls neither hurt the
			// fish nor provoke it.
			return false;
		}
		// Only hits that actually landed (damaged == true) provoke. 200 ticks is 10 seconds at 20
		// ticks per second.
		boolean damaged = super.hurtServer(level, ds, amount);
		// Raakt een speler de vis, wordt ze provoked; in lava kiest ze de speler als doel.
		var attacker = ds.getEntity();
		// Hits from non-players can still make the HurtByTargetGoal pick a target, but
		// provokedTicks stays 0. isProvoked is then false, so neither the bite nor the laser
		// fires.
		if (damaged && attacker instanceof net.minecraft.world.entity.player.Player p) {
			// Provocation ~10s = 200 ticks, aangewakkerd door speler-attack
			this.provokedTicks = 200;
			// The target is only set in lava; outside lava aiStep clears it again every tick.
			if (this.isInLava()) {
				this.setTarget(p);
			}
		}
		return damaged;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			this.animationState0.animateWhen(true, this.tickCount);
		}
		// In water bevriest ze langzaam en remt ze sterk af.
		if (this.isInWater()) {
			// The frozen counter rises by 5 on each tick spent in water.
			this.setTicksFrozen(this.getTicksFrozen() + 5);
			// Velocity keeps 20% per tick, for example 0.5, then 0.1, then 0.02, so the fish
			// nearly stops within a few ticks.
			this.setDeltaMovement(this.getDeltaMovement().multiply(0.2, 0.2, 0.2));
			this.getNavigation().stop();
		}
		// Brandt niet, ongeacht status.
		if (this.isOnFire()) {
			this.clearFire();
		}
	}

	@Override
	public void aiStep() {
		// Provocatie countdown
		if (!this.level().isClientSide() && this.provokedTicks > 0) {
			// Only the server counts down, since only hurtServer ever sets the timer.
			this.provokedTicks--;
		}
		// Deaggro bij grote afstand (>4 blokken) en reset provocatie
		if (this.getTarget() != null) {
			double distSq = this.distanceToSqr(this.getTarget());
			// 16 is 4 squared: a target 5 blocks away gives 25 > 16 and is dropped. This applies
			// to any target, including one chosen by the HurtByTargetGoal.
			if (distSq > 16.0) {
				this.setTarget(null);
				this.provokedTicks = 0;
			}
		}

		// Buiten lava: uitdrogen + bounce.
		if (!this.isInLava()) {
			// Clearing the target and provocation every tick out of lava keeps the bite goal and
			// the laser from running on land.
			this.setTarget(null);
			this.provokedTicks = 0;
			this.getNavigation().stop();
			if (this.onGround() && this.verticalCollision) {
				Vec3 v = this.getDeltaMovement();
				// A grounded fish with a vertical collision is thrown up by 0.4 with a random
				// sideways nudge of up to ±0.05 per axis, so it flops about.
				this.setDeltaMovement(v.add((random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4F, ((random.nextFloat() * 2.0F - 1.0F) * 0.05F)));
				this.setOnGround(false);
				this.hasImpulse = true;
			}
			if (!this.level().isClientSide()) {
				this.dryOutTimer++;
				if (this.dryOutTimer >= 20) {
					this.dryOutTimer = 0;
					// 1 echte schade per seconde (20 ticks)
					try {
						// Both branches deal dry-out damage; the second only runs if the first
						// throws.
						this.hurt(this.damageSources().dryOut(), 1.0F);
					} catch (Throwable ignored) {
						this.hurt(this.damageSources().source(net.minecraft.world.damagesource.DamageTypes.DRY_OUT), 1.0F);
					}
				}
			}
		} else {
			// In lava -> reset dry-out timer en initieer ademhalingscyclus
			this.dryOutTimer = 0;
			// The timer grows only on lava ticks. Once set, nextSurfaceSeek stays non-zero, so
			// this branch only fills it when the surface goal's stop has not yet replaced it.
			this.lavaBreathTimer++;
			if (this.nextSurfaceSeek == 0) {
				this.nextSurfaceSeek = 200 + this.random.nextInt(250); // ~10-22s
			}
		}

		// Wanneer vis in lava is en geprovoceerd wordt, toon af en toe een lava-laser naar het doel
		if (!this.level().isClientSide() && this.isInLava() && this.isProvoked() && (Object) this.getTarget() instanceof LivingEntity le && this.random.nextInt(80) == 0) { // ~elke 4 sec kans
			shootLavaLaser((net.minecraft.server.level.ServerLevel) this.level(), le);
		}
		// Runs after the custom logic, so the goal selectors ticked inside it see this tick's
		// cleared target and provocation.
		super.aiStep();
	}

	@Override
	public void travel(Vec3 travelVector) {
		// Eigen zwembeweging in lava; elders de standaardbeweging.
		if (this.isEffectiveAi() && this.isInLava()) {
			// Input is added at 0.02, then the fish moves and is damped by 0.92 horizontally and
			// 0.9 vertically; unpushed horizontal speed decays 0.1, 0.092, 0.0846.
			this.moveRelative(0.02F, travelVector);
			this.move(MoverType.SELF, this.getDeltaMovement());
			Vec3 v = this.getDeltaMovement();
			this.setDeltaMovement(v.multiply(0.92, 0.9, 0.92));
			// Zacht terugzinken als geen doelpositie
			if (!this.getMoveControl().hasWanted()) {
				// With no wanted position, each tick computes v*0.9 - 0.003, which settles at a
				// sink speed of 0.03 blocks per tick.
				this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.003, 0.0));
			}
		} else {
			// Outside lava, or when this side does not run the AI, vanilla movement with its
			// gravity and drag applies.
			super.travel(travelVector);
		}
	}

	/**
	 * Draws a particle line between the mid-heights of both bodies, then deals 1 mob-attack damage
	 * on every shot.
	 */
	private void shootLavaLaser(net.minecraft.server.level.ServerLevel level, LivingEntity target) {
		Vec3 from = this.position().add(0, this.getBbHeight() * 0.5, 0);
		Vec3 to = target.position().add(0, target.getBbHeight() * 0.5, 0);
		Vec3 dir = to.subtract(from);
		double len = dir.length();
		// When the two points overlap there is no direction to scale, so nothing is drawn and no
		// damage is dealt.
		if (len < 0.001)
			return;
		// The step has unit length when len ≥ 1. When len < 1, (int)len is 0 and the loop draws
		// nothing. For len 3.7, particles appear at 1, 2 and 3 blocks from the fish.
		Vec3 step = dir.scale(1.0 / Math.max(1.0, len));
		// Laser: toon lava-partikels per blok afstand
		Vec3 p = from;
		for (int i = 0; i < (int) len; i++) {
			p = p.add(step);
			level.sendParticles(net.minecraft.core.particles.ParticleTypes.LAVA, p.x, p.y, p.z, 1, 0, 0, 0, 0);
		}
		// 1 schade
		target.hurt(this.damageSources().mobAttack(this), 1.0F);
	}

	@Override
	protected void dropCustomDeathLoot(net.minecraft.server.level.ServerLevel serverLevel, net.minecraft.world.damagesource.DamageSource source, boolean recentlyHitIn) {
		super.dropCustomDeathLoot(serverLevel, source, recentlyHitIn);
		// One juicy strawberry drops every time; nextFloat lies in [0,1), so the blade drops on
		// about 10% of deaths.
		this.spawnAtLocation(serverLevel, new ItemStack(CosmicdecorModItems.JUICY_STRAWBERRY.get()));
		if (this.random.nextFloat() < 0.10F) {
			this.spawnAtLocation(serverLevel, new ItemStack(CosmicdecorModItems.ZOLT_SINGED_BLADE.get()));
		}
	}

	public static boolean checkLavaFishSpawnRules(EntityType<StrawberrySwordFishEntity> type, net.minecraft.world.level.LevelAccessor world, net.minecraft.world.entity.EntitySpawnReason reason,
			BlockPos pos, RandomSource random) {
		// Any accessor that is not a ServerLevel is rejected, so the entity lookups below always
		// have a server level.
		if (!(world instanceof net.minecraft.server.level.ServerLevel serverLevel))
			return false;
		// Alleen in de Nether.
		net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dim = serverLevel.dimension();
		if (dim != net.minecraft.world.level.Level.NETHER)
			return false;
		// Vereis dat de spawnpositie lava is en er lava boven zit.
		if (!world.getFluidState(pos).is(FluidTags.LAVA))
			return false;
		// Because the block above must also be lava, the spawn block is never the top of the lava.
		if (!world.getFluidState(pos.above()).is(FluidTags.LAVA))
			return false;
		// Té open oppervlak vermijden: moet door lava omsloten zijn.
		int lavaNeighbors = 0;
		// Of the six face neighbours, at least five must be lava. Since the block above is already
		// lava, at most one of the other five may be something else.
		for (BlockPos p : new BlockPos[] {pos.north(), pos.south(), pos.east(), pos.west(), pos.above(), pos.below()}) {
			if (world.getFluidState(p).is(FluidTags.LAVA))
				lavaNeighbors++;
		}
		if (lavaNeighbors < 5)
			return false; // bijna volledig omringd door lava

		// Vermijd spawnen te dicht bij Striders.
		double striderAvoid = 40.0;
		// AABB(pos) is one block, and inflating it by 40 gives an 81-block cube. Any live Strider
		// inside that cube blocks the spawn.
		if (!serverLevel.getEntitiesOfClass(net.minecraft.world.entity.monster.Strider.class, new AABB(pos).inflate(striderAvoid), net.minecraft.world.entity.Entity::isAlive).isEmpty())
			return false;

		// Beperk lokaal aantal vissen om overbevolking te voorkomen
		double radius = 32.0;
		// Counts live fish in a 65-block cube; 12 or more blocks the spawn.
		int nearby = serverLevel.getEntitiesOfClass(StrawberrySwordFishEntity.class, new AABB(pos).inflate(radius), net.minecraft.world.entity.Entity::isAlive).size();
		if (nearby >= 12)
			return false;

		return true;
	}

	/**
	 * Registers the IN_LAVA placement with the rule check above, and REPLACE overrides any
	 * placement registered earlier for this type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Alleen lava als placement.
		event.register(CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get(), SpawnPlacementTypes.IN_LAVA, Heightmap.Types.MOTION_BLOCKING, StrawberrySwordFishEntity::checkLavaFishSpawnRules,
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	// --- Custom MoveControl dat voortstuwing in lava geeft zoals bij vissen.
	static class LavaFishMoveControl extends MoveControl {
		private final StrawberrySwordFishEntity fish;

		LavaFishMoveControl(StrawberrySwordFishEntity fish) {
			super(fish);
			this.fish = fish;
		}

		@Override
		public void tick() {
			// Uitgeschakeld in water.
			if (this.fish.isInWater()) {
				// In water the fish gets no speed and no push, which adds to the braking in
				// tick().
				this.fish.setSpeed(0.0F);
				return;
			}
			// Without MOVE_TO, or outside lava, speed is set to 0 and the fish only drifts under
			// travel().
			if (this.operation == Operation.MOVE_TO && this.fish.isInLava()) {
				// Richting naar wanted pos
				double dx = this.wantedX - this.fish.getX();
				double dy = this.wantedY - this.fish.getY();
				double dz = this.wantedZ - this.fish.getZ();
				final double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
				// Stops at the target and avoids dividing by a near-zero distance.
				if (dist < 1.0e-5) {
					this.fish.setSpeed(0.0F);
					return;
				}
				double nx = dx / dist, ny = dy / dist, nz = dz / dist;
				// Yaw aanpassen
				float targetYaw = (float) (Mth.atan2(nz, nx) * (180F / (float) Math.PI)) - 90.0F;
				this.fish.setYRot(this.rotlerp(this.fish.getYRot(), targetYaw, 10.0F));
				this.fish.yBodyRot = this.fish.getYRot();
				this.fish.yHeadRot = this.fish.getYRot();
				// Pitch iets meesturen voor grotere y-veranderingen
				float targetPitch = (float) (-(Mth.atan2(ny, Math.sqrt(nx * nx + nz * nz)) * (180F / (float) Math.PI)));
				this.fish.setXRot(this.rotlerp(this.fish.getXRot(), targetPitch, 8.0F));
				// Zet snelheid
				float base = (float) this.fish.getAttributeValue(Attributes.MOVEMENT_SPEED);
				float swim = (float) this.fish.getAttributeValue(NeoForgeMod.SWIM_SPEED);
				// With the attributes from createAttributes, modifier 1.0 gives 0.33125 and the
				// bite approach's 1.35 gives about 0.447.
				float speed = (float) (this.speedModifier * base * (0.35F + 0.65F * swim));
				// Speed eases 15% toward the goal each tick: from 0 toward 0.33125 it is about
				// 0.0497 after one tick.
				this.fish.setSpeed(Mth.lerp(0.15F, this.fish.getSpeed(), speed));
				// Apply direct delta-movement update a beetje richting gewenste richting
				Vec3 v = this.fish.getDeltaMovement();
				// The direct push is speed*0.06, about 0.0199 per tick at 0.33125. It adds to the
				// input that travel() applies from the speed.
				Vec3 add = new Vec3(nx, ny, nz).scale(this.fish.getSpeed() * 0.06);
				this.fish.setDeltaMovement(v.add(add));
			} else {
				this.fish.setSpeed(0.0F);
			}
		}
	}

	static class RandomLavaCruiseGoal extends Goal {
		private final StrawberrySwordFishEntity fish;
		private final double speed;
		private int cooldown = 0;
		private double targetX, targetY, targetZ;

		RandomLavaCruiseGoal(StrawberrySwordFishEntity fish, double speed) {
			this.fish = fish;
			this.speed = speed;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// Cruising only runs with no target, so a target hands movement to the bite goal.
			return this.fish.isInLava() && this.fish.getTarget() == null;
		}

		@Override
		public boolean canContinueToUse() {
			return this.fish.isInLava() && this.fish.getTarget() == null;
		}

		@Override
		public void start() {
			this.cooldown = 0;
			pickNewTarget();
		}

		@Override
		public void tick() {
			if (!this.fish.isInLava())
				return;
			this.cooldown++;

			// Als dichtbij of na cooldown: kies nieuwe target.
			double dx = this.targetX - this.fish.getX();
			double dy = this.targetY - this.fish.getY();
			double dz = this.targetZ - this.fish.getZ();
			double dist2 = dx * dx + dy * dy + dz * dz;
			// dist2 < 2.5 means within about 1.58 blocks. After 120 ticks (6 s), a new point is
			// picked even if the old one was never reached.
			if (dist2 < 2.5 || this.cooldown > 120) {
				pickNewTarget();
				this.cooldown = 0;
			}
			// Sent on every tick, so the move control keeps this goal's point and speed rather
			// than a stale one.
			this.fish.getMoveControl().setWantedPosition(this.targetX, this.targetY, this.targetZ, this.speed);
		}

		private void pickNewTarget() {
			BlockPos origin = this.fish.blockPosition();
			RandomSource r = this.fish.getRandom();
			// Up to 12 random tries in a 17×9×17 box around the fish.
			for (int tries = 0; tries < 12; tries++) {
				int ox = r.nextInt(17) - 8; // -8..8
				int oy = r.nextInt(9) - 4; // -4..4
				int oz = r.nextInt(17) - 8; // -8..8
				BlockPos candidate = origin.offset(ox, oy, oz);
				if (this.fish.level().getFluidState(candidate).is(FluidTags.LAVA) && this.fish.level().getFluidState(candidate.above()).is(FluidTags.LAVA)) {
					// Prefereer posities met veel lava-omgeving (minder open ruimte, geen oppervlak).
					int lavaNeighbors = 0;
					// Same enclosure test as the spawn rule: the candidate and the block above
					// must be lava, and at least five of six neighbours too.
					for (BlockPos p : new BlockPos[] {candidate.north(), candidate.south(), candidate.east(), candidate.west(), candidate.above(), candidate.below()}) {
						if (this.fish.level().getFluidState(p).is(FluidTags.LAVA))
							lavaNeighbors++;
					}
					if (lavaNeighbors >= 5) {
						this.targetX = candidate.getX() + 0.5;
						this.targetY = candidate.getY() + 0.5;
						this.targetZ = candidate.getZ() + 0.5;
						return;
					}
				}
			}
			// Fallback: vooruit van huidige yaw
			Vec3 forward = this.fish.getLookAngle().scale(4.0);
			// Fallback: 4 blocks along the look direction horizontally, with a random vertical
			// offset in [-1, 1). This point is not checked for lava.
			this.targetX = this.fish.getX() + forward.x;
			this.targetY = this.fish.getY() + (r.nextDouble() - 0.5) * 2.0;
			this.targetZ = this.fish.getZ() + forward.z;
		}
	}

	/**
	 * Zoekt af en toe het lava-oppervlak op (top van een kolom lava) en deint daar.
	 */
	static class LavaSurfaceBreathGoal extends Goal {
		private final StrawberrySwordFishEntity fish;
		private int bobTicks = 0;
		private BlockPos surfaceTarget = null;

		LavaSurfaceBreathGoal(StrawberrySwordFishEntity fish) {
			this.fish = fish;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// nextSurfaceSeek > 0 means a threshold was chosen. For example, with a threshold of
			// 300 the goal starts after 300 target-free lava ticks.
			return this.fish.isInLava() && this.fish.getTarget() == null && this.fish.nextSurfaceSeek > 0 && this.fish.lavaBreathTimer >= this.fish.nextSurfaceSeek;
		}

		@Override
		public boolean canContinueToUse() {
			// findLavaSurface never returns null, so bobTicks advances every tick and a visit
			// lasts at most 80 ticks.
			return this.fish.isInLava() && this.fish.getTarget() == null && this.bobTicks < 80;
		}

		@Override
		public void start() {
			this.bobTicks = 0;
			this.surfaceTarget = findLavaSurface(this.fish, this.fish.blockPosition(), 12);
		}

		@Override
		public void tick() {
			if (this.surfaceTarget == null)
				return;
			double tx = this.surfaceTarget.getX() + 0.5;
			double tz = this.surfaceTarget.getZ() + 0.5;
			boolean blockedAbove = !this.fish.level().getBlockState(this.surfaceTarget.above()).isAir();
			// Aims at the bottom of the surface block when something is above it, otherwise 0.2
			// higher.
			double ty = this.surfaceTarget.getY() + (blockedAbove ? 0.0 : 0.2);
			this.fish.getMoveControl().setWantedPosition(tx, ty, tz, 1.1);
			this.bobTicks++;
			// Bobbing starts after 20 ticks of approach. The sine has a period of about 18 ticks
			// (2π/0.35) and an amplitude of 0.02, and adding the entity id puts different fish out
			// of step.
			if (this.bobTicks > 20) {
				// Klein deinde verticaal bob
				double bob = Mth.sin((this.fish.tickCount + this.fish.getId()) * 0.35f) * 0.02;
				this.fish.setDeltaMovement(this.fish.getDeltaMovement().add(0, bob, 0));
			}
		}

		@Override
		public void stop() {
			// Reset timers zodat we niet direct opnieuw afborrelen
			this.fish.lavaBreathTimer = 0;
			// A fresh threshold of 200..449 lava ticks, counted from the lavaBreathTimer reset
			// just above.
			this.fish.nextSurfaceSeek = 200 + this.fish.random.nextInt(250);
			this.surfaceTarget = null;
		}

		private static BlockPos findLavaSurface(StrawberrySwordFishEntity fish, BlockPos start, int maxUp) {
			// Zoek in een 13x13 venster naar een lavakolom met open lucht boven het oppervlak.
			BlockPos best = null;
			// Squares of radius 0 to 6 at the start height, up to 13×13. Inner cells are checked
			// again in each larger square, so closer columns are found first. It returns the first
			// column top with open air above; failing that, the first lava top found, and failing
			// that, start itself.
			for (int r = 0; r <= 6; r++) {
				for (int dx = -r; dx <= r; dx++) {
					for (int dz = -r; dz <= r; dz++) {
						BlockPos base = start.offset(dx, 0, dz);
						// Zoek kolom naar boven
						if (fish.level().getFluidState(base).is(FluidTags.LAVA)) {
							BlockPos top = climbToTopLava(fish, base, maxUp);
							// Zoek naar boven tot geen lava, of neem top
							if (!fish.level().getFluidState(top.above()).is(FluidTags.LAVA) && fish.level().getBlockState(top.above()).isAir()) {
								return top; // Eerste lavaoppervlak met open lucht boven
							}
							if (best == null)
								best = top;
						}
					}
				}
			}
			return best != null ? best : start;
		}

		/**
		 * Climbs at most maxUp blocks. It returns the highest lava block, or the block maxUp above
		 * start if the lava goes on.
		 */
		private static BlockPos climbToTopLava(StrawberrySwordFishEntity fish, BlockPos start, int maxUp) {
			BlockPos p = start;
			for (int i = 0; i < maxUp; i++) {
				if (!fish.level().getFluidState(p.above()).is(FluidTags.LAVA))
					return p;
				p = p.above();
			}
			return p;
		}
	}

	/**
	 * Korte bijt-uithal na provocatie in lava: naderen, bijten, terugtrekken.
	 */
	static class LavaRetaliationBiteGoal extends Goal {
		private final StrawberrySwordFishEntity fish;
		private enum Phase { APPROACH, BITE, RETREAT }
		private Phase phase = Phase.APPROACH;
		private int phaseTicks = 0;
		private int biteCooldown = 0;

		LavaRetaliationBiteGoal(StrawberrySwordFishEntity fish) {
			this.fish = fish;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			// getTarget yields a LivingEntity, so the instanceof check here amounts to a null
			// check.
			return this.fish.isInLava() && this.fish.isProvoked() && this.fish.getTarget() instanceof LivingEntity;
		}

		@Override
		public boolean canContinueToUse() {
			if (!this.fish.isInLava()) return false;
			if (!this.fish.isProvoked()) return false;
			LivingEntity t = this.fish.getTarget();
			if (t == null || !t.isAlive()) return false;
			// The 4-block limit matches aiStep's deaggro distance.
			return this.fish.distanceToSqr(t) <= 16.0; // 4 blokken
		}

		@Override
		public void start() {
			this.phase = Phase.APPROACH;
			this.phaseTicks = 0;
			this.biteCooldown = 0;
		}

		@Override
		public void tick() {
			// Cycles through APPROACH, BITE, RETREAT and back to APPROACH for as long as the goal
			// can continue.
			LivingEntity t = this.fish.getTarget();
			if (t == null) return;
			this.phaseTicks++;
			if (this.biteCooldown > 0) this.biteCooldown--;

			this.fish.getLookControl().setLookAt(t, 30.0f, 30.0f);
			// Vector from the fish's mid-height to the target's mid-height.
			Vec3 to = t.position().add(0, t.getBbHeight() * 0.5, 0).subtract(this.fish.position().add(0, this.fish.getBbHeight() * 0.5, 0));
			double dist = to.length();

			switch (this.phase) {
				case APPROACH -> {
					// Innemen tot ~1.2 blokken, dan snel bijten
					Vec3 dir = dist < 1e-3 ? Vec3.ZERO : to.scale(1.0 / dist);
					// Aims at most 2.2 blocks ahead: a target 3 blocks away gives an aim 2.2
					// ahead, while one 1.5 away is aimed at directly.
					Vec3 aim = this.fish.position().add(dir.scale(Math.min(2.2, dist)));
					this.fish.getMoveControl().setWantedPosition(aim.x, aim.y, aim.z, 1.35);
					if (dist <= 1.2) {
						this.phase = Phase.BITE;
						this.phaseTicks = 0;
					}
				}
				case BITE -> {
					// Stilstaan en 1 dmg doen; korte cooldown
					this.fish.getMoveControl().setWantedPosition(this.fish.getX(), this.fish.getY(), this.fish.getZ(), 0.0);
					// phaseTicks is raised before the switch, so the first BITE tick sees 1 and
					// the bite lands once per BITE phase. At least 26 ticks pass before the next
					// one (7 more BITE ticks plus 18 RETREAT ticks and an approach), so the
					// 10-tick cooldown has run out by then.
					if (this.phaseTicks == 1 && this.biteCooldown == 0) {
						if (!this.fish.level().isClientSide()) {
							((net.minecraft.server.level.ServerLevel) this.fish.level()).playSound(null, this.fish.blockPosition(),
									(SoundEvent) net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.phantom.bite")),
									net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 0.9f + this.fish.getRandom().nextFloat() * 0.2f);
						}
						t.hurt(this.fish.damageSources().mobAttack(this.fish), 1.0F);
						this.biteCooldown = 10;
					}
					if (this.phaseTicks >= 8) { // Na korte bite-cooldown
						this.phase = Phase.RETREAT;
						this.phaseTicks = 0;
					}
				}
				case RETREAT -> {
					// If the bodies overlap, the fish retreats along +X; otherwise it heads to a
					// point 3 blocks directly away from the target.
					Vec3 away = dist < 1e-3 ? new Vec3(1,0,0) : to.scale(-1.0 / dist);
					Vec3 retreatPoint = this.fish.position().add(away.scale(3.0));
					this.fish.getMoveControl().setWantedPosition(retreatPoint.x, retreatPoint.y, retreatPoint.z, 1.25);
					if (this.phaseTicks >= 18) { // Weer aanvallen
						this.phase = Phase.APPROACH;
						this.phaseTicks = 0;
					}
				}
			}
		}

		@Override
		public void stop() {
			// Resetting here means each new provocation starts with a fresh approach.
			this.phase = Phase.APPROACH;
			this.phaseTicks = 0;
			this.biteCooldown = 0;
		}
	}

	/**
	 * Achtervolgt vishaken in lava en knabbelt er af en toe aan.
	 */
	static class LavaChaseBobberGoal extends Goal {
		private final StrawberrySwordFishEntity fish;
		private FishingHook hook;
		private int recheck = 0;
		private int nibbleCooldown = 0;

		LavaChaseBobberGoal(StrawberrySwordFishEntity fish) {
			this.fish = fish;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			if (!this.fish.isInLava())
				return false;
			if (this.fish.getTarget() != null)
				return false; // Actieve aanval heeft prioriteit
			// The counter is decremented after the test, so after a scan sets 10 the next 10 calls
			// reuse the cached hook and the 11th call scans again.
			if (this.recheck-- > 0)
				return this.hook != null && this.hook.isAlive();
			this.recheck = 10;
			this.hook = findNearestHook(this.fish, 20.0);
			return this.hook != null;
		}

		@Override
		public boolean canContinueToUse() {
			// Starts within the 20-block search box but only gives up beyond 22 blocks (484
			// squared), which keeps it from switching on and off at the edge.
			return this.fish.isInLava() && this.fish.getTarget() == null && this.hook != null && this.hook.isAlive() && this.fish.distanceToSqr(this.hook) <= 22.0 * 22.0;
		}

		@Override
		public void tick() {
			if (this.hook == null)
				return;
			// Verplaats naar de haak
			double tx = this.hook.getX();
			// Aims 0.1 below the hook, as if biting from underneath.
			double ty = this.hook.getY() - 0.1;
			double tz = this.hook.getZ();
			this.fish.getLookControl().setLookAt(this.hook, 30.0f, 30.0f);
			this.fish.getMoveControl().setWantedPosition(tx, ty, tz, 1.25);

			if (this.nibbleCooldown > 0)
				this.nibbleCooldown--;
			double distSq = this.fish.distanceToSqr(this.hook);
			// Nibbles only on the server, within 1.35 blocks (distSq ≤ 1.8225), and once the
			// cooldown is 0.
			if (!this.fish.level().isClientSide() && this.nibbleCooldown == 0 && distSq <= 1.35 * 1.35) {
				// Alleen in lava "aanbijten"
				BlockPos bp = BlockPos.containing(this.hook.position());
				// The hook must still be in lava at the moment of the nibble, not just when it was
				// found.
				if (this.fish.level().getFluidState(bp).is(FluidTags.LAVA)) {
					net.minecraft.server.level.ServerLevel level = (net.minecraft.server.level.ServerLevel) this.fish.level();
					level.sendParticles(net.minecraft.core.particles.ParticleTypes.LAVA, this.hook.getX(), this.hook.getY(), this.hook.getZ(), 3, 0.06, 0.02, 0.06, 0.01);
					level.playSound(null, this.fish.blockPosition(),
							(SoundEvent) net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.fox.bite")),
							net.minecraft.sounds.SoundSource.NEUTRAL, 0.6f, 0.9f + this.fish.getRandom().nextFloat() * 0.2f);
					this.nibbleCooldown = 15; // ~0.75s
				}
			}
		}

		@Override
		public void stop() {
			// With recheck at 0, the next canUse scans for hooks immediately.
			this.hook = null;
			this.recheck = 0;
			this.nibbleCooldown = 0;
		}

		private static FishingHook findNearestHook(StrawberrySwordFishEntity fish, double radius) {
			AABB box = fish.getBoundingBox().inflate(radius);
			// Keeps only live hooks whose block is lava.
			java.util.List<FishingHook> hooks = fish.level().getEntitiesOfClass(FishingHook.class, box, h -> {
				if (h == null || !h.isAlive())
					return false;
				// Alleen haken in lava beschouwen
				BlockPos bp = BlockPos.containing(h.position());
				return fish.level().getFluidState(bp).is(FluidTags.LAVA);
			});
			if (hooks.isEmpty())
				return null;
			// Picks the hook nearest by squared distance.
			return hooks.stream().min(java.util.Comparator.comparingDouble(h -> h.distanceToSqr(fish))).orElse(null);
		}
	}

}
