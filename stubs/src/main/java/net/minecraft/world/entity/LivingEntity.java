// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// Health, attributes, effects and equipment as plain state; damage lowers health and death
// removes the entity after the game's 20 ticks.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public float yBodyRot;
	public float yHeadRot;
	public int deathTime;
	public int hurtTime;
	public boolean swinging;
	public InteractionHand swingingArm;
	protected boolean dead;
	private LivingEntity lastHurtByMob;
	private Player lastHurtByPlayer;
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private float speed;
	public float xxa, yya, zza;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT)
				.add(Attributes.GRAVITY);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	@Override
	protected double getDefaultGravity() {
		return attributes.hasAttribute(Attributes.GRAVITY) ? getAttributeValue(Attributes.GRAVITY) : 0.08;
	}

	// Health

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * Posts no LivingHealEvent, unlike NeoForge, so listeners can't change or cancel healing.
	 */
	public void heal(float amount) {
		if (getHealth() > 0.0F)
			setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0.0F;
	}

	public boolean isBaby() {
		return false;
	}

	public float getAgeScale() {
		return isBaby() ? 0.5F : 1.0F;
	}

	/**
	 * Age scale only; the game also multiplies by the scale attribute.
	 */
	public float getScale() {
		return getAgeScale();
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || isDeadOrDying())
			return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			attacker.setLastHurtMob(this);
		}
		if (source.getEntity() instanceof Player player)
			lastHurtByPlayer = player;
		hurtTime = 10;
		setHealth(getHealth() - amount);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/**
	 * Posts no LivingDeathEvent, so listeners can't cancel the death as they can in NeoForge.
	 */
	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		dead = true;
		if (level() instanceof ServerLevel server)
			dropAllDeathLoot(server, source);
	}

	/** Collects the death drops, lets the loader's LivingDropsEvent cancel them, then adds them; drops experience too. */
	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		// Counts a player hit at any time; the game only counts one within the last 100 ticks.
		boolean recentlyHit = lastHurtByPlayer != null;
		captureDrops(new ArrayList<>());
		// Only the subclass's custom loot; the game also rolls the loot table and drops equipment.
		dropCustomDeathLoot(level, source, recentlyHit);
		dropExperience(level, source.getEntity());
		Collection<ItemEntity> drops = captureDrops(null);
		if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, recentlyHit)).isCanceled())
			drops.forEach(level::addFreshEntity);
	}

	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
	}

	protected net.minecraft.sounds.SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected net.minecraft.sounds.SoundEvent getDeathSound() {
		return null;
	}

	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public void setLastHurtMob(Entity mob) {
		this.lastHurtMob = mob instanceof LivingEntity living ? living : null;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	protected int getExperienceReward(ServerLevel level, Entity killer) {
		return 0;
	}

	/** Experience for a kill a player had a hand in, as changed by the loader's LivingExperienceDropEvent. */
	protected void dropExperience(ServerLevel level, Entity killer) {
		if (lastHurtByPlayer == null)
			return;
		LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, lastHurtByPlayer, getExperienceReward(level, killer));
		if (!NeoForge.EVENT_BUS.post(event).isCanceled())
			ExperienceOrb.award(level, position(), event.getDroppedExperience());
	}

	protected void tickDeath() {
		if (++deathTime >= 20 && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	@Override
	public void kill(ServerLevel level) {
		hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE);
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = tickCount;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	/**
	 * Posts no LivingKnockBackEvent, unlike NeoForge.
	 */
	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - (attributes.hasAttribute(Attributes.KNOCKBACK_RESISTANCE) ? getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0);
		if (strength > 0) {
			double length = Math.sqrt(x * x + z * z);
			if (length < 1.0E-5)
				return;
			var motion = getDeltaMovement();
			setDeltaMovement(motion.x / 2.0 - x / length * strength, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - z / length * strength);
		}
	}

	// Effects

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect, Entity source) {
		if (effect.getEffect().value().isInstantenous()) {
			effect.getEffect().value().applyInstantenousEffect(this, effect.getAmplifier());
			return true;
		}
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		// A stronger or longer effect replaces the old one outright; the game keeps the weaker one
		// hidden to return when the new one ends, and posts NeoForge effect events.
		if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()))
			return false;
		// Effects add no attribute modifiers here, unlike the game, where speed raises movement
		// speed.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return activeEffects.remove(effect) != null;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	protected void tickEffects() {
		activeEffects.values().removeIf(effect -> !effect.tick());
	}

	// Equipment

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	/** Compares each slot with the last tick: posts LivingEquipmentChangeEvent and swaps the items' attribute modifiers. */
	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
			ItemStack now = getItemBySlot(slot);
			if (ItemStack.matches(last, now))
				continue;
			NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
			last.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
				AttributeInstance instance = getAttribute(attribute);
				if (instance != null)
					instance.removeModifier(modifier.id());
			});
			now.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
				AttributeInstance instance = getAttribute(attribute);
				if (instance != null)
					instance.addOrUpdateTransientModifier(modifier);
			});
			lastEquipment.put(slot, now.copy());
		}
	}

	// Using items (eating, drinking)

	public void startUsingItem(InteractionHand hand) {
		// Posts no LivingEntityUseItemEvent, so listeners can't cancel or lengthen the use.
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = stack.getUseDuration(this);
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	private void updateUsingItem() {
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		if (--useItemRemaining <= 0)
			completeUsingItem();
	}

	protected void completeUsingItem() {
		ItemStack result = useItem.finishUsingItem(level(), this);
		if (result != useItem)
			setItemInHand(usedHand, result);
		stopUsingItem();
	}

	/** Whether using items costs nothing (a creative player). */
	public boolean hasInfiniteMaterials() {
		return false;
	}

	/** Where extra leftovers of a use go; the player puts them in the inventory. */
	public void handleExtraItemsCreatedOnUse(ItemStack stack) {
	}

	public void swing(InteractionHand hand) {
		swing(hand, false);
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		swinging = true;
		swingingArm = hand;
	}

	// Rotation

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	@Override
	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	/** The base tick, then the AI step (AI, then travel), then hurt time, effects and death. */
	@Override
	public void tick() {
		baseTick();
		aiStep();
		if (!level().isClientSide())
			detectEquipmentUpdates();
		if (isUsingItem())
			updateUsingItem();
		if (hurtTime > 0)
			hurtTime--;
		tickEffects();
		if (isDeadOrDying())
			tickDeath();
	}

	public boolean isEffectiveAi() {
		return !level().isClientSide();
	}

	public void aiStep() {
		if (isEffectiveAi())
			serverAiStep();
		else
			xxa = yya = zza = 0.0F;
		travel(new net.minecraft.world.phys.Vec3(xxa, yya, zza));
	}

	protected void serverAiStep() {
	}

	/** Walks by the input at the entity's speed, then falls and moves; ground friction 0.546, air 0.91. */
	public void travel(net.minecraft.world.phys.Vec3 input) {
		// Every block acts as default friction 0.6 (0.6 × 0.91 = 0.546), so ice is no more
		// slippery, and water and lava get no special movement, unlike the game.
		float friction = onGround() ? 0.546F : 0.91F;
		moveRelative(onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F, input);
		if (noPhysics) {
			move(MoverType.SELF, getDeltaMovement());
			return;
		}
		if (!isNoGravity())
			setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0));
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().multiply(friction, 0.98, friction));
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		// Only health and death time are saved; the game also saves effects, attributes and more,
		// which are lost here on reload.
		output.putFloat("Health", health);
		output.putInt("DeathTime", deathTime);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		health = input.getFloatOr("Health", getMaxHealth());
		deathTime = input.getIntOr("DeathTime", 0);
	}
}
