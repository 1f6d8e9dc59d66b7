// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	private int age;
	private float health = 5.0F;
	public int lifespan = 6000;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(item);
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setDefaultPickUpDelay() {
		pickupDelay = 10;
	}

	public void setPickUpDelay(int ticks) {
		pickupDelay = ticks;
	}

	public int getAge() {
		return age;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	/** Fire, lava and other harm wear its 5 health down; at 0 the item's onDestroyed runs and it is gone. */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || item.has(DataComponents.DAMAGE_RESISTANT) && (source.is(DamageTypes.LAVA) || source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE)))
			return false;
		health -= amount;
		if (health <= 0) {
			item.getItem().onDestroyed(this, source);
			discard();
		}
		return true;
	}

	@Override
	public void tick() {
		if (item.isEmpty()) {
			discard();
			return;
		}
		if (level() instanceof ServerLevel server && isInLava())
			hurtServer(server, damageSources().lava(), 4.0F);
		if (isRemoved())
			return;
		// Nearby equal stacks never merge here, unlike the game, which joins them.
		super.tick();
		if (pickupDelay > 0)
			pickupDelay--;
		// Expiry just discards; NeoForge fires an item-expire event first, which can grant extra
		// life.
		if (!level().isClientSide() && ++age >= lifespan)
			discard();
	}
}
