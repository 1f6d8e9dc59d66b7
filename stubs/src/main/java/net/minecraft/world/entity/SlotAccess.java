// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

/** A place that holds one stack, such as the stack carried on the cursor. */
public interface SlotAccess {
	ItemStack get();

	boolean set(ItemStack stack);
}
