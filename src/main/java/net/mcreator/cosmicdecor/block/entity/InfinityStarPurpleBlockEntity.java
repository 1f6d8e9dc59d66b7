package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Same nine-slot container as InfinityStarBlackBlockEntity, created under the INFINITY_STAR_PURPLE
 * block entity type.
 */
public class InfinityStarPurpleBlockEntity extends InfinityStarBlackBlockEntity {
	public InfinityStarPurpleBlockEntity(BlockPos position, BlockState state) {
		super(CosmicdecorModBlockEntities.INFINITY_STAR_PURPLE.get(), position, state);
	}
}
