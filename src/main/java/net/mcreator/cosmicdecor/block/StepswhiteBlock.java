/*
 * Defines a four-tread staircase decoration block whose outline comes from a per-state table of
 * boxes built once when the block is constructed. Each state combines a horizontal facing, one of
 * six shape forms and a waterlogged flag. The shape table ignores the waterlogged flag, so both
 * variants of a facing and form pair share one shape. Placement takes the facing from the player's
 * view, always starts at the straight form and copies waterlogging from water already at the spot.
 * From then on the waterlogged flag decides the reported fluid, whether light passes, and the
 * water ticks scheduled on neighbour updates.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StepswhiteBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the horizontal facing property, so only the four horizontal directions are valid; the
	 * default branches of the shape switches therefore handle SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Serialized under the key "form" using the lowercase names from FormProperty.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Initialized after the superclass constructor returns, so the state definition (with FACING,
	 * FORM and WATERLOGGED added by createBlockStateDefinition) already exists when the table is
	 * built.
	 */
	private final Function<BlockState, VoxelShape> shapes = this.makeShapes();

	public StepswhiteBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15; walking and jumping on the block are scaled by
		// 1.2, it does not occlude neighbours, and it never conducts redstone.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Default state is a dry, north-facing straight stair; placement overrides facing and
		// waterlogging.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * Returns a lookup from state to outline; boxes use pixel units from 0 to 16 per block.
	 * WATERLOGGED is passed as an ignored property, so waterlogged and dry states map to the same
	 * shape.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return this.getShapeForEachState(state -> {
			// Inner forms are an 8-high slab over the whole footprint with steps of 4, 8 and 12
			// extra pixels built on it, turning a corner.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8),
							box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12),
							box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8),
							box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16),
							box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16),
							box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4),
							box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16),
							box(0, 0, 8, 8, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8),
							box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer forms rise to a single full-height 4 by 4 column in one corner, e.g. x 12
				// to 16 and z 12 to 16 for NORTH, with lower steps wrapping around it.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16),
							box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12),
							box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8),
							box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4),
							box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16), box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Flipped forms are the same layouts turned upside down: the solid mass hangs from
				// y 16 and the treads open toward the floor.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12),
							box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16),
							box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8),
							box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16), box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8),
							box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16),
							box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16),
							box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8),
							box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4),
							box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16),
							box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12),
							box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8),
							box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16), box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4),
							box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Upside-down straight stair; for NORTH the row at z 12 to 16 spans the full
				// height while the row at z 0 to 4 only covers y 12 to 16.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			}
			// Reached for STEPS_STRAIGHT. For NORTH, the rows at z 0, 4, 8 and 12 are 4, 8, 12 and
			// 16 pixels tall, so the stair climbs toward the south edge.
			return switch (state.getValue(FACING)) {
				case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
				case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
				default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Looked up from the table rather than rebuilt, so each call only costs one lookup.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Lets skylight through only while no water is held; a waterlogged state reports a
		// non-empty fluid.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Blocks one level of light when waterlogged and none otherwise, matching
		// propagatesSkylightDown.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape, so this block adds nothing to the shape used for visual effects,
		// independent of its outline.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be registered here; setValue on an unregistered property
		// throws, and the shape table iterates only the states built from these.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only plain water counts; any other fluid at the clicked spot leaves the stair dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the reverse of the player's horizontal view, so a player looking north gets a
		// SOUTH-facing stair that is tallest on its north side, rising away from them.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; FORM is kept, so a rotated corner piece stays the same form.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as the rotation the mirror applies to the current facing, then
		// delegated to rotate.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged state reports a still water source so the world treats the spot as holding
		// water.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Scheduling a water tick on each neighbour change lets the held water flow into newly
		// opened space.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// Returns the superclass result, so neighbour changes never alter FACING or FORM here.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Shape variants for the FORM property; each constant's string is both its saved name and its
	 * toString output.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED(
				"steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
