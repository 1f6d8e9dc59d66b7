/*
 * A flower identical to SilversplitbladesBlock, forwarding its properties unchanged to that
 * constructor.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MylabyMagmaBlock extends SilversplitbladesBlock {
	public MylabyMagmaBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
