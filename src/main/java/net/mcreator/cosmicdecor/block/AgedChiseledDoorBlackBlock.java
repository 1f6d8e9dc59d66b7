/*
 * Colour variant of AgedChiseledDoorBlock that inherits all its states, shapes and behaviour
 * unchanged.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedChiseledDoorBlackBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorBlackBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
