// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when a carried stack is clicked onto a slot's stack; cancelling skips the menu's own handling. */
public class ItemStackedOnOtherEvent extends Event implements ICancellableEvent {
	private final ItemStack carriedItem;
	private final ItemStack stackedOnItem;
	private final Slot slot;
	private final ClickAction clickAction;
	private final Player player;
	private final SlotAccess carriedSlotAccess;

	public ItemStackedOnOtherEvent(ItemStack carriedItem, ItemStack stackedOnItem, Slot slot, ClickAction clickAction, Player player, SlotAccess carriedSlotAccess) {
		this.carriedItem = carriedItem;
		this.stackedOnItem = stackedOnItem;
		this.slot = slot;
		this.clickAction = clickAction;
		this.player = player;
		this.carriedSlotAccess = carriedSlotAccess;
	}

	public ItemStack getCarriedItem() {
		return carriedItem;
	}

	public ItemStack getStackedOnItem() {
		return stackedOnItem;
	}

	public Slot getSlot() {
		return slot;
	}

	public ClickAction getClickAction() {
		return clickAction;
	}

	public Player getPlayer() {
		return player;
	}

	public SlotAccess getCarriedSlotAccess() {
		return carriedSlotAccess;
	}
}
