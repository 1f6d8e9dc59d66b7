/*
 * A flower identical to SilversplitbladesBlock, forwarding its properties unchanged to that
 * constructor.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class PinkinlillyCottonBlock extends SilversplitbladesBlock {
	public PinkinlillyCottonBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
