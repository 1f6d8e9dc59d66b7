package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock, identical in behaviour and passing its properties
 * straight to the parent.
 */
public class AgedChiseledDoorLightGrayBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorLightGrayBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
