// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.equipment;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The slot an item can be worn in. */
public record Equippable(EquipmentSlot slot, boolean swappable) {
	public static Equippable of(EquipmentSlot slot) {
		return new Equippable(slot, true);
	}

	/** Using the item puts it on and takes what was worn back into the hand. */
	public InteractionResult swapWithEquipmentSlot(ItemStack stack, Player player) {
		ItemStack worn = player.getItemBySlot(slot);
		// Only a same stack fails here; the game also refuses a worn item that prevents armour
		// change, outside creative.
		if (ItemStack.isSameItemSameComponents(stack, worn))
			return InteractionResult.FAIL;
		ItemStack wornCopy = worn.isEmpty() ? stack.copyWithCount(0) : worn.copy();
		ItemStack put = player.isCreative() ? stack.copyWithCount(1) : stack.split(1);
		player.setItemSlot(slot, put);
		if (!player.isCreative() && stack.isEmpty())
			player.setItemInHand(player.getUsedItemHand(), wornCopy);
		else if (!wornCopy.isEmpty())
			player.getInventory().placeItemBackInInventory(wornCopy);
		return InteractionResult.SUCCESS;
	}
}
