/*
 * Declares a block with no behaviour of its own; it inherits everything from
 * SilversplitbladesBlock and passes its properties straight through.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BraunbabroolBlock extends SilversplitbladesBlock {
	public BraunbabroolBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
