// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	void setChanged();

	void clearContent();

	boolean stillValid(Player player);

	/** True while the block entity is still in its level and the player stands within 8 blocks of it. */
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		// The game instead measures from the player's eyes to the block's box, within the player's
		// block reach plus 4.
		return !blockEntity.isRemoved() && blockEntity.getLevel() != null && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity
				&& player.distanceToSqr(blockEntity.getBlockPos().getCenter()) <= 64.0;
	}

	default int getMaxStackSize() {
		return 99;
	}

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}
}
