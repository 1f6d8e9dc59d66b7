/*
 * Declares a hostile deer whose vanilla goals are each gated by a procedure, so a server-side
 * attack state machine can take over. Melee, strolling, looking around and both targeting goals
 * check a procedure on top of their own conditions, which lets them be switched off without being
 * removed. On the server each tick runs the state machine after vanilla ticking. On the client
 * each tick sets one animation state from a playback-condition procedure.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.procedures.HerodeerNormalAIAllowedProcedure;
import net.mcreator.cosmicdecor.procedures.HerodeerOnEntityAttackStateMachineProcedure;
import net.mcreator.cosmicdecor.procedures.HerodeerPlaybackConditioncaProcedure;
import net.mcreator.cosmicdecor.procedures.TimedProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HerodeerEntity extends Monster {
	/**
	 * Driven only on the client in tick: it starts when the playback condition turns true and
	 * stops when it turns false.
	 */
	public final AnimationState animationState0 = new AnimationState();

	public HerodeerEntity(EntityType<HerodeerEntity> type, Level world) {
		super(type, world);
		xpReward = 30;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Melee waits on TimedProcedure; every other goal runs only while no special attack is
		// active.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && TimedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				// Checking the procedure again here ends an attack already under way as soon as
				// the procedure turns false, instead of only blocking new attacks.
				return super.canContinueToUse() && TimedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}
		});
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerodeerNormalAIAllowedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && HerodeerNormalAIAllowedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerodeerNormalAIAllowedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}
		});
		// Target goals run on the target selector, which is separate from the goal selector, so
		// priority 1 here does not compete with melee. Only canUse is gated, so a target already
		// chosen is kept even after the procedure turns false.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerodeerNormalAIAllowedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}
		});
		// The two false flags mean a player need not be visible, nor reachable by a path, to be
		// picked as the target.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false) {
			@Override
			public boolean canUse() {
				return super.canUse() && HerodeerNormalAIAllowedProcedure.execute(HerodeerEntity.this.level(), HerodeerEntity.this);
			}
		});
	}

	@Override
	public SoundEvent getAmbientSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:entity.herodeer.ambient"));
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.death"));
	}

	@Override
	public void tick() {
		// The state machine runs after vanilla ticking, goal updates included, so it sees this
		// tick's movement and target.
		super.tick();
		if (!this.level().isClientSide()) {
			HerodeerOnEntityAttackStateMachineProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
		} else {
			this.animationState0.animateWhen(HerodeerPlaybackConditioncaProcedure.execute(this), this.tickCount);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Monster defaults are applied first and the later adds override them; for example, follow
		// range becomes 48 for the targeting goals.
		AttributeSupplier.Builder builder = Monster.createMonsterAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 150);
		builder = builder.add(Attributes.ARMOR, 6);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 48);
		// A step height of 1.1 lets it walk up full blocks without jumping.
		builder = builder.add(Attributes.STEP_HEIGHT, 1.1);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 1.5);
		return builder;
	}
}
