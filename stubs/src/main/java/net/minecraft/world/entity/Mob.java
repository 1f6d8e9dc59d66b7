// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// A mob: goals picked and run each server tick, a target, plain move/look controls and a
// navigation that heads straight for its goal (no pathfinding), a leash and persistence.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected MoveControl moveControl;
	protected LookControl lookControl;
	protected PathNavigation navigation;
	protected int xpReward;
	private LivingEntity target;
	private boolean persistenceRequired;
	private boolean noAi;
	private Entity leashHolder;
	private UUID leashHolderId;
	private final java.util.Map<PathType, Float> pathfindingMalus = new java.util.EnumMap<>(PathType.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.moveControl = new MoveControl(this);
		this.lookControl = new LookControl(this);
		this.navigation = createNavigation(level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public void setPathfindingMalus(PathType type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	@Override
	public boolean isEffectiveAi() {
		return super.isEffectiveAi() && !noAi;
	}

	@Override
	public void setSpeed(float speed) {
		super.setSpeed(speed);
		this.zza = speed;
	}

	public void setZza(float zza) {
		this.zza = zza;
	}

	/**
	 * Only saved and loaded; nothing here despawns mobs, whereas the game despawns mobs far from
	 * players unless this is set.
	 */
	public void setPersistenceRequired() {
		this.persistenceRequired = true;
	}

	public int getExperienceReward() {
		return xpReward;
	}

	@Override
	protected int getExperienceReward(net.minecraft.server.level.ServerLevel level, Entity killer) {
		return xpReward;
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}

	/** The game's spawn set-up; the base only returns the group data it was given. */
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
		return groupData;
	}

	/** Target selection, goals, then navigation, move and look, as the game runs them. */
	@Override
	protected void serverAiStep() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
	}

	/**
	 * No enchantment damage or item post-attack hooks, and the attacker isn't slowed after
	 * knockback as it is in the game.
	 */
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		boolean hurt = target.hurtServer(level, damageSources().mobAttack(this), damage);
		if (hurt && target instanceof LivingEntity living) {
			double knockback = getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK) ? getAttributeValue(Attributes.ATTACK_KNOCKBACK) : 0.0;
			if (knockback > 0)
				living.knockback(knockback * 0.5, Math.sin(getYRot() * Math.PI / 180.0), -Math.cos(getYRot() * Math.PI / 180.0));
			setLastHurtMob(target);
		}
		return hurt;
	}

	// Leash

	public boolean isLeashed() {
		return leashHolder != null && !leashHolder.isRemoved();
	}

	@Nullable
	public Entity getLeashHolder() {
		return isLeashed() ? leashHolder : null;
	}

	public void setLeashedTo(Entity holder, boolean broadcast) {
		this.leashHolder = holder;
		this.leashHolderId = holder == null ? null : holder.getUUID();
	}

	/**
	 * Drops no lead item, unlike the game, where breaking a leash drops one.
	 */
	public void dropLeash() {
		setLeashedTo(null, true);
	}

	/** A lead in hand leashes the mob first, as the game's leash handling does; anything else goes to mobInteract. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (stack.is(Items.LEAD) && !isLeashed() && isAlive()) {
			if (!level().isClientSide()) {
				setLeashedTo(player, true);
				if (!player.getAbilities().instabuild)
					stack.shrink(1);
			}
			return InteractionResult.SUCCESS;
		}
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public void tick() {
		super.tick();
		if (leashHolder == null && leashHolderId != null && level() != null)
			leashHolder = level().getEntity(leashHolderId);
		if (leashHolder != null && (leashHolder.isRemoved() || distanceTo(leashHolder) > 12.0F))
			dropLeash();
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putBoolean("PersistenceRequired", persistenceRequired);
		output.putBoolean("NoAI", noAi);
		if (leashHolderId != null)
			output.putString("Leash", leashHolderId.toString());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
		noAi = input.getBooleanOr("NoAI", false);
		leashHolderId = input.getString("Leash").map(UUID::fromString).orElse(null);
	}
}
