// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A sign's item: places the standing sign, or the wall sign against a wall. */
public class SignItem extends BlockItem {
	private final Block wallBlock;

	public SignItem(Block standingBlock, Block wallBlock, Item.Properties properties) {
		super(standingBlock, properties);
		this.wallBlock = wallBlock;
		BY_BLOCK.put(wallBlock, this);
	}

	public Block getWallBlock() {
		return wallBlock;
	}
}
