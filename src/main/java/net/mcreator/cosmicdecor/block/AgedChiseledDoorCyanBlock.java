package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock that adds nothing to the inherited door behaviour.
 */
public class AgedChiseledDoorCyanBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorCyanBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
