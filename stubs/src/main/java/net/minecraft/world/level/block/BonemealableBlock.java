// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A block bone meal works on: the game asks the first two, then calls performBonemeal. */
public interface BonemealableBlock {
	boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state);

	boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state);

	void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);
}
