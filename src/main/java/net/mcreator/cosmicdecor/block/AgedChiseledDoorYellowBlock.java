package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that forwards its properties and adds no door behaviour
 * of its own.
 */
public class AgedChiseledDoorYellowBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorYellowBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
