package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock, with every state, shape and procedure inherited.
 */
public class AgedChiseledDoorBrownBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorBrownBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
