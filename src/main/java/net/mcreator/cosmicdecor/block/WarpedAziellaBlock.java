package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Behaves exactly like SilversplitbladesBlock and passes its properties through unchanged.
 */
public class WarpedAziellaBlock extends SilversplitbladesBlock {
	public WarpedAziellaBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
