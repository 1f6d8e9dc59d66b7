// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A sign's item: places the standing sign, or the wall sign against a wall. */
public class SignItem extends BlockItem {
	/**
	 * The game also opens the sign editor once the sign is placed.
	 */
	public SignItem(Block standingBlock, Block wallBlock, Item.Properties properties) {
		super(standingBlock, properties);
		BY_BLOCK.put(wallBlock, this);
	}
}
