/*
 * A stone block identical to MagristoneBlock, passing its properties straight through.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Magristone2Block extends MagristoneBlock {
	public Magristone2Block(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
