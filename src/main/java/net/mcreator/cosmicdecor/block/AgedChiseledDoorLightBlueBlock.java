package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock, sharing its ANIM and FACING states and every procedure
 * hook.
 */
public class AgedChiseledDoorLightBlueBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorLightBlueBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
