// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

/** What a dispenser does with the stack it fires; returns what is left in the slot. */
public interface DispenseItemBehavior {
	ItemStack dispense(BlockSource source, ItemStack stack);
}
