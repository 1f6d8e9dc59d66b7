// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final String name;
	private Component lastMessage;
	private final FoodData foodData = new FoodData();
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
	public AbstractContainerMenu containerMenu = inventoryMenu;
	public FishingHook fishing;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public abstract GameType gameMode();

	public boolean isCreative() {
		return gameMode() == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode() == GameType.SPECTATOR;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public boolean isSecondaryUseActive() {
		return isShiftKeyDown();
	}

	public boolean mayBuild() {
		return abilities.mayBuild;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public void displayClientMessage(Component message, boolean overlay) {
		// Only stored; the game sends it to the player's screen, in the action bar when overlay is
		// set.
		this.lastMessage = message;
	}

	/** The last message shown to this player, as the client would display it. */
	public Component getLastMessage() {
		return lastMessage;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setSelectedItem(stack);
		else
			super.setItemSlot(slot, stack);
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public boolean canEat(boolean canAlwaysEat) {
		return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
	}

	@Override
	public boolean hasInfiniteMaterials() {
		return abilities.instabuild;
	}

	@Override
	public void handleExtraItemsCreatedOnUse(ItemStack stack) {
		if (!inventory.add(stack))
			drop(stack, false);
	}

	/** Hits the target with the attack damage attribute; a hit lets the held item act on it (hurtEnemy). */
	public void attack(Entity target) {
		if (!(level() instanceof ServerLevel server))
			return;
		ItemStack weapon = getMainHandItem();
		// Plain damage only; the game also scales by attack charge and adds critical hits,
		// knockback and sweeps.
		if (target.hurtServer(server, damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living)
			weapon.hurtEnemy(living, this);
	}

	public ItemEntity drop(ItemStack stack, boolean randomly) {
		if (stack.isEmpty())
			return null;
		// The item gets no throw velocity here and randomly is ignored; the game tosses it forward
		// or in a random direction.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		level().addFreshEntity(item);
		return item;
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
