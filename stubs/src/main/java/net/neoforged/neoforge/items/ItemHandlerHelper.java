// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
	private ItemHandlerHelper() {
	}

	/** Puts the stack in the player's inventory; what does not fit drops at the player's feet. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.isEmpty())
			return;
		// Unlike NeoForge, this stub plays no pickup sound and keeps the dropped item's sideways
		// motion.
		if (!player.getInventory().add(stack) && !stack.isEmpty() && !player.level().isClientSide()) {
			ItemEntity item = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), stack);
			item.setPickUpDelay(40);
			player.level().addFreshEntity(item);
		}
	}
}
