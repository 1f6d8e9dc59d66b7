// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The piston's class, which the mod's mixin patches; the stand-in neither places pistons nor pushes. */
public class PistonBaseBlock extends DirectionalBlock {
	/**
	 * isSticky is ignored, while Minecraft keeps it to decide whether retracting pulls the block
	 * back.
	 */
	public PistonBaseBlock(boolean isSticky, BlockBehaviour.Properties properties) {
		super(properties);
	}
}
