// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluids;

/** A sign on a post, turned in sixteen steps to face the one who placed it. */
public class StandingSignBlock extends SignBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;

	public StandingSignBlock(WoodType type, BlockBehaviour.Properties properties) {
		super(type, properties);
		registerDefaultState(defaultBlockState().setValue(ROTATION, 0).setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(ROTATION, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		int rotation = (int) Math.floor((context.getRotation() + 180.0F) * 16.0F / 360.0F + 0.5F) & 15;
		return defaultBlockState().setValue(ROTATION, rotation).setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
	}
}
