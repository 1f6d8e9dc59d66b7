/*
 * Reuses the nine-slot container of InfinityStarBlackBlockEntity but is created under the
 * ENDLESS_SKY block entity type.
 */
package net.mcreator.cosmicdecor.block.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class EndlessSkyBlockEntity extends InfinityStarBlackBlockEntity {
	public EndlessSkyBlockEntity(BlockPos position, BlockState state) {
		super(CosmicdecorModBlockEntities.ENDLESS_SKY.get(), position, state);
	}
}
