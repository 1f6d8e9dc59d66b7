// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlastFurnaceBlock extends AbstractFurnaceBlock {
	public BlastFurnaceBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
