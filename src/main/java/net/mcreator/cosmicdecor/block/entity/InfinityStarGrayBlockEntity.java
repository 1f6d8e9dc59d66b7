package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Same nine-slot container as InfinityStarBlackBlockEntity, created under the INFINITY_STAR_GRAY
 * block entity type.
 */
public class InfinityStarGrayBlockEntity extends InfinityStarBlackBlockEntity {
	public InfinityStarGrayBlockEntity(BlockPos position, BlockState state) {
		super(CosmicdecorModBlockEntities.INFINITY_STAR_GRAY.get(), position, state);
	}
}
