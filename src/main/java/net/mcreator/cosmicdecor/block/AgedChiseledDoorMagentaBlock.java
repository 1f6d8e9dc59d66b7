package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that adds no behaviour and takes every state and
 * procedure hook unchanged.
 */
public class AgedChiseledDoorMagentaBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorMagentaBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
