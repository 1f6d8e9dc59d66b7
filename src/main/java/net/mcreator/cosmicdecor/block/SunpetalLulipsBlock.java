/*
 * Behaves exactly like SilversplitbladesBlock and passes its properties through unchanged.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SunpetalLulipsBlock extends SilversplitbladesBlock {
	public SunpetalLulipsBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
