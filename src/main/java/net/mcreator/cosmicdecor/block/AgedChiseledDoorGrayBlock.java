package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock; all states, shapes and interactions come from the
 * parent.
 */
public class AgedChiseledDoorGrayBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorGrayBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
