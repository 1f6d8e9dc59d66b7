package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Colour variant of AgedChiseledDoorBlock whose constructor only forwards properties, so all door
 * logic is inherited.
 */
public class AgedChiseledDoorPurpleBlock extends AgedChiseledDoorBlock {
	public AgedChiseledDoorPurpleBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
