/*
 * Keeps every setting of InfinityStarBlackBlock and changes only newBlockEntity, which gives each
 * placed block its own InfinityStarLimeBlockEntity at that position and state.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.block.entity.InfinityStarLimeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfinityStarLimeBlock extends InfinityStarBlackBlock {
	public InfinityStarLimeBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new InfinityStarLimeBlockEntity(pos, state);
	}
}
