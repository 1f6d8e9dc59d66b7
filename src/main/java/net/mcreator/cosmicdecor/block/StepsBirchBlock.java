/*
 * Defines a birch staircase-like block whose shape is built from stacked boxes four pixels deep,
 * chosen by a horizontal facing and one of six forms, and which can hold still water. The
 * constructor sets the defaults for the three state properties and builds a shape lookup once;
 * getShape then reads from that lookup for every query. Placement takes the facing from the
 * player's view, always starts in the straight form and sets the water flag from the clicked
 * position. The water flag also drives the fluid state, the light handling and the water ticks
 * scheduled when neighbours change.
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
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * SimpleWaterloggedBlock's default methods read and write BlockStateProperties.WATERLOGGED, the
 * same property stored below, so taking in and giving up water works through that interface.
 */
public class StepsBirchBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * This property only takes NORTH, EAST, SOUTH and WEST, so the default branch of each shape
	 * switch below stands for SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Selects which of six step layouts the shape code builds; the stored string values come from
	 * FormProperty.getSerializedName.
	 */
	public static final EnumProperty<StepsBirchBlock.FormProperty> FORM = EnumProperty.create("form", StepsBirchBlock.FormProperty.class);
	/**
	 * Maps each block state to its prebuilt VoxelShape; assigned once in the constructor and read
	 * by getShape.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsBirchBlock(BlockBehaviour.Properties properties) {
		// Hardness is 1.8 and blast resistance is 4. Speed and jump factors of 1.2 make entities
		// on it move and jump 20% more than on a plain block. noOcclusion keeps neighbouring faces
		// drawn, which the partly filled shape needs.
		super(properties.sound(SoundType.WOOD).strength(1.8F, 4f).speedFactor(1.2f).jumpFactor(1.2f)
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Runs after super, so the state definition, built in the Block constructor from
		// createBlockStateDefinition, already holds FACING, FORM and WATERLOGGED when each state's
		// shape is computed.
		shapes = makeShapes();
		// The default state faces north, has the straight form and holds no water; these setValue
		// calls work only because createBlockStateDefinition added all three properties.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, StepsBirchBlock.FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false));
	}

	// Shapes are precomputed for every state; WATERLOGGED does not change the shape
	private Function<BlockState, VoxelShape> makeShapes() {
		// box takes sixteenths of a block, 0 to 16 on each axis, in the order minX, minY, minZ,
		// maxX, maxY, maxZ.
		return getShapeForEachState(state -> {
			// FORM is tested in the order inner, outer, inner flipped, outer flipped, straight
			// flipped; the final else therefore handles only STEPS_STRAIGHT. Inner corners use
			// fourteen boxes that fill the lower half and raise steps along two adjacent edges.
			if (state.getValue(FORM) == StepsBirchBlock.FormProperty.STEPS_INNER)
				switch ((state.getValue(FACING))) {
					case NORTH:
						return Shapes.or(box(8, 0, 12, 16, 8, 16),
								box(8, 0, 8, 16, 8, 12),
								box(0, 0, 12, 8, 8, 16),
								box(0, 0, 8, 8, 8, 12),
								box(0, 0, 0, 8, 8, 8),
								box(8, 0, 4, 16, 8, 8),
								box(8, 0, 0, 16, 8, 4),
								box(8, 8, 12, 16, 16, 16),
								box(0, 8, 12, 8, 16, 16),
								box(12, 12, 8, 16, 16, 12),
								box(8, 8, 8, 16, 12, 12),
								box(0, 8, 8, 8, 12, 12),
								box(12, 8, 0, 16, 16, 8),
								box(8, 8, 0, 12, 12, 8));
					case EAST:
						return Shapes.or(box(0, 0, 8, 4, 8, 16),
								box(4, 0, 8, 8, 8, 16),
								box(0, 0, 0, 4, 8, 8),
								box(4, 0, 0, 8, 8, 8),
								box(8, 0, 0, 16, 8, 8),
								box(8, 0, 8, 12, 8, 16),
								box(12, 0, 8, 16, 8, 16),
								box(0, 8, 8, 4, 16, 16),
								box(0, 8, 0, 4, 16, 8),
								box(4, 12, 12, 8, 16, 16),
								box(4, 8, 8, 8, 12, 16),
								box(4, 8, 0, 8, 12, 8),
								box(8, 8, 12, 16, 16, 16),
								box(8, 8, 8, 16, 12, 12));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 8, 8),
								box(8, 0, 0, 12, 8, 8),
								box(12, 0, 8, 16, 8, 16),
								box(8, 0, 8, 12, 8, 16),
								box(0, 0, 8, 8, 8, 16),
								box(4, 0, 0, 8, 8, 8),
								box(0, 0, 0, 4, 8, 8),
								box(12, 8, 0, 16, 16, 8),
								box(12, 8, 8, 16, 16, 16),
								box(8, 12, 0, 12, 16, 4),
								box(8, 8, 0, 12, 12, 8),
								box(8, 8, 8, 12, 12, 16),
								box(0, 8, 0, 8, 16, 4),
								box(0, 8, 4, 8, 12, 8));
					// FACING has only four horizontal values, so this branch is reached for SOUTH.
					default:
						return Shapes.or(box(0, 0, 0, 8, 8, 4),
								box(0, 0, 4, 8, 8, 8),
								box(8, 0, 0, 16, 8, 4),
								box(8, 0, 4, 16, 8, 8),
								box(8, 0, 8, 16, 8, 16),
								box(0, 0, 8, 8, 8, 12),
								box(0, 0, 12, 8, 8, 16),
								box(0, 8, 0, 8, 16, 4),
								box(8, 8, 0, 16, 16, 4),
								box(0, 12, 4, 4, 16, 8),
								box(0, 8, 4, 8, 12, 8),
								box(8, 8, 4, 16, 12, 8),
								box(0, 8, 8, 4, 16, 16),
								box(4, 8, 8, 8, 12, 16));
				}
			else if (state.getValue(FORM) == StepsBirchBlock.FormProperty.STEPS_OUTER)
				switch (state.getValue(FACING)) {
					// Outer corners use eight boxes: one full-height column in a corner with lower
					// steps wrapped around it, leaving the opposite corner four pixels high, as
					// box (0, 0, 0, 16, 4, 4) shows for NORTH.
					case NORTH:
						return Shapes.or(box(12, 0, 12, 16, 16, 16),
								box(12, 0, 8, 16, 12, 12),
								box(8, 0, 8, 12, 12, 12),
								box(8, 0, 12, 12, 12, 16),
								box(4, 0, 4, 16, 8, 8),
								box(0, 0, 0, 16, 4, 4),
								box(0, 0, 4, 4, 4, 16),
								box(4, 0, 8, 8, 8, 16));
					case EAST:
						return Shapes.or(box(0, 0, 12, 4, 16, 16),
								box(4, 0, 12, 8, 12, 16),
								box(4, 0, 8, 8, 12, 12),
								box(0, 0, 8, 4, 12, 12),
								box(8, 0, 4, 12, 8, 16),
								box(12, 0, 0, 16, 4, 16),
								box(0, 0, 0, 12, 4, 4),
								box(0, 0, 4, 8, 8, 8));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 4),
								box(8, 0, 0, 12, 12, 4),
								box(8, 0, 4, 12, 12, 8),
								box(12, 0, 4, 16, 12, 8),
								box(4, 0, 0, 8, 8, 12),
								box(0, 0, 0, 4, 4, 16),
								box(4, 0, 12, 16, 4, 16),
								box(8, 0, 8, 16, 8, 12));
					default:
						return Shapes.or(box(0, 0, 0, 4, 16, 4),
								box(0, 0, 4, 4, 12, 8),
								box(4, 0, 4, 8, 12, 8),
								box(4, 0, 0, 8, 12, 4),
								box(0, 0, 8, 12, 8, 12),
								box(0, 0, 12, 16, 4, 16),
								box(12, 0, 0, 16, 4, 12),
								box(8, 0, 0, 12, 8, 8));
				}
			else if (state.getValue(FORM) == StepsBirchBlock.FormProperty.STEPS_INNER_FLIPPED)
				switch ((state.getValue(FACING))) {
					// The flipped forms mirror the unflipped ones top to bottom. For example,
					// inner NORTH box (8, 0, 12, 16, 8, 16) becomes (8, 8, 12, 16, 16, 16) here,
					// so the steps hang from the top face.
					case NORTH:
						return Shapes.or(box(8, 8, 12, 16, 16, 16),
								box(8, 8, 8, 16, 16, 12),
								box(0, 8, 12, 8, 16, 16),
								box(0, 8, 8, 8, 16, 12),
								box(0, 8, 0, 8, 16, 8),
								box(8, 8, 4, 16, 16, 8),
								box(8, 8, 0, 16, 16, 4),
								box(8, 0, 12, 16, 8, 16),
								box(0, 0, 12, 8, 8, 16),
								box(12, 0, 8, 16, 4, 12),
								box(8, 4, 8, 16, 8, 12),
								box(0, 4, 8, 8, 8, 12),
								box(12, 0, 0, 16, 8, 8),
								box(8, 4, 0, 12, 8, 8));
					case EAST:
						return Shapes.or(box(0, 8, 8, 4, 16, 16),
								box(4, 8, 8, 8, 16, 16),
								box(0, 8, 0, 4, 16, 8),
								box(4, 8, 0, 8, 16, 8),
								box(8, 8, 0, 16, 16, 8),
								box(8, 8, 8, 12, 16, 16),
								box(12, 8, 8, 16, 16, 16),
								box(0, 0, 8, 4, 8, 16),
								box(0, 0, 0, 4, 8, 8),
								box(4, 0, 12, 8, 4, 16),
								box(4, 4, 8, 8, 8, 16),
								box(4, 4, 0, 8, 8, 8),
								box(8, 0, 12, 16, 8, 16),
								box(8, 4, 8, 16, 8, 12));
					case WEST:
						return Shapes.or(box(12, 8, 0, 16, 16, 8),
								box(8, 8, 0, 12, 16, 8),
								box(12, 8, 8, 16, 16, 16),
								box(8, 8, 8, 12, 16, 16),
								box(0, 8, 8, 8, 16, 16),
								box(4, 8, 0, 8, 16, 8),
								box(0, 8, 0, 4, 16, 8),
								box(12, 0, 0, 16, 8, 8),
								box(12, 0, 8, 16, 8, 16),
								box(8, 0, 0, 12, 4, 4),
								box(8, 4, 0, 12, 8, 8),
								box(8, 4, 8, 12, 8, 16),
								box(0, 0, 0, 8, 8, 4),
								box(0, 4, 4, 8, 8, 8));
					default:
						return Shapes.or(box(0, 8, 0, 8, 16, 4),
								box(0, 8, 4, 8, 16, 8),
								box(8, 8, 0, 16, 16, 4),
								box(8, 8, 4, 16, 16, 8),
								box(8, 8, 8, 16, 16, 16),
								box(0, 8, 8, 8, 16, 12),
								box(0, 8, 12, 8, 16, 16),
								box(0, 0, 0, 8, 8, 4),
								box(8, 0, 0, 16, 8, 4),
								box(0, 0, 4, 4, 4, 8),
								box(0, 4, 4, 8, 8, 8),
								box(8, 4, 4, 16, 8, 8),
								box(0, 0, 8, 4, 8, 16),
								box(4, 4, 8, 8, 8, 16));
				}
			else if (state.getValue(FORM) == StepsBirchBlock.FormProperty.STEPS_OUTER_FLIPPED)
				switch (state.getValue(FACING)) {
					// Outer flipped NORTH keeps the full-height column at x and z 12 to 16 but
					// pins every other box to the top; the lowest step is now y 12 to 16 instead
					// of 0 to 4.
					case NORTH:
						return Shapes.or(box(12, 0, 12, 16, 16, 16),
								box(12, 4, 8, 16, 16, 12),
								box(8, 4, 8, 12, 16, 12),
								box(8, 4, 12, 12, 16, 16),
								box(4, 8, 4, 16, 16, 8),
								box(0, 12, 0, 16, 16, 4),
								box(0, 12, 4, 4, 16, 16),
								box(4, 8, 8, 8, 16, 16));
					case EAST:
						return Shapes.or(box(0, 0, 12, 4, 16, 16),
								box(4, 4, 12, 8, 16, 16),
								box(4, 4, 8, 8, 16, 12),
								box(0, 4, 8, 4, 16, 12),
								box(8, 8, 4, 12, 16, 16),
								box(12, 12, 0, 16, 16, 16),
								box(0, 12, 0, 12, 16, 4),
								box(0, 8, 4, 8, 16, 8));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 4),
								box(8, 4, 0, 12, 16, 4),
								box(8, 4, 4, 12, 16, 8),
								box(12, 4, 4, 16, 16, 8),
								box(4, 8, 0, 8, 16, 12),
								box(0, 12, 0, 4, 16, 16),
								box(4, 12, 12, 16, 16, 16),
								box(8, 8, 8, 16, 16, 12));
					default:
						return Shapes.or(box(0, 0, 0, 4, 16, 4),
								box(0, 4, 4, 4, 16, 8),
								box(4, 4, 4, 8, 16, 8),
								box(4, 4, 0, 8, 16, 4),
								box(0, 8, 8, 12, 16, 12),
								box(0, 12, 12, 16, 16, 16),
								box(12, 12, 0, 16, 16, 12),
								box(8, 8, 0, 12, 16, 8));
				}
			else if (state.getValue(FORM) == StepsBirchBlock.FormProperty.STEPS_STRAIGHT_FLIPPED)
				switch ((state.getValue(FACING))) {
					// For straight flipped NORTH, each four-pixel slice along Z reaches the top.
					// The slice at z 12 to 16 is full height, and each slice further north starts
					// four pixels higher, ending with y 12 to 16 at z 0 to 4.
					case NORTH:
						return Shapes.or(box(0, 0, 12, 16, 16, 16),
								box(0, 4, 8, 16, 16, 12),
								box(0, 8, 4, 16, 16, 8),
								box(0, 12, 0, 16, 16, 4));
					case EAST:
						return Shapes.or(box(0, 0, 0, 4, 16, 16),
								box(4, 4, 0, 8, 16, 16),
								box(8, 8, 0, 12, 16, 16),
								box(12, 12, 0, 16, 16, 16));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 16),
								box(8, 4, 0, 12, 16, 16),
								box(4, 8, 0, 8, 16, 16),
								box(0, 12, 0, 4, 16, 16));
					default:
						return Shapes.or(box(0, 0, 0, 16, 16, 4),
								box(0, 4, 4, 16, 16, 8),
								box(0, 8, 8, 16, 16, 12),
								box(0, 12, 12, 16, 16, 16));
				}
			else
				switch ((state.getValue(FACING))) {
					// Straight form traced for NORTH: the slices are 16, 12, 8 and 4 high as z
					// falls from the 12 to 16 slice to the 0 to 4 slice, so the low step is at the
					// north edge and the climb rises toward the south.
					case NORTH:
						return Shapes.or(box(0, 0, 12, 16, 16, 16),
								box(0, 0, 8, 16, 12, 12),
								box(0, 0, 4, 16, 8, 8),
								box(0, 0, 0, 16, 4, 4));
					case EAST:
						return Shapes.or(box(0, 0, 0, 4, 16, 16),
								box(4, 0, 0, 8, 12, 16),
								box(8, 0, 0, 12, 8, 16),
								box(12, 0, 0, 16, 4, 16));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 16),
								box(8, 0, 0, 12, 12, 16),
								box(4, 0, 0, 8, 8, 16),
								box(0, 0, 0, 4, 4, 16));
					// For SOUTH the order reverses: z 0 to 4 is full height and z 12 to 16 is four
					// high.
					default:
						return Shapes.or(box(0, 0, 0, 16, 16, 4),
								box(0, 0, 4, 16, 12, 8),
								box(0, 0, 8, 16, 8, 12),
								box(0, 0, 12, 16, 4, 16));
				}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The shape depends on the state alone; world, position and context are ignored.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Sky light passes straight through only while no fluid is present, which, with
		// getFluidState below, means while WATERLOGGED is false.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block blocks no light (0); a waterlogged one lowers passing light by 1.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns an empty visual shape for every state, unlike getShape, which returns the step
		// boxes.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// The constructor's setValue calls and the shape precomputation read all three properties
		// from the definition built here.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// getType is compared with still water only, so placing into flowing water leaves the
		// block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The facing is opposite to the player's view. A player looking north gets FACING SOUTH,
		// whose four-high step sits at the south edge nearest the player. The form always starts
		// as STEPS_STRAIGHT.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, StepsBirchBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns and FORM is kept as is; for example, CLOCKWISE_90 takes NORTH to EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation chosen from the current facing: a FRONT_BACK mirror turns
		// an EAST or WEST facing by 180 degrees and leaves NORTH and SOUTH unchanged.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source; getSource(false) marks it as not
		// falling.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos,
			Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// While waterlogged, each neighbour change schedules a water tick at this position after
		// water's tick delay, so the held water can spread to neighbours.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The serialized names are the values the form property saves and matches in block states, so
	 * changing one changes how existing states are stored and looked up.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"),
		STEPS_OUTER("steps_outer"),
		STEPS_STRAIGHT("steps_straight"),
		STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"),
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
			// Returns the same lowercase name as getSerializedName.
			return this.name;
		}
	}
}
