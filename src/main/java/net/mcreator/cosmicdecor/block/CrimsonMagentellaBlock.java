package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block that takes every property and behaviour from SilversplitbladesBlock, adding nothing.
 */
public class CrimsonMagentellaBlock extends SilversplitbladesBlock {
	public CrimsonMagentellaBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
