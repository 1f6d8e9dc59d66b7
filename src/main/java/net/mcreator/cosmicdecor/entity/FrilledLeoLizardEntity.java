/*
 * Declares a passive, breedable lizard that floats in water, panics when hurt, wanders and looks
 * around, and can be bred with wheat. Its seven public animation states are updated only on the
 * client, each tick, from movement, ground contact, the block beneath it, recent damage and nearby
 * players. The server side of tick adds nothing beyond vanilla. Offspring are created from the
 * registered entity type and finalized as a breeding spawn.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FrilledLeoLizardEntity extends Animal {
	/**
	 * Each of these is driven in tick through animateWhen, which starts a state on the tick its
	 * condition becomes true and stops it once the condition is false.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationState6 = new AnimationState();

	public FrilledLeoLizardEntity(EntityType<FrilledLeoLizardEntity> type, Level world) {
		super(type, world);
		xpReward = 3;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers win when goals compete. Staying afloat outranks panicking at 1.4 times
		// speed, which outranks breeding, wandering and looking around.
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(2, new PanicGoal(this, 1.4));
		this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent getAmbientSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:entity.leolizard.ambient"));
	}

	@Override
	public void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound((SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:entity.leolizaard.step")), 0.15f, 1);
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
		super.tick();
		if (this.level().isClientSide()) {
			// A squared horizontal speed above 1.0E-4 means more than 0.01 blocks per tick. A
			// drift of 0.005 gives 2.5E-5, so sliding to a near stop counts as idle and halts the
			// walk states.
			boolean walking = this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-4;
			// 0 to 3 follow walking; the renderer drives the legs from the walk cycle itself.
			this.animationState0.animateWhen(walking, this.tickCount);
			this.animationState1.animateWhen(walking, this.tickCount);
			this.animationState2.animateWhen(walking, this.tickCount);
			this.animationState3.animateWhen(walking, this.tickCount);
			// 4 jumps while airborne, 5 grazes while standing on grass, 6 spreads the frill when
			// hurt or when a player comes within 4 blocks.
			this.animationState4.animateWhen(!this.onGround(), this.tickCount);
			// Grazing needs the lizard to be both not walking and on the ground, so it never
			// overlaps the walk states. It also never overlaps state 4, which plays only in the
			// air.
			this.animationState5.animateWhen(!walking && this.onGround() && this.getBlockStateOn().is(Blocks.GRASS_BLOCK), this.tickCount);
			// getNearestPlayer returns null when no player is within 4 blocks, so the frill stays
			// spread for as long as a player lingers close, not only during the hurt window.
			this.animationState6.animateWhen(this.hurtTime > 0 || this.level().getNearestPlayer(this, 4) != null, this.tickCount);
		}
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		FrilledLeoLizardEntity retval = CosmicdecorModEntities.FRILLED_LEO_LIZARD.get().create(serverWorld, EntitySpawnReason.BREEDING);
		// The child is finalized with the local difficulty at its own block position, with
		// BREEDING as the spawn reason, before it is returned.
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), EntitySpawnReason.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Only wheat counts as food, so breeding by hand needs wheat.
		return stack.is(Items.WHEAT);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// The goal multipliers scale this base speed, so panic runs at 0.35 and breeding and
		// wandering run at 0.25.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 12);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 2);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.TEMPT_RANGE, 10);
		return builder;
	}
}
