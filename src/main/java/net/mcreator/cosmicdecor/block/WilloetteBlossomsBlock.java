package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Behaves exactly like SilversplitbladesBlock and passes its properties through unchanged.
 */
public class WilloetteBlossomsBlock extends SilversplitbladesBlock {
	public WilloetteBlossomsBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
