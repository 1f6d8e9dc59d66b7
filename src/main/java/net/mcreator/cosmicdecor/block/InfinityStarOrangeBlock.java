/*
 * Inherits sound, strength, light and occlusion from InfinityStarBlackBlock; the only override is
 * newBlockEntity, which creates an InfinityStarOrangeBlockEntity for each placed block at its
 * position.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.block.entity.InfinityStarOrangeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfinityStarOrangeBlock extends InfinityStarBlackBlock {
	public InfinityStarOrangeBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new InfinityStarOrangeBlockEntity(pos, state);
	}
}
