/*
 * A flower that reuses SilversplitbladesBlock whole, passing the given properties straight to its
 * constructor.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FrostsplitFloretsBlock extends SilversplitbladesBlock {
	public FrostsplitFloretsBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
