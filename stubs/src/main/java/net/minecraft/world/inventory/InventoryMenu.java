// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** The player's own inventory screen: one slot per inventory place, in the inventory's order. */
public class InventoryMenu extends AbstractContainerMenu {
	/**
	 * Slots follow the inventory order one to one, unlike the game's menu, which puts crafting and
	 * armour slots first.
	 */
	public InventoryMenu(Inventory inventory) {
		for (int i = 0; i < inventory.getContainerSize(); i++)
			addSlot(new Slot(inventory, i, 0, 0));
	}
}
