// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** 36 main slots, then the four armour slots and the off hand, as the game numbers them. */
public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	private static final EquipmentSlot[] EQUIPMENT = { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND };
	public final Player player;
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
	private int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public int getSelectedSlot() {
		return selected;
	}

	public ItemStack getSelectedItem() {
		return items.get(selected);
	}

	public ItemStack setSelectedItem(ItemStack stack) {
		return items.set(selected, stack);
	}

	@Override
	public boolean stillValid(Player player) {
		return this.player.isAlive() && this.player.distanceToSqr(player) <= 64.0;
	}

	@Override
	public int getContainerSize() {
		return INVENTORY_SIZE + EQUIPMENT.length;
	}

	@Override
	public boolean isEmpty() {
		for (int i = 0; i < getContainerSize(); i++)
			if (!getItem(i).isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		if (slot < INVENTORY_SIZE)
			return items.get(slot);
		if (slot - INVENTORY_SIZE < EQUIPMENT.length)
			return player.getItemBySlot(EQUIPMENT[slot - INVENTORY_SIZE]);
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot < INVENTORY_SIZE)
			items.set(slot, stack);
		else if (slot - INVENTORY_SIZE < EQUIPMENT.length)
			player.setItemSlot(EQUIPMENT[slot - INVENTORY_SIZE], stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setChanged() {
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, ItemStack.EMPTY);
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (int i = 0; i < getContainerSize(); i++)
			if (predicate.test(getItem(i)))
				return true;
		return false;
	}

	public boolean contains(ItemStack stack) {
		return contains(s -> !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack));
	}

	public int getFreeSlot() {
		for (int i = 0; i < INVENTORY_SIZE; i++)
			if (items.get(i).isEmpty())
				return i;
		return -1;
	}

	/** Merges the stack into matching stacks, then free slots; what is left stays in the stack. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Slots are tried in index order; the game tries the selected slot and the off hand first.
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			ItemStack slot = items.get(i);
			if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		while (!stack.isEmpty()) {
			int free = getFreeSlot();
			// Any leftover gives false here though part may have been stored; the game returns
			// true once some of the stack went in, and in creative empties the stack.
			if (free < 0)
				return false;
			items.set(free, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
		}
		return true;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}
}
