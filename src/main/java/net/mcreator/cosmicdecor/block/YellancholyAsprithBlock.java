package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Behaves exactly like SilversplitbladesBlock and passes its properties through unchanged.
 */
public class YellancholyAsprithBlock extends SilversplitbladesBlock {
	public YellancholyAsprithBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
