/*
 * Declares a hovering hostile mob that registers no goals of its own; its behaviour comes from a
 * procedure run on every server base tick. Gravity is off and fall damage is refused. A spawn
 * procedure runs once, after the vanilla spawn setup, for spawns that go through finalizeSpawn.
 */
package net.mcreator.cosmicdecor.entity;

import javax.annotation.Nullable;

import net.mcreator.cosmicdecor.procedures.AttacksetmasterProcedure;
import net.mcreator.cosmicdecor.procedures.NykariOnInitialEntitySpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class NykariEntity extends Monster {
	public NykariEntity(EntityType<NykariEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
		// It hovers: AttacksetmasterProcedure drives all of its movement.
		setNoGravity(true);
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
	public boolean hurtServer(net.minecraft.server.level.ServerLevel level, DamageSource damagesource, float amount) {
		// Returning false here skips the damage, the hurt sound and the knockback from falls;
		// every other damage source takes the normal path.
		if (damagesource.is(DamageTypes.FALL))
			return false;
		return super.hurtServer(level, damagesource, amount);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		// The vanilla setup runs first, so the spawn procedure acts on a fully set-up mob. The
		// vanilla result is passed back unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		NykariOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// The procedure runs only on the server; the client copy runs no behaviour of its own
		// here.
		if (!this.level().isClientSide())
			AttacksetmasterProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.createMonsterAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 12);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		// Flying speed is set to 0.3, matching movement speed, since the mob has no gravity and
		// does not walk.
		builder = builder.add(Attributes.FLYING_SPEED, 0.3);
		return builder;
	}
}
