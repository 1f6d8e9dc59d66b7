// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A plant: the stand-in keeps no rule on what it grows on. */
public abstract class VegetationBlock extends Block {
	protected VegetationBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected abstract MapCodec<? extends VegetationBlock> codec();
}
