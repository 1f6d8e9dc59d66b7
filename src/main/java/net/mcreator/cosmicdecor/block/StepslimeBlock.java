/*
 * Defines a decorative staircase-like block whose state carries a horizontal facing, one of six
 * step forms and a waterlogged flag. The outline for every combination is built once, when the
 * block is constructed, from hand-placed 1/16-unit boxes; getShape then looks it up per state.
 * Placement takes the facing from the player, always starts in the straight form, and marks the
 * block waterlogged when it is placed into still water. From then on the waterlogged flag decides
 * the reported fluid, skylight passage, light blocking and water ticks. Rotation and mirroring
 * change only the facing.
 */
package net.mcreator.cosmicdecor.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StepslimeBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so FACING only ever holds NORTH, EAST, SOUTH
	 * or WEST; this is why each shape switch can let its default branch stand for SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Nothing in this class changes FORM after placement, yet each of the six values still gets
	 * its own shape below.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Field initializers run after the Block constructor has built stateDefinition, which
	 * makeShapes enumerates. The shape table is therefore ready before the constructor body sets
	 * the default state.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public StepslimeBlock(BlockBehaviour.Properties properties) {
		// Hardness is 0.8 and explosion resistance is 15. The 1.2 speed and jump factors make
		// entities on it move and jump further than on a plain block. It never conducts redstone.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// The default state may only set properties added in createBlockStateDefinition; setting
		// any other property would throw.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, Boolean.valueOf(false)));
	}

	/**
	 * getShapeForEachState calls the lambda once per possible state and caches the results.
	 * WATERLOGGED is passed as ignored, so a wet state and a dry state share one shape object. Box
	 * coordinates are in pixels, 0 to 16 per block.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			// The if chain picks the form, then each switch picks the facing: six forms times four
			// facings gives 24 distinct shapes.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER)
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8),
								box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12),
								box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
								box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
								box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8),
								box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16),
								box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					}
					// Default stands for SOUTH, the only horizontal facing left after NORTH, EAST
					// and WEST.
					default -> {
						return Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
								box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
								box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
					}
				}
			else if (state.getValue(FORM) == FormProperty.STEPS_OUTER)
				switch (state.getValue(FACING)) {
					// The outer form reaches full height only in one 4 by 4 corner column, here x
					// 12–16 and z 12–16, and drops in 4-pixel steps away from it.
					case NORTH -> {
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4),
								box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
								box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16),
								box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
								box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
					}
				}
			else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED)
				switch (state.getValue(FACING)) {
					// Each flipped form is its counterpart mirrored top to bottom, so the solid
					// mass hangs from the top of the block. For example, the inner NORTH box at y
					// 12–16 becomes y 0–4 here.
					case NORTH -> {
						return Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8),
								box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12),
								box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					}
					case EAST -> {
						return Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
								box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8),
								box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					}
					case WEST -> {
						return Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8),
								box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4),
								box(0, 4, 4, 8, 8, 8));
					}
					default -> {
						return Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
								box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8),
								box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
					}
				}
			else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED)
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4),
								box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
								box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
								box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16),
								box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
					}
				}
			else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED)
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
					}
				}
			else
				switch (state.getValue(FACING)) {
					// The straight form is four 4-pixel slices with heights 16, 12, 8 and 4. For
					// NORTH the tallest slice sits at z 12–16 and the lowest at z 0–4.
					case NORTH -> {
						return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
					}
				}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// At run time this is only a lookup in the prebuilt table; the same shape comes back
		// whatever position or collision context asks.
		return shapes.apply(state);
	}

	/**
	 * Skylight passes straight through only while the block holds no fluid, which here means only
	 * while it is not waterlogged.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block lets light through unchanged (0); a waterlogged one dims it by 1.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	/**
	 * Returns an empty visual shape for every state, independent of the detailed shape from
	 * getShape.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be added here. Otherwise the shape table, the default state
		// and the placement state would refer to properties the block does not have.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against the still-water fluid only, so clicking into flowing water places a dry
		// block.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the player's horizontal look, so a player looking north places
		// a block facing SOUTH. Form is always the straight form, whatever the neighbours are.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; FORM and WATERLOGGED carry over unchanged.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation for the current facing. A left-right mirror gives a
		// 180-degree turn for NORTH, yielding SOUTH, but no turn for EAST, which stays EAST.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source (false means not falling), so the space
		// acts as source water.
		return state.getValue(WATERLOGGED).booleanValue() ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// Scheduling a water tick lets the contained water spread into a neighbour that just
		// changed; dry blocks skip this step.
		if (state.getValue(WATERLOGGED).booleanValue())
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Lists the values of the form property. getSerializedName supplies the lowercase text stored
	 * in saved block states and referenced by blockstate models, so renaming a string stops
	 * existing states and models from matching it.
	 */
	public static enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		private FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return this.name;
		}

		@Override
		public String toString() {
			// Returns the same text as getSerializedName, so logs and debug output show the
			// serialized name.
			return this.name;
		}
	}
}
