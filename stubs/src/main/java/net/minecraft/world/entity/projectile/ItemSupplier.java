// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** A projectile that is drawn as an item. */
public interface ItemSupplier {
	ItemStack getItem();
}
