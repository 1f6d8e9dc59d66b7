/*
 * Declares a hostile melee mob that chases and hits players, retaliates when hurt and wanders
 * otherwise. Each base tick it also runs an ambience procedure with its position, on both client
 * and server.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.procedures.ShadowAmbianceProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShadowSkinnerEntity extends Monster {
	public ShadowSkinnerEntity(EntityType<ShadowSkinnerEntity> type, Level world) {
		super(type, world);
		xpReward = 10;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Chasing at 1.4 times the base speed of 0.32 gives 0.448. The false drops the chase path
		// once the target leaves sight.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.4, false));
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
		// Retaliation outranks seeking players, so whatever last hurt it is targeted first, even
		// if that is another mob.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Neither line of sight nor a reachable path is needed to pick a player.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
	}

	@Override
	public SoundEvent getAmbientSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:shadowskinner.entity.ambient"));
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
	public void baseTick() {
		super.baseTick();
		// There is no side check, so the procedure runs on the client copy as well as on the
		// server every tick.
		ShadowAmbianceProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.createMonsterAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.32);
		builder = builder.add(Attributes.MAX_HEALTH, 30);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
		// Follow range 32 bounds how far away a target can be tracked.
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
