package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Same nine-slot container as InfinityStarBlackBlockEntity, created under the INFINITY_STAR_YELLOW
 * block entity type.
 */
public class InfinityStarYellowBlockEntity extends InfinityStarBlackBlockEntity {
	public InfinityStarYellowBlockEntity(BlockPos position, BlockState state) {
		super(CosmicdecorModBlockEntities.INFINITY_STAR_YELLOW.get(), position, state);
	}
}
