package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that inherits the door's shapes, states and procedure
 * calls.
 */
public class AgedChiseledDoorLimeBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorLimeBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
