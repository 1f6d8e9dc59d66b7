// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// An arrow: it flies with gravity 0.05 and drag 0.99, hurts the first entity on its path by
// speed x base damage and is gone, or sticks in the first block it meets.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2.0;
	private boolean inGround;
	private boolean critArrow;
	private ItemStack pickupItemStack;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		this.pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		setPos(x, y, z);
	}

	protected abstract ItemStack getDefaultPickupItem();

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void setCritArrow(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public boolean isInGround() {
		return inGround;
	}

	@Override
	public void tick() {
		baseTick();
		if (inGround || isRemoved())
			return;
		Vec3 motion = getDeltaMovement();
		HitResult hit = findHit(motion);
		if (hit != null && !level().isClientSide()) {
			onHit(hit);
			return;
		}
		setPos(position().add(motion));
		setDeltaMovement(motion.scale(0.99).add(0.0, isNoGravity() ? 0.0 : -0.05, 0.0));
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		// critArrow adds nothing here; the game adds a random bonus from 0 up to half the damage
		// plus one.
		int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
		Entity owner = getOwner();
		if (isOnFire())
			target.igniteForSeconds(5.0F);
		if (level() instanceof ServerLevel level && target.hurtServer(level, damageSources().arrow(this, owner == null ? this : owner), damage)) {
			if (target instanceof LivingEntity living)
				doPostHurtEffects(living);
			discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
		}
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		setPos(result.getLocation());
		setDeltaMovement(Vec3.ZERO);
		// A stuck arrow stays forever here; the game lets players pick it up as pickup allows and
		// removes it after a while.
		inGround = true;
		setCritArrow(false);
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
