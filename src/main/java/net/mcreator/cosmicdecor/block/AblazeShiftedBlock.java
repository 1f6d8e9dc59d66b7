/*
 * A block that takes every property and behaviour from SilversplitbladesBlock, adding nothing.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AblazeShiftedBlock extends SilversplitbladesBlock {
	public AblazeShiftedBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
