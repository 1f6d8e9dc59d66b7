/*
 * Defines a decorative stair-like block whose state combines a horizontal facing, one of six step
 * forms and a waterlogged flag. Its outline comes from a table built once per block instance from
 * form and facing, while its visual shape is always empty and light passes through unless the
 * block holds water. Placement faces the block opposite to the player's look direction, always
 * starts in the straight form and copies water from the clicked spot. Rotation and mirroring
 * change only the facing, and while waterlogged every neighbour update schedules a water tick.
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

public class StepsmagentaBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * This initializer runs after the Block constructor has built the state definition, which the
	 * shape table is filled from, so it must not move into a static context.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();
	/**
	 * Reuses the horizontal facing property, so FACING can only hold NORTH, EAST, SOUTH or WEST.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	public StepsmagentaBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15; a speed and jump factor of 1.2 make entities on it
		// move faster and jump higher; no occlusion keeps neighbouring faces drawn; and it never
		// conducts redstone.
		super(properties
				.strength(0.8f, 15f)
				.speedFactor(1.2f)
				.jumpFactor(1.2f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.instrument(NoteBlockInstrument.IRON_XYLOPHONE)
		);
		// FORM and WATERLOGGED are static, so they are already set when this runs even though they
		// are declared below.
		registerDefaultState((this.stateDefinition.any())
				.setValue(FACING, Direction.NORTH)
				.setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false)
		);
	}

	/**
	 * Three upright forms plus flipped counterparts whose steps hang from the top of the block
	 * instead of rising from the bottom.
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
			// The serialized name is the value stored in saved block states and state strings, so
			// renaming a constant's string changes how existing states load.
			return this.name;
		}

		@Override
		public String toString() {
			// Returns the same string as the serialized name, so logs and debug output match the
			// stored value.
			return this.name;
		}
	}

	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form",
			FormProperty.class);
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	// Shapes are precomputed per state; the waterlogged property does not affect them
	private Function<BlockState, VoxelShape> makeShapes() {
		// Coordinates passed to box are in sixteenths of a block; because WATERLOGGED is passed as
		// ignored, a dry state and its waterlogged twin share one shape.
		return getShapeForEachState(bs -> {
			// Each inner shape fills the whole lower half (y 0 to 8) and adds steps above it along
			// two adjoining sides.
			if (bs.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12),
							box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8),
							box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4),
							box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16),
							box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12),
							box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8),
							box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16),
							box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8),
							box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16),
							box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8),
							box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16),
							box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16),
							box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8),
							box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16),
							box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8),
							box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16),
							box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8),
							box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4),
							box(0, 8, 4, 8, 12, 8));
					// The default branch handles SOUTH, the only horizontal value left after
					// NORTH, EAST and WEST.
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8),
							box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8),
							box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
							box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4),
							box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8),
							box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
							box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer shapes rise from 4-high edges to one full-height column in a corner; for
				// NORTH that column is x 12-16, z 12-16.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12),
							box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16),
							box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16),
							box(4, 0, 8, 8, 8, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16),
							box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16),
							box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4),
							box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8),
							box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16),
							box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8),
							box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12),
							box(0, 0, 12, 16, 4, 16), box(12, 0, 0, 16, 4, 12),
							box(8, 0, 0, 12, 8, 8));
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Mirror image of the inner form: the upper half (y 8 to 16) is full and the steps
				// hang below it.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8),
							box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4),
							box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16),
							box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12),
							box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8),
							box(8, 4, 0, 12, 8, 8));
					case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16),
							box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8),
							box(8, 8, 8, 12, 16, 16), box(12, 8, 8, 16, 16, 16),
							box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16),
							box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16),
							box(8, 4, 8, 16, 8, 12));
					case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8),
							box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16),
							box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8),
							box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16),
							box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16),
							box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8),
							box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8),
							box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4),
							box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8),
							box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16),
							box(4, 4, 8, 8, 8, 16));
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// The corner column stays full height while the other pieces hang from the top,
				// starting at y 4, 8 or 12.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12),
							box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16),
							box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4),
							box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16),
							box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12),
							box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
							box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4),
							box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8),
							box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
							box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8),
							box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12),
							box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12),
							box(8, 8, 0, 12, 16, 8));
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				return switch (bs.getValue(FACING)) {
					// For NORTH, the strip at z 12-16 spans y 0-16 and each strip further north
					// starts 4 higher, until z 0-4 covers only y 12-16.
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12),
							box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16),
							box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16),
							box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8),
							box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			} else {
				// Reached only by STEPS_STRAIGHT, the one form not tested above.
				return switch (bs.getValue(FACING)) {
					// For NORTH the heights are 16, 12, 8 and 4 going from z 16 down to z 0, so
					// the stair climbs toward the south side.
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12),
							box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16),
							box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16),
							box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8),
							box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
				};
			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The shape depends only on state; position, level and collision context are ignored.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes only when the fluid state is empty, i.e. when WATERLOGGED is false,
		// given getFluidState below.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block blocks no light; a waterlogged one reduces light passing through it by 1.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Unlike getShape, the visual shape is empty for every state.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Every property read or set through setValue must be registered here, or those calls fail
		// for this block.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER exactly, so only still source water makes the placed block
		// waterlogged; flowing water does not.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// A player looking north gets FACING SOUTH, whose straight shape has its full-height strip
		// at z 0-4, so the stair climbs away from the player.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// FORM is kept unchanged, so an inner or outer form keeps its variant and only turns.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirror.getRotation supplies the rotation that maps the current facing onto its mirrored
		// facing, so mirroring reuses rotate and leaves FORM alone.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// The falling flag is false, so a waterlogged block reports ordinary source water.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess,
			BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Scheduling the tick with water's own delay lets the held water flow into
			// neighbouring spaces that the update may have opened.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		// The super call computes the returned state, so the water tick is the only change made
		// here.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
