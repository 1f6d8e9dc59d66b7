package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock, inheriting its animation states, shapes and procedure
 * hooks.
 */
public class AgedChiseledDoorWhiteBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorWhiteBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
