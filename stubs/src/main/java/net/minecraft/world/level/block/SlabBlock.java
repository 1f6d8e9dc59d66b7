// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The game's slab refuses water when it is a double slab and, when waterlogged, schedules a water
 * tick as its neighbours change. This stub overrides neither the liquid-placement checks nor the
 * neighbour-update method, so it has only whatever behaviour it inherits there.
 */
public class SlabBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public SlabBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(TYPE, WATERLOGGED);
	}

	/** A slab placed into a slab of the same block makes a double slab. */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		BlockState there = context.getLevel().getBlockState(pos);
		if (there.is(this))
			return there.setValue(TYPE, SlabType.DOUBLE).setValue(WATERLOGGED, false);
		BlockState state = defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, context.getLevel().getFluidState(pos).getType() == Fluids.WATER);
		Direction face = context.getClickedFace();
		return face != Direction.DOWN && (face == Direction.UP || context.getClickLocation().y - pos.getY() <= 0.5) ? state : state.setValue(TYPE, SlabType.TOP);
	}

	/** A single slab makes room for a second one of its kind on its open half. */
	@Override
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		SlabType type = state.getValue(TYPE);
		if (type == SlabType.DOUBLE || !context.getItemInHand().is(asItem()))
			return false;
		if (!context.replacingClickedOnBlock())
			return true;
		boolean upper = context.getClickLocation().y - context.getClickedPos().getY() > 0.5;
		Direction face = context.getClickedFace();
		return type == SlabType.BOTTOM ? face == Direction.UP || upper && face.getAxis().isHorizontal() : face == Direction.DOWN || !upper && face.getAxis().isHorizontal();
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return switch (state.getValue(TYPE)) {
			case DOUBLE -> Shapes.block();
			case TOP -> box(0, 8, 0, 16, 16, 16);
			default -> box(0, 0, 0, 16, 8, 16);
		};
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}
}
