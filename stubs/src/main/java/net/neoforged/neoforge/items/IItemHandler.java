// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/** What hoppers and pipes see of an inventory. */
public interface IItemHandler {
	/** Returns what did not fit; with simulate the inventory is left as it was. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	/**
	 * Lacks NeoForge's getSlots, getStackInSlot, getSlotLimit and isItemValid.
	 */
	ItemStack extractItem(int slot, int amount, boolean simulate);
}
