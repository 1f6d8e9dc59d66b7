// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** What an item leaves behind once used up. */
public record UseRemainder(ItemStack convertInto) {
	/** The used stack, or the remainder when the whole stack was used; extra remainders go to onExtra. */
	public ItemStack convertIntoRemainder(ItemStack stack, int countBefore, boolean infiniteMaterials, Consumer<ItemStack> onExtra) {
		if (infiniteMaterials || stack.getCount() >= countBefore)
			return stack;
		ItemStack remainder = convertInto.copy();
		if (stack.isEmpty())
			return remainder;
		onExtra.accept(remainder);
		return stack;
	}
}
