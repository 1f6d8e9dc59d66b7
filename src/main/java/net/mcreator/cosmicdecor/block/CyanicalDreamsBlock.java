package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block that inherits everything from SilversplitbladesBlock and only forwards its properties.
 */
public class CyanicalDreamsBlock extends SilversplitbladesBlock {
	public CyanicalDreamsBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
