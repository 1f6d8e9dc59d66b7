package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that keeps all the parent door's behaviour unchanged.
 */
public class AgedChiseledDoorRedBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorRedBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
