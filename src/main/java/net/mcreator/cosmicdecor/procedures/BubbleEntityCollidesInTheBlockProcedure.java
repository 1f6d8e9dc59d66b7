/*
 * When an entity collides with a BUBBLE block at the given coordinates and that block is
 * waterlogged, the block is set to not waterlogged, and its "bubbleon" property is set true when
 * the block defines one; in all other cases the block is left as it is.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BubbleEntityCollidesInTheBlockProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		BlockPos blockPos = BlockPos.containing(x, y, z);
		BlockState blockState = world.getBlockState(blockPos);

		if (blockState.is(CosmicdecorModBlocks.BUBBLE.get())) {
			BooleanProperty waterProp = BlockStateProperties.WATERLOGGED;
			// The property is looked up by name and is null when the block's state definition has
			// no "bubbleon".
			BooleanProperty bubbleOnProp = (BooleanProperty) blockState.getBlock().getStateDefinition().getProperty("bubbleon");

			// Checking hasProperty first keeps getValue from being called on a state that lacks
			// WATERLOGGED.
			boolean isWaterlogged = blockState.hasProperty(waterProp) && blockState.getValue(waterProp);

			// A state that is already drained is not rewritten, so repeated collisions cause no
			// further block updates.
			if (isWaterlogged) {
				BlockState newState = blockState.setValue(waterProp, false);

				if (bubbleOnProp != null) {
					newState = newState.setValue(bubbleOnProp, true);
				}

				world.setBlock(blockPos, newState, 3);
			}
		}
	}
}
