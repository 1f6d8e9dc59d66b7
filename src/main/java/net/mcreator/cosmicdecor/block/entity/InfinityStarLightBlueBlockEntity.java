package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Same nine-slot container as InfinityStarBlackBlockEntity, created under the
 * INFINITY_STAR_LIGHT_BLUE block entity type.
 */
public class InfinityStarLightBlueBlockEntity extends InfinityStarBlackBlockEntity {
	public InfinityStarLightBlueBlockEntity(BlockPos position, BlockState state) {
		super(CosmicdecorModBlockEntities.INFINITY_STAR_LIGHT_BLUE.get(), position, state);
	}
}
