// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemStackedOnOtherEvent;

/** An open menu: its slots and the stack carried on the cursor. Only left/right pick-up clicks are played. */
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private ItemStack carried = ItemStack.EMPTY;

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		this.carried = stack;
	}

	/** A click on a slot: the loader's ItemStackedOnOtherEvent may take it over; else the stacks are put, taken, merged or swapped. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// Any slot id out of range is ignored here, including -999, which in the game drops the
		// carried stack outside the menu.
		if (clickType != ClickType.PICKUP || slotId < 0 || slotId >= slots.size())
			return;
		ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
		Slot slot = slots.get(slotId);
		ItemStack inSlot = slot.getItem();
		if (!carried.isEmpty() && NeoForge.EVENT_BUS.post(new ItemStackedOnOtherEvent(carried, inSlot, slot, action, player, createCarriedSlotAccess())).isCanceled())
			return;
		if (inSlot.isEmpty()) {
			if (!carried.isEmpty() && slot.mayPlace(carried))
				slot.set(carried.split(action == ClickAction.PRIMARY ? carried.getCount() : 1));
		} else if (carried.isEmpty()) {
			setCarried(inSlot.split(action == ClickAction.PRIMARY ? inSlot.getCount() : (inSlot.getCount() + 1) / 2));
			if (inSlot.isEmpty())
				slot.set(ItemStack.EMPTY);
			slot.setChanged();
		} else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
			int moved = Math.min(action == ClickAction.PRIMARY ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
			inSlot.grow(Math.max(moved, 0));
			carried.shrink(Math.max(moved, 0));
			slot.setChanged();
		} else if (slot.mayPlace(carried)) {
			slot.set(carried);
			setCarried(inSlot);
		}
	}

	private SlotAccess createCarriedSlotAccess() {
		return new SlotAccess() {
			@Override
			public ItemStack get() {
				return getCarried();
			}

			@Override
			public boolean set(ItemStack stack) {
				setCarried(stack);
				return true;
			}
		};
	}
}
