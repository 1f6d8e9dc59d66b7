/*
 * Defines a tamable, breedable mob whose feeding rules differ between babies and adults, and which
 * is tamed either by feeding a baby seeds or through breeding. Several methods share state through
 * the entity's persistent data: feeding an adult records the breeder's UUID, offspring creation
 * reads it to count taming steps, and taming stores the old custom name plus a countdown that the
 * server tick uses to remove a temporary "Tamed!" label. The tick also clears any sit order on the
 * server and drives four animation states on the client from two external playback conditions.
 */
package net.mcreator.cosmicdecor.entity;

import java.util.UUID;

import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.procedures.DeagleEntityIsHurtProcedure;
import net.mcreator.cosmicdecor.procedures.DeagleNaturalEntitySpawningConditionProcedure;
import net.mcreator.cosmicdecor.procedures.DeagleOnEntityTickUpdateProcedure;
import net.mcreator.cosmicdecor.procedures.DeaglePlaybackConditionProcedure;
import net.mcreator.cosmicdecor.procedures.DeaglePlaybackConditionwingsProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class DeagleEntity extends TamableAnimal {
	/**
	 * Animation states advance only on the client in tick: the first follows the wings condition,
	 * and the other three all follow the walking condition.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	/**
	 * Counted once per credited breeding in rewardBreedingTameProgress; at 1, the first credited
	 * breeding already tames.
	 */
	private static final int TAME_STEPS_NEEDED = 1;
	private static final float ADULT_FOOD_HEAL_AMOUNT = 4.0F;
	private static final float BABY_MEAT_HEAL_AMOUNT = 4.0F;

	/**
	 * Babies react to seeds and to meat or fish separately, while adults accept the union of both
	 * lists.
	 */
	private static final Ingredient DEAGLE_SEEDS = Ingredient.of(Items.WHEAT_SEEDS, Items.BEETROOT_SEEDS, Items.MELON_SEEDS, Items.PUMPKIN_SEEDS, Items.TORCHFLOWER_SEEDS);

	private static final Ingredient DEAGLE_MEAT_AND_FISH = Ingredient.of(Items.COD, Items.COOKED_COD, Items.SALMON, Items.COOKED_SALMON, Items.TROPICAL_FISH, Items.PUFFERFISH, Items.BEEF, Items.COOKED_BEEF, Items.PORKCHOP, Items.COOKED_PORKCHOP,
			Items.CHICKEN, Items.COOKED_CHICKEN, Items.MUTTON, Items.COOKED_MUTTON, Items.RABBIT, Items.COOKED_RABBIT);

	/**
	 * Holds the same items as the two lists above combined, and is also what isFood reports.
	 */
	private static final Ingredient DEAGLE_ADULT_FOOD = Ingredient.of(
			Items.WHEAT_SEEDS, Items.BEETROOT_SEEDS, Items.MELON_SEEDS, Items.PUMPKIN_SEEDS, Items.TORCHFLOWER_SEEDS,
			Items.COD, Items.COOKED_COD, Items.SALMON, Items.COOKED_SALMON, Items.TROPICAL_FISH, Items.PUFFERFISH,
			Items.BEEF, Items.COOKED_BEEF, Items.PORKCHOP, Items.COOKED_PORKCHOP, Items.CHICKEN, Items.COOKED_CHICKEN,
			Items.MUTTON, Items.COOKED_MUTTON, Items.RABBIT, Items.COOKED_RABBIT);

	public DeagleEntity(EntityType<DeagleEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers run with higher priority; the two owner-related target goals only act once
		// the mob is tamed.
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
		this.goalSelector.addGoal(3, new FollowOwnerGoal(this, 1.25, 10, 2));
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(6, new PanicGoal(this, 1.2));

		this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
	}

	@Override
	public SoundEvent getAmbientSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:entity.deagle.ambient"));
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
	public boolean hurtServer(ServerLevel level, DamageSource damagesource, float amount) {
		// The hurt procedure runs for every hit, including fall damage, before fall damage is
		// discarded by returning false.
		Entity sourceentity = damagesource.getEntity();
		DeagleEntityIsHurtProcedure.execute(this, sourceentity);
		if (damagesource.is(DamageTypes.FALL)) {
			return false;
		}
		return super.hurtServer(level, damagesource, amount);
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);

		// Spawn eggs and leads go straight to the parent handling, and a lead use also keeps the
		// mob from despawning, which is set only on the server.
		if (itemstack.getItem() instanceof SpawnEggItem) {
			return super.mobInteract(sourceentity, hand);
		}

		if (itemstack.getItem() == Items.LEAD) {
			InteractionResult leadResult = super.mobInteract(sourceentity, hand);
			if (!this.level().isClientSide()) {
				this.setPersistenceRequired();
			}
			return leadResult;
		}

		boolean isSeed = DEAGLE_SEEDS.test(itemstack);
		boolean isMeatOrFish = DEAGLE_MEAT_AND_FISH.test(itemstack);
		boolean isBone = itemstack.getItem() == Items.BONE;
		boolean isAdultFood = DEAGLE_ADULT_FOOD.test(itemstack);

		// On the client, seeds, meat, fish and bones report success at once so the hand swings;
		// the server branches below decide the real outcome.
		if (this.level().isClientSide()) {
			if (isSeed || isMeatOrFish || isBone) {
				return InteractionResult.SUCCESS;
			}
			return super.mobInteract(sourceentity, hand);
		}

		// For babies, seeds tame, meat or fish heal, and bones speed up growth; any other item
		// falls through to the parent handling.
		if (this.isBaby()) {
			if (isSeed) {
				this.usePlayerItem(sourceentity, hand, itemstack);

				// onAnimalTame returns true when the taming event is cancelled, so taming proceeds
				// only when it is not; an already tamed baby still eats the seed.
				if (!this.isTame() && !EventHooks.onAnimalTame(this, sourceentity)) {
					this.tame(sourceentity);
					this.setOrderedToSit(false);
					showTamedText(this);
					this.level().broadcastEntityEvent(this, (byte) 7);
				}

				this.setPersistenceRequired();
				return InteractionResult.SUCCESS;
			}

			if (isMeatOrFish) {
				this.usePlayerItem(sourceentity, hand, itemstack);
				this.heal(BABY_MEAT_HEAL_AMOUNT);
				this.setPersistenceRequired();
				return InteractionResult.SUCCESS;
			}

			if (isBone) {
				this.usePlayerItem(sourceentity, hand, itemstack);

				int age = this.getAge();
				// Baby age counts up toward 0, and each bone adds 2400 ticks capped at 0, so
				// -24000 becomes -21600 and -1000 becomes 0.
				if (age < 0) {
					this.setAge(Math.min(0, age + 2400));
				}

				this.setPersistenceRequired();
				return InteractionResult.SUCCESS;
			}

			return super.mobInteract(sourceentity, hand);
		}

		// For adults, a mob tamed by someone else is left to the parent handling. Otherwise the
		// food heals 4 when the mob is hurt; at full health, an adult (age 0) not already in love
		// enters love mode and records this player as the breeder for later taming credit.
		if (isAdultFood) {
			if (this.isTame() && !this.isOwnedBy(sourceentity)) {
				return super.mobInteract(sourceentity, hand);
			}

			this.usePlayerItem(sourceentity, hand, itemstack);

			if (this.getHealth() < this.getMaxHealth()) {
				this.heal(ADULT_FOOD_HEAL_AMOUNT);
			} else if (this.getAge() == 0 && !this.isInLove()) {
				this.setInLove(sourceentity);
				this.getPersistentData().putString("DeagleLastBreeder", sourceentity.getUUID().toString());
			}

			this.setOrderedToSit(false);
			this.setPersistenceRequired();
			return InteractionResult.SUCCESS;
		}

		// For any other item or an empty hand, the parent handling runs and then the sit order is
		// cleared; persistence is kept only when the parent reported SUCCESS or CONSUME.
		InteractionResult retval = super.mobInteract(sourceentity, hand);
		this.setOrderedToSit(false);

		if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
			this.setPersistenceRequired();
		}

		return retval;
	}

	@Override
	public void tick() {
		if (!level().isClientSide()) {
			DeagleOnEntityTickUpdateProcedure.execute(this);
		}

		super.tick();

		if (!level().isClientSide()) {
			// Sitting is cleared on every server tick, so the mob never stays seated.
			if (this.isOrderedToSit()) {
				this.setOrderedToSit(false);
			}

			// showTamedText sets this countdown to 40. Each server tick stores one less, and on
			// the tick that reads 1 the value is pinned to 0 and the label removed, so the label
			// lasts 40 ticks.
			double tamedTextTicks = this.getPersistentData().getDouble("DeagleTamedTextTicks").orElse(0.0);

			if (tamedTextTicks > 0) {
				this.getPersistentData().putDouble("DeagleTamedTextTicks", tamedTextTicks - 1);

				if (tamedTextTicks <= 1) {
					this.getPersistentData().putDouble("DeagleTamedTextTicks", 0.0);
					this.setCustomNameVisible(false);

					// The saved name is restored, or the name cleared, only if the label still
					// reads "Tamed!", so a rename during the countdown is kept; the saved keys are
					// dropped either way.
					if (this.hasCustomName() && "Tamed!".equals(this.getCustomName().getString())) {
						boolean hadSavedName = this.getPersistentData().getBoolean("DeagleHadSavedCustomName").orElse(false);
						String savedName = this.getPersistentData().getString("DeagleSavedCustomName").orElse("");

						if (hadSavedName && !savedName.isEmpty()) {
							this.setCustomName(Component.literal(savedName));
						} else {
							this.setCustomName(null);
						}
					}

					this.getPersistentData().remove("DeagleHadSavedCustomName");
					this.getPersistentData().remove("DeagleSavedCustomName");
				}
			}
		}

		if (level().isClientSide()) {
			boolean walking = DeaglePlaybackConditionProcedure.execute(this);
			boolean wings = DeaglePlaybackConditionwingsProcedure.execute(this);

			// animateWhen starts a state when its condition turns true and stops it when false,
			// using tickCount as the start time.
			this.animationState0.animateWhen(wings, this.tickCount);
			this.animationState1.animateWhen(walking, this.tickCount);
			this.animationState2.animateWhen(walking, this.tickCount);
			this.animationState3.animateWhen(walking, this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// create can return null, in which case null is returned and no taming credit is given.
		DeagleEntity baby = CosmicdecorModEntities.DEAGLE.get().create(serverWorld, EntitySpawnReason.BREEDING);

		if (baby != null) {
			// This runs the normal spawn setup with no group data, then forces baby age, no sit
			// order and no despawning.
			baby.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(baby.blockPosition()), EntitySpawnReason.BREEDING, null);

			baby.setBaby(true);
			baby.setOrderedToSit(false);
			baby.setPersistenceRequired();

			// Each parent that is a Deagle earns one taming step, credited to the player who last
			// fed it into love mode.
			rewardBreedingTameProgress(serverWorld, this);

			if (ageable instanceof DeagleEntity otherDeagle) {
				rewardBreedingTameProgress(serverWorld, otherDeagle);
			}
		}

		return baby;
	}

	/**
	 * The current custom name is stored, or an empty one with a false flag, so that tick can
	 * restore it after the 40-tick label.
	 */
	private static void showTamedText(DeagleEntity deagle) {
		if (deagle == null) {
			return;
		}

		if (deagle.hasCustomName()) {
			deagle.getPersistentData().putString("DeagleSavedCustomName", deagle.getCustomName().getString());
			deagle.getPersistentData().putBoolean("DeagleHadSavedCustomName", true);
		} else {
			deagle.getPersistentData().putString("DeagleSavedCustomName", "");
			deagle.getPersistentData().putBoolean("DeagleHadSavedCustomName", false);
		}

		deagle.setCustomName(Component.literal("Tamed!"));
		deagle.setCustomNameVisible(true);
		deagle.getPersistentData().putDouble("DeagleTamedTextTicks", 40);
	}

	private static void rewardBreedingTameProgress(ServerLevel serverWorld, DeagleEntity deagle) {
		// Only untamed mobs with a recorded breeder gain progress. A malformed UUID string makes
		// UUID.fromString throw, which is caught, and a breeder who is not online gives null; both
		// cases end without progress.
		if (deagle == null || deagle.isTame()) {
			return;
		}

		String breederUUIDString = deagle.getPersistentData().getString("DeagleLastBreeder").orElse("");

		if (breederUUIDString.isEmpty()) {
			return;
		}

		ServerPlayer player;

		try {
			player = serverWorld.getServer().getPlayerList().getPlayer(UUID.fromString(breederUUIDString));
		} catch (Exception e) {
			return;
		}

		if (player == null) {
			return;
		}

		// Steps are kept as a double in persistent data. With TAME_STEPS_NEEDED at 1, a first
		// credited breeding goes from 0 to 1 and tames, unless the taming event is cancelled; in
		// that case the count stays and later breedings retry.
		double steps = deagle.getPersistentData().getDouble("DeagleTameSteps").orElse(0.0);
		steps = steps + 1;
		deagle.getPersistentData().putDouble("DeagleTameSteps", steps);

		if (steps >= TAME_STEPS_NEEDED && !EventHooks.onAnimalTame(deagle, player)) {
			deagle.tame(player);
			deagle.setOrderedToSit(false);
			showTamedText(deagle);
			deagle.setPersistenceRequired();
			deagle.level().broadcastEntityEvent(deagle, (byte) 7);
		}
	}

	@Override
	public boolean canMate(Animal otherAnimal) {
		// Mating needs two different Deagles, both in love and both adults (age 0); any other
		// animal type is refused.
		if (otherAnimal == this) {
			return false;
		}

		if (otherAnimal instanceof DeagleEntity otherDeagle) {
			return this.isInLove() && otherDeagle.isInLove() && this.getAge() == 0 && otherDeagle.getAge() == 0;
		}

		return false;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return DEAGLE_ADULT_FOOD.test(stack);
	}

	/**
	 * This replaces any earlier placement rule for this entity type. Placement uses the
	 * motion-blocking heightmap that ignores leaves, and the spawning procedure decides from the
	 * block coordinates.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(CosmicdecorModEntities.DEAGLE.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			int x = pos.getX();
			int y = pos.getY();
			int z = pos.getZ();
			return DeagleNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
		}, RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	/**
	 * With max health 10, one 4-point feeding heals a mob at 6 up to 10, and a mob at 8 is capped
	 * at 10.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 1);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 1);
		builder = builder.add(Attributes.TEMPT_RANGE, 10);
		return builder;
	}
}
