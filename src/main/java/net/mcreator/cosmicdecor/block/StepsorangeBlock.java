/*
 * Defines a decorative step block whose collision and selection shape is built from stacked
 * 4-pixel boxes. The shape is chosen by three state properties: horizontal facing, one of six
 * forms (straight, inner corner and outer corner, each also upside down) and a waterlogged flag.
 * The constructor lets the superclass build the state definition, then precomputes a
 * state-to-shape function that getShape looks up. Placement sets facing from the player and the
 * water flag from the target position. Rotate and mirror change only facing, and the waterlogged
 * flag drives the reported fluid, light passing and scheduled water ticks.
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

/**
 * Implements SimpleWaterloggedBlock so it can hold a water source; the fluid reporting and tick
 * scheduling below read the WATERLOGGED value it toggles.
 */
public class StepsorangeBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Shared with horizontal directional blocks, so it only takes the four horizontal directions;
	 * each shape switch therefore reaches its default branch only for SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Six values from FormProperty; each picks a shape family in makeShapes.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Maps a state to its shape; filled once in the constructor and read by getShape.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsorangeBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15; entities on it move and jump with a 1.2 factor, it
		// does not occlude neighbouring faces, and it never conducts redstone.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false)
				.instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Runs after super, which has already built stateDefinition through
		// createBlockStateDefinition, so every FACING and FORM combination exists to be mapped.
		this.shapes = makeShapes();
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as a property the shapes ignore, so waterlogged and dry states
		// share one shape. Each form branches on FACING and unions boxes in pixel units, 0 to 16
		// per block edge.
		return getShapeForEachState(blockstate -> {
			// Inner corner: a full 8-high slab across the whole footprint, plus upper boxes that
			// reach 16 along two adjacent edges. For NORTH these are the south edge (z 12–16) and
			// the east edge (x 12–16).
			if (blockstate.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (blockstate.getValue(FACING)) {
					case NORTH -> Shapes.or(Block.box(8, 0, 12, 16, 8, 16),
							Block.box(8, 0, 8, 16, 8, 12),
							Block.box(0, 0, 12, 8, 8, 16),
							Block.box(0, 0, 8, 8, 8, 12),
							Block.box(0, 0, 0, 8, 8, 8),
							Block.box(8, 0, 4, 16, 8, 8),
							Block.box(8, 0, 0, 16, 8, 4),
							Block.box(8, 8, 12, 16, 16, 16),
							Block.box(0, 8, 12, 8, 16, 16),
							Block.box(12, 12, 8, 16, 16, 12),
							Block.box(8, 8, 8, 16, 12, 12),
							Block.box(0, 8, 8, 8, 12, 12),
							Block.box(12, 8, 0, 16, 16, 8),
							Block.box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(Block.box(0, 0, 8, 4, 8, 16),
							Block.box(4, 0, 8, 8, 8, 16),
							Block.box(8, 0, 8, 12, 8, 16),
							Block.box(12, 0, 8, 16, 8, 16),
							Block.box(4, 0, 0, 8, 8, 8),
							Block.box(8, 0, 0, 16, 8, 8),
							Block.box(0, 0, 0, 4, 8, 8),
							Block.box(0, 8, 8, 4, 16, 16),
							Block.box(0, 8, 0, 4, 16, 8),
							Block.box(4, 12, 12, 8, 16, 16),
							Block.box(4, 8, 8, 8, 12, 16),
							Block.box(4, 8, 0, 8, 12, 8),
							Block.box(8, 8, 12, 16, 16, 16),
							Block.box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(Block.box(12, 0, 0, 16, 8, 8),
							Block.box(8, 0, 0, 12, 8, 8),
							Block.box(12, 0, 8, 16, 8, 16),
							Block.box(8, 0, 8, 12, 8, 16),
							Block.box(0, 0, 8, 8, 8, 16),
							Block.box(4, 0, 0, 8, 8, 8),
							Block.box(0, 0, 0, 4, 8, 8),
							Block.box(12, 8, 0, 16, 16, 8),
							Block.box(12, 8, 8, 16, 16, 16),
							Block.box(8, 12, 0, 12, 16, 4),
							Block.box(8, 8, 0, 12, 12, 8),
							Block.box(8, 8, 8, 12, 12, 16),
							Block.box(0, 8, 0, 8, 16, 4),
							Block.box(0, 8, 4, 8, 12, 8));
					default -> Shapes.or(Block.box(0, 0, 0, 8, 8, 4),
							Block.box(0, 0, 4, 8, 8, 8),
							Block.box(8, 0, 0, 16, 8, 4),
							Block.box(8, 0, 4, 16, 8, 8),
							Block.box(8, 0, 8, 16, 8, 16),
							Block.box(0, 0, 8, 8, 8, 12),
							Block.box(0, 0, 12, 8, 8, 16),
							Block.box(0, 8, 0, 8, 16, 4),
							Block.box(8, 8, 0, 16, 16, 4),
							Block.box(0, 12, 4, 4, 16, 8),
							Block.box(0, 8, 4, 8, 12, 8),
							Block.box(8, 8, 4, 16, 12, 8),
							Block.box(0, 8, 8, 4, 16, 16),
							Block.box(4, 8, 8, 8, 12, 16));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer corner: only eight boxes. One 4×4 column reaches full height in a single
				// corner (x 12–16, z 12–16 for NORTH), and heights drop to 12, 8 and 4 toward the
				// opposite corner.
				return switch (blockstate.getValue(FACING)) {
					case NORTH -> Shapes.or(Block.box(12, 0, 12, 16, 16, 16),
							Block.box(12, 0, 8, 16, 12, 12),
							Block.box(8, 0, 8, 12, 12, 12),
							Block.box(8, 0, 12, 12, 12, 16),
							Block.box(4, 0, 4, 16, 8, 8),
							Block.box(0, 0, 0, 16, 4, 4),
							Block.box(0, 0, 4, 4, 4, 16),
							Block.box(4, 0, 8, 8, 8, 16));
					case EAST -> Shapes.or(Block.box(0, 0, 12, 4, 16, 16),
							Block.box(4, 0, 12, 8, 12, 16),
							Block.box(4, 0, 8, 8, 12, 12),
							Block.box(0, 0, 8, 4, 12, 12),
							Block.box(8, 0, 4, 12, 8, 16),
							Block.box(12, 0, 0, 16, 4, 16),
							Block.box(0, 0, 0, 12, 4, 4),
							Block.box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(Block.box(12, 0, 0, 16, 16, 4),
							Block.box(8, 0, 0, 12, 12, 4),
							Block.box(8, 0, 4, 12, 12, 8),
							Block.box(12, 0, 4, 16, 12, 8),
							Block.box(4, 0, 0, 8, 8, 12),
							Block.box(0, 0, 0, 4, 4, 16),
							Block.box(4, 0, 12, 16, 4, 16),
							Block.box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(Block.box(0, 0, 0, 4, 16, 4),
							Block.box(0, 0, 4, 4, 12, 8),
							Block.box(4, 0, 4, 8, 12, 8),
							Block.box(4, 0, 0, 8, 12, 4),
							Block.box(0, 0, 8, 12, 8, 12),
							Block.box(0, 0, 12, 16, 4, 16),
							Block.box(12, 0, 0, 16, 4, 12),
							Block.box(8, 0, 0, 12, 8, 8));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Upside-down inner corner: the 8-high slab moves to y 8–16 and the stepped pieces
				// hang beneath it. Each box is the STEPS_INNER box with y mapped to 16 − y; for
				// example, y 12–16 becomes y 0–4.
				return switch (blockstate.getValue(FACING)) {
					case NORTH -> Shapes.or(Block.box(8, 8, 12, 16, 16, 16),
							Block.box(8, 8, 8, 16, 16, 12),
							Block.box(0, 8, 12, 8, 16, 16),
							Block.box(0, 8, 8, 8, 16, 12),
							Block.box(0, 8, 0, 8, 16, 8),
							Block.box(8, 8, 4, 16, 16, 8),
							Block.box(8, 8, 0, 16, 16, 4),
							Block.box(8, 0, 12, 16, 8, 16),
							Block.box(0, 0, 12, 8, 8, 16),
							Block.box(12, 0, 8, 16, 4, 12),
							Block.box(8, 4, 8, 16, 8, 12),
							Block.box(0, 4, 8, 8, 8, 12),
							Block.box(12, 0, 0, 16, 8, 8),
							Block.box(8, 4, 0, 12, 8, 8));
					case EAST -> Shapes.or(Block.box(0, 8, 8, 4, 16, 16),
							Block.box(4, 8, 8, 8, 16, 16),
							Block.box(0, 8, 0, 4, 16, 8),
							Block.box(4, 8, 0, 8, 16, 8),
							Block.box(8, 8, 0, 16, 16, 8),
							Block.box(8, 8, 8, 12, 16, 16),
							Block.box(12, 8, 8, 16, 16, 16),
							Block.box(0, 0, 8, 4, 8, 16),
							Block.box(0, 0, 0, 4, 8, 8),
							Block.box(4, 0, 12, 8, 4, 16),
							Block.box(4, 4, 8, 8, 8, 16),
							Block.box(4, 4, 0, 8, 8, 8),
							Block.box(8, 0, 12, 16, 8, 16),
							Block.box(8, 4, 8, 16, 8, 12));
					case WEST -> Shapes.or(Block.box(12, 8, 0, 16, 16, 8),
							Block.box(8, 8, 0, 12, 16, 8),
							Block.box(12, 8, 8, 16, 16, 16),
							Block.box(8, 8, 8, 12, 16, 16),
							Block.box(0, 8, 8, 8, 16, 16),
							Block.box(4, 8, 0, 8, 16, 8),
							Block.box(0, 8, 0, 4, 16, 8),
							Block.box(12, 0, 0, 16, 8, 8),
							Block.box(12, 0, 8, 16, 8, 16),
							Block.box(8, 0, 0, 12, 4, 4),
							Block.box(8, 4, 0, 12, 8, 8),
							Block.box(8, 4, 8, 12, 8, 16),
							Block.box(0, 0, 0, 8, 8, 4),
							Block.box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(Block.box(0, 8, 0, 8, 16, 4),
							Block.box(0, 8, 4, 8, 16, 8),
							Block.box(8, 8, 0, 16, 16, 4),
							Block.box(8, 8, 4, 16, 16, 8),
							Block.box(8, 8, 8, 16, 16, 16),
							Block.box(0, 8, 8, 8, 16, 12),
							Block.box(0, 8, 12, 8, 16, 16),
							Block.box(0, 0, 0, 8, 8, 4),
							Block.box(8, 0, 0, 16, 8, 4),
							Block.box(0, 0, 4, 4, 4, 8),
							Block.box(0, 4, 4, 8, 8, 8),
							Block.box(8, 4, 4, 16, 8, 8),
							Block.box(0, 0, 8, 4, 8, 16),
							Block.box(4, 4, 8, 8, 8, 16));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Upside-down outer corner: the corner column still spans y 0–16, while every
				// other box starts at y 4, 8 or 12 and ends at 16.
				return switch (blockstate.getValue(FACING)) {
					case NORTH -> Shapes.or(Block.box(12, 0, 12, 16, 16, 16),
							Block.box(12, 4, 8, 16, 16, 12),
							Block.box(8, 4, 8, 12, 16, 12),
							Block.box(8, 4, 12, 12, 16, 16),
							Block.box(4, 8, 4, 16, 16, 8),
							Block.box(0, 12, 0, 16, 16, 4),
							Block.box(0, 12, 4, 4, 16, 16),
							Block.box(4, 8, 8, 8, 16, 16));
					case EAST -> Shapes.or(Block.box(0, 0, 12, 4, 16, 16),
							Block.box(4, 4, 12, 8, 16, 16),
							Block.box(4, 4, 8, 8, 16, 12),
							Block.box(0, 4, 8, 4, 16, 12),
							Block.box(8, 8, 4, 12, 16, 16),
							Block.box(12, 12, 0, 16, 16, 16),
							Block.box(0, 12, 0, 12, 16, 4),
							Block.box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(Block.box(12, 0, 0, 16, 16, 4),
							Block.box(8, 4, 0, 12, 16, 4),
							Block.box(8, 4, 4, 12, 16, 8),
							Block.box(12, 4, 4, 16, 16, 8),
							Block.box(4, 8, 0, 8, 16, 12),
							Block.box(0, 12, 0, 4, 16, 16),
							Block.box(4, 12, 12, 16, 16, 16),
							Block.box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(Block.box(0, 0, 0, 4, 16, 4),
							Block.box(0, 4, 4, 4, 16, 8),
							Block.box(4, 4, 4, 8, 16, 8),
							Block.box(4, 4, 0, 8, 16, 4),
							Block.box(0, 8, 8, 12, 16, 12),
							Block.box(0, 12, 12, 16, 16, 16),
							Block.box(12, 12, 0, 16, 16, 12),
							Block.box(8, 8, 0, 12, 16, 8));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Hanging straight steps. For NORTH, z 12–16 spans y 0–16, then the lower face
				// rises to 4, 8 and 12 for each quarter toward the north edge, while the top stays
				// at 16.
				return switch (blockstate.getValue(FACING)) {
					case NORTH -> Shapes.or(Block.box(0, 0, 12, 16, 16, 16),
							Block.box(0, 4, 8, 16, 16, 12),
							Block.box(0, 8, 4, 16, 16, 8),
							Block.box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(Block.box(0, 0, 0, 4, 16, 16),
							Block.box(4, 4, 0, 8, 16, 16),
							Block.box(8, 8, 0, 12, 16, 16),
							Block.box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(Block.box(12, 0, 0, 16, 16, 16),
							Block.box(8, 4, 0, 12, 16, 16),
							Block.box(4, 8, 0, 8, 16, 16),
							Block.box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(Block.box(0, 0, 0, 16, 16, 4),
							Block.box(0, 4, 4, 16, 16, 8),
							Block.box(0, 8, 8, 16, 16, 12),
							Block.box(0, 12, 12, 16, 16, 16));
				};
			}
			// Reached for STEPS_STRAIGHT, the only form left after the checks above. For NORTH: z
			// 12–16 is 16 high, z 8–12 is 12, z 4–8 is 8 and z 0–4 is 4, so the top step sits at
			// the south edge.
			return switch (blockstate.getValue(FACING)) {
				case NORTH -> Shapes.or(Block.box(0, 0, 12, 16, 16, 16),
						Block.box(0, 0, 8, 16, 12, 12),
						Block.box(0, 0, 4, 16, 8, 8),
						Block.box(0, 0, 0, 16, 4, 4));
				case EAST -> Shapes.or(Block.box(0, 0, 0, 4, 16, 16),
						Block.box(4, 0, 0, 8, 12, 16),
						Block.box(8, 0, 0, 12, 8, 16),
						Block.box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(Block.box(12, 0, 0, 16, 16, 16),
						Block.box(8, 0, 0, 12, 12, 16),
						Block.box(4, 0, 0, 8, 8, 16),
						Block.box(0, 0, 0, 4, 4, 16));
				default -> Shapes.or(Block.box(0, 0, 0, 16, 16, 4),
						Block.box(0, 0, 4, 16, 12, 8),
						Block.box(0, 0, 8, 16, 8, 12),
						Block.box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The lookup uses only the state; world, position and context do not affect the result.
		return shapes.apply(blockstate);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// True only when the state holds no fluid, which through getFluidState below means
		// WATERLOGGED is false.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Blocks no light when dry and one level when waterlogged, so light passing a waterlogged
		// step drops by 1.
		return (propagatesSkylightDown(state) ? 0 : 1);
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Empty for every state, independent of the step shape returned by getShape.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Called from the superclass constructor; all three properties must be added here, or
		// setValue on any of them throws.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against the source fluid only: flowing water has a different fluid type than
		// Fluids.WATER, so placing into it leaves flag false.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is opposite the player's look direction. A player facing north gets SOUTH, whose
		// highest step lies at the north edge (z 0–4), so the steps climb away from the player.
		// FORM is always reset to straight here.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns, so CLOCKWISE_90 takes NORTH to EAST; FORM and WATERLOGGED are kept.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Turns the mirror into a rotation for the current facing and reuses rotate. FRONT_BACK on
		// an EAST step gives CLOCKWISE_180, so it becomes WEST, while NORTH maps to NONE and
		// stays. FORM is not changed.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// Reports a still water source when waterlogged, which is what propagatesSkylightDown and
		// getLightBlock check.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Schedules a water tick so the held water can react to the changed neighbour; dry states
		// skip it.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Values for FORM. The serialized names are what the block-state property stores and reads, so
	 * changing one changes the stored value.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED(
				"steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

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
			// Returns the serialized name too, so a printed value matches its stored form.
			return this.name;
		}
	}
}
