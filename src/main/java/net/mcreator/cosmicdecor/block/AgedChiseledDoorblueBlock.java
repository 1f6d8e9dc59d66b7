package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock with every state, shape and interaction taken from the
 * parent.
 */
public class AgedChiseledDoorblueBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorblueBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
