// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Gives the block state a feature places; the stand-in has the single-state provider only. */
public abstract class BlockStateProvider {
	public abstract BlockState getState(RandomSource random, BlockPos pos);

	public static BlockStateProvider simple(BlockState state) {
		return new BlockStateProvider() {
			@Override
			public BlockState getState(RandomSource random, BlockPos pos) {
				return state;
			}
		};
	}

	public static BlockStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}
}
