// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** The furnaces' class, which the mod tests for; the stand-in places no furnaces, so it has no block entity. */
public abstract class AbstractFurnaceBlock extends Block {
	protected AbstractFurnaceBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
