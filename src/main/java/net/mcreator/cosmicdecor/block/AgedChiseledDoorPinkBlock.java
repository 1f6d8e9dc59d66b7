package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock, behaving exactly like the parent door in every state.
 */
public class AgedChiseledDoorPinkBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorPinkBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
