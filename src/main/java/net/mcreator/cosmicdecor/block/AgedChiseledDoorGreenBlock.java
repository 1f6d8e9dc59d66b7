package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that only forwards its properties to the parent door.
 */
public class AgedChiseledDoorGreenBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorGreenBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
