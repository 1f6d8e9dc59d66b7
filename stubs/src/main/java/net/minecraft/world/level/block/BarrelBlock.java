// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** The barrel's class, which the mod tests for; the stand-in places no barrels, so it has no block entity. */
public class BarrelBlock extends Block {
	/**
	 * Unlike the game's barrel, this one has no FACING or OPEN state.
	 */
	public BarrelBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
