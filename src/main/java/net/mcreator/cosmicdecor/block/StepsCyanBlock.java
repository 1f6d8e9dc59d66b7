/*
 * A horizontally facing, waterloggable block whose outline and collision shape looks like stairs
 * in six forms: straight, inner corner and outer corner, each either upright or flipped.
 * makeShapes builds a voxel shape once for each block state when the block is constructed, and
 * getShape only looks the result up. Placement picks the facing from the player's view and whether
 * water is at the spot, and always starts in the straight form. Rotation and mirroring change only
 * the facing. While waterlogged, the block reports a still water source, which also controls
 * skylight and light blocking.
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

public class StepsCyanBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the horizontal facing property, so FACING only takes NORTH, EAST, SOUTH or WEST. The
	 * default branches in the shape switches therefore cover SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Values are stored under the key "form" using each constant's serialized name.
	 */
	public static final EnumProperty<StepsCyanBlock.FormProperty> FORM = EnumProperty.create("form", StepsCyanBlock.FormProperty.class);
	/**
	 * This initializer runs after the Block constructor has built stateDefinition, and
	 * getShapeForEachState depends on that. It also runs before registerDefaultState in the
	 * constructor body.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public StepsCyanBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15. Entities on the block move 1.2 times as fast and
		// jump 1.2 times as high. The block does not occlude neighbours, never conducts redstone,
		// and plays the iron xylophone sound on a note block above.
		super(properties.strength(0.8F, 15.0F).speedFactor(1.2F).jumpFactor(1.2F).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Every property added in createBlockStateDefinition needs a default here: straight,
		// facing north and dry.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH)
				.setValue(FORM, StepsCyanBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * getShapeForEachState computes the lambda once per state and ignores WATERLOGGED, so wet and
	 * dry states share one shape. Box arguments are minX, minY, minZ, maxX, maxY, maxZ in pixels
	 * from 0 to 16.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		Function<BlockState, VoxelShape> shapeGetter = getShapeForEachState(state -> {
			// An inner corner unions fourteen boxes. For NORTH, the seven boxes from y 0 to 8
			// together cover the whole 16 by 16 footprint, and the upper boxes step up toward the
			// z 12–16 edge and the x 12–16 edge.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch ((Direction) state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16),
							box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4),
							box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12),
							box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8),
							box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8),
							box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16),
							box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16),
							box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16),
							box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16),
							box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8),
							box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4),
							box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4),
							box(0, 8, 4, 8, 12, 8));
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4),
							box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 12, 8, 8, 16),
							box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8),
							box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16),
							box(4, 8, 8, 8, 12, 16));
				};
			}
			// An outer corner unions eight boxes. For NORTH, only the x 12–16, z 12–16 column
			// reaches y 16, and the rings around it drop to 12, then 8, then 4.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				return switch ((Direction) state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12),
							box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8),
							box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12),
							box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
							box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8),
							box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16),
							box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8),
							box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
							box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			}
			// The same boxes as STEPS_INNER reflected top to bottom. For NORTH, the solid half
			// sits at y 8–16 and the steps hang downward.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				return switch ((Direction) state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8),
							box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16),
							box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12),
							box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8),
							box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
							box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8),
							box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8),
							box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16),
							box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8),
							box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16),
							box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16),
							box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4),
							box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4),
							box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8),
							box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
				};
			}
			// A flipped outer corner keeps the full-height corner column. Every other box is
			// anchored at y 16 and extends down to 4, 8 or 12.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				return switch ((Direction) state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12),
							box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8),
							box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12),
							box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
							box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8),
							box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
							box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8),
							box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16),
							box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
				};
			}
			// Four slices that all reach y 16, with their bottoms at 0, 4, 8 and 12. For NORTH,
			// the slice at z 12–16 is full height and the slice at z 0–4 covers only y 12–16.
			if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				return switch ((Direction) state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12),
							box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16),
							box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16),
							box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12),
							box(0, 12, 12, 16, 16, 16));
				};
			}
			// STEPS_STRAIGHT is the only form left, so it needs no test. For NORTH, the heights
			// run 4, 8, 12 and 16 as z goes from 0 to 16. A player looking south gets FACING
			// NORTH, so the lowest step is on the north edge, nearest to them.
			return switch ((Direction) state.getValue(FACING)) {
				case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8),
						box(0, 0, 0, 16, 4, 4));
				case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16),
						box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16),
						box(0, 0, 0, 4, 4, 16));
				default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12),
						box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
		return shapeGetter;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The lookup only reads the precomputed function, so it does no work per call. Collision
		// uses the same shape by default.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// getFluidState returns water whenever WATERLOGGED is set, so skylight passes through only
		// while the block is dry.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Dry: 0, so light is not reduced. Waterlogged: 1, so light drops by one level through the
		// block.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The visual shape is empty for every state, unlike the outline and collision shape.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// These three properties must match the values set in the constructor and in
		// getStateForPlacement. Setting a property that was not registered here throws.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The test compares against the water source fluid, so flowing water at the clicked spot
		// leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the direction the player looks. The form is reset to
		// STEPS_STRAIGHT whatever is nearby, because nothing here inspects neighbouring blocks.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, StepsCyanBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns. FORM is kept, so a corner keeps its kind under rotation.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring becomes a rotation. A facing along the mirror axis turns 180 degrees, and any
		// other facing stays as it is.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// The boolean false asks for a still, non-falling source, so a waterlogged block holds
		// full water.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		// On every neighbour change while waterlogged, a water tick is scheduled at this position
		// so the contained water can spread into newly opened space.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The serialized names are lowercase forms of the constants and appear in saved block states.
	 * toString returns the same text.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		private final String name;

		private FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			// Each constructor call passes a distinct string, so every constant maps to a unique
			// key when it is read back.
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
