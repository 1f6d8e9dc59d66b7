/*
 * A waterloggable block that shapes itself as a four-step staircase. It has six forms (straight,
 * inner corner, outer corner, and an upside-down variant of each) and turns toward one of four
 * horizontal facings. The constructor sets the block properties, then precomputes one outline per
 * state through makeShapes, so getShape only looks the shape up. Placement takes the facing from
 * the player and checks whether the spot holds a water source; rotate and mirror change only the
 * facing. While waterlogged, the block reports a water source fluid, blocks one level of light and
 * schedules a water tick on each neighbour update.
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
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Combines a plain Block with SimpleWaterloggedBlock, whose bucket pick-up and placing behaviour
 * works through the WATERLOGGED property declared below.
 */
public class StepsDarkOakBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Shares the horizontal-only facing property, so it has just NORTH, SOUTH, WEST and EAST; the
	 * default branches in makeShapes therefore only ever serve SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Stored under the key form; each value's serialized name is what a saved state refers to.
	 */
	public static final EnumProperty<StepsDarkOakBlock.FormProperty> FORM = EnumProperty.create("form", StepsDarkOakBlock.FormProperty.class);
	/**
	 * Lookup from every state to its outline, filled once in the constructor and read by getShape.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsDarkOakBlock(BlockBehaviour.Properties properties) {
		// Destroy time 1.8 and explosion resistance 4; entities on top move and jump with a 1.2
		// factor; noOcclusion stops neighbour faces being culled against this partial shape, and
		// the block never conducts redstone.
		super(properties
				.sound(SoundType.WOOD)
				.strength(1.8f, 4f)
				.speedFactor(1.2f)
				.jumpFactor(1.2f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Has to follow super(...), which builds stateDefinition; the shape table is computed over
		// its possible states.
		this.shapes = makeShapes();
		// Every property set here must already be added in createBlockStateDefinition, or setValue
		// throws.
		this.registerDefaultState(this.stateDefinition
				.any()
				.setValue(FACING, Direction.NORTH)
				.setValue(FORM, StepsDarkOakBlock.FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false));
	}

	/**
	 * Coordinates are in pixels, 0 to 16 per block. Forms are tested in order, and STEPS_STRAIGHT,
	 * the only value left, falls through to the final switch. In each switch the default case is
	 * SOUTH. Flipped forms mirror their upright form top to bottom: in the straight SOUTH shape
	 * the slice at z 4 to 8 spans y 0 to 12, and in the flipped one it spans y 4 to 16.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as a property to ignore, since no branch reads it, so dry and
		// waterlogged states share one shape.
		return getShapeForEachState(state -> {
			// Inner corner: the lower half is solid over the whole footprint, and the upper half
			// adds stepped pieces.
			if (state.getValue(FORM) == StepsDarkOakBlock.FormProperty.STEPS_INNER) {
				return switch (state.getValue(FACING)) {
					case EAST -> 	Shapes.or(box(0, 0, 8, 4, 8, 16),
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
					case NORTH -> 	Shapes.or(box(8, 0, 12, 16, 8, 16),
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
					case WEST -> 	Shapes.or(box(12, 0, 0, 16, 8, 8),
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
					default -> 		Shapes.or(box(0, 0, 0, 8, 8, 4),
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
				};
			}
			// Outer corner: a full-height 4 by 4 post in one corner, with lower rings stepping
			// away from it; for SOUTH the post sits at x 0, z 0.
			if (state.getValue(FORM) == StepsDarkOakBlock.FormProperty.STEPS_OUTER) {
				return switch (state.getValue(FACING)) {
					case EAST -> 	Shapes.or(box(0, 0, 12, 4, 16, 16),
									box(4, 0, 12, 8, 12, 16),
									box(4, 0, 8, 8, 12, 12),
									box(0, 0, 8, 4, 12, 12),
									box(8, 0, 4, 12, 8, 16),
									box(12, 0, 0, 16, 4, 16),
									box(0, 0, 0, 12, 4, 4),
									box(0, 0, 4, 8, 8, 8));
					case NORTH -> 	Shapes.or(box(12, 0, 12, 16, 16, 16),
									box(12, 0, 8, 16, 12, 12),
									box(8, 0, 8, 12, 12, 12),
									box(8, 0, 12, 12, 12, 16),
									box(4, 0, 4, 16, 8, 8),
									box(0, 0, 0, 16, 4, 4),
									box(0, 0, 4, 4, 4, 16),
									box(4, 0, 8, 8, 8, 16));
					case WEST -> 	Shapes.or(box(12, 0, 0, 16, 16, 4),
									box(8, 0, 0, 12, 12, 4),
									box(8, 0, 4, 12, 12, 8),
									box(12, 0, 4, 16, 12, 8),
									box(4, 0, 0, 8, 8, 12),
									box(0, 0, 0, 4, 4, 16),
									box(4, 0, 12, 16, 4, 16),
									box(8, 0, 8, 16, 8, 12));
					default -> 		Shapes.or(box(0, 0, 0, 4, 16, 4),
									box(0, 0, 4, 4, 12, 8),
									box(4, 0, 4, 8, 12, 8),
									box(4, 0, 0, 8, 12, 4),
									box(0, 0, 8, 12, 8, 12),
									box(0, 0, 12, 16, 4, 16),
									box(12, 0, 0, 16, 4, 12),
									box(8, 0, 0, 12, 8, 8));
				};
			}
			// Same footprint as the inner corner, with the solid half moved to the top and the
			// steps hanging beneath it.
			if (state.getValue(FORM) == StepsDarkOakBlock.FormProperty.STEPS_INNER_FLIPPED) {
				return switch (state.getValue(FACING)) {
					case EAST -> 	Shapes.or(box(0, 8, 8, 4, 16, 16),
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
					case NORTH -> 	Shapes.or(box(8, 8, 12, 16, 16, 16),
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
					case WEST -> 	Shapes.or(box(12, 8, 0, 16, 16, 8),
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
					default -> 		Shapes.or(box(0, 8, 0, 8, 16, 4),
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
				};
			}
			// Upside-down outer corner: the corner post stays full height while the other pieces
			// hang down from the top.
			if (state.getValue(FORM) == StepsDarkOakBlock.FormProperty.STEPS_OUTER_FLIPPED) {
				return switch (state.getValue(FACING)) {
					case EAST -> 	Shapes.or(box(0, 0, 12, 4, 16, 16),
									box(4, 4, 12, 8, 16, 16),
									box(4, 4, 8, 8, 16, 12),
									box(0, 4, 8, 4, 16, 12),
									box(8, 8, 4, 12, 16, 16),
									box(12, 12, 0, 16, 16, 16),
									box(0, 12, 0, 12, 16, 4),
									box(0, 8, 4, 8, 16, 8));
					case NORTH -> 	Shapes.or(box(12, 0, 12, 16, 16, 16),
									box(12, 4, 8, 16, 16, 12),
									box(8, 4, 8, 12, 16, 12),
									box(8, 4, 12, 12, 16, 16),
									box(4, 8, 4, 16, 16, 8),
									box(0, 12, 0, 16, 16, 4),
									box(0, 12, 4, 4, 16, 16),
									box(4, 8, 8, 8, 16, 16));
					case WEST -> 	Shapes.or(box(12, 0, 0, 16, 16, 4),
									box(8, 4, 0, 12, 16, 4),
									box(8, 4, 4, 12, 16, 8),
									box(12, 4, 4, 16, 16, 8),
									box(4, 8, 0, 8, 16, 12),
									box(0, 12, 0, 4, 16, 16),
									box(4, 12, 12, 16, 16, 16),
									box(8, 8, 8, 16, 16, 12));
					default -> 		Shapes.or(box(0, 0, 0, 4, 16, 4),
									box(0, 4, 4, 4, 16, 8),
									box(4, 4, 4, 8, 16, 8),
									box(4, 4, 0, 8, 16, 4),
									box(0, 8, 8, 12, 16, 12),
									box(0, 12, 12, 16, 16, 16),
									box(12, 12, 0, 16, 16, 12),
									box(8, 8, 0, 12, 16, 8));
				};
			}
			if (state.getValue(FORM) == StepsDarkOakBlock.FormProperty.STEPS_STRAIGHT_FLIPPED) {
				return switch (state.getValue(FACING)) {
					case EAST -> 	Shapes.or(box(0, 0, 0, 4, 16, 16),
									box(4, 4, 0, 8, 16, 16),
									box(8, 8, 0, 12, 16, 16),
									box(12, 12, 0, 16, 16, 16));
					case NORTH -> 	Shapes.or(box(0, 0, 12, 16, 16, 16),
									box(0, 4, 8, 16, 16, 12),
									box(0, 8, 4, 16, 16, 8),
									box(0, 12, 0, 16, 16, 4));
					case WEST -> 	Shapes.or(box(12, 0, 0, 16, 16, 16),
									box(8, 4, 0, 12, 16, 16),
									box(4, 8, 0, 8, 16, 16),
									box(0, 12, 0, 4, 16, 16));
					default -> 		Shapes.or(box(0, 0, 0, 16, 16, 4),
									box(0, 4, 4, 16, 16, 8),
									box(0, 8, 8, 16, 16, 12),
									box(0, 12, 12, 16, 16, 16));
				};
			}
			// Straight steps: four slices 4 pixels deep with heights 16, 12, 8 and 4. For SOUTH
			// the tall side is at z 0 (north), so the steps descend toward the facing direction.
			return switch (state.getValue(FACING)) {
				case EAST -> 	Shapes.or(box(0, 0, 0, 4, 16, 16),
				box(4, 0, 0, 8, 12, 16),
				box(8, 0, 0, 12, 8, 16),
				box(12, 0, 0, 16, 4, 16));
				case NORTH -> 	Shapes.or(box(0, 0, 12, 16, 16, 16),
				box(0, 0, 8, 16, 12, 12),
				box(0, 0, 4, 16, 8, 8),
				box(0, 0, 0, 16, 4, 4));
				case WEST -> 	Shapes.or(box(12, 0, 0, 16, 16, 16),
				box(8, 0, 0, 12, 12, 16),
				box(4, 0, 0, 8, 8, 16),
				box(0, 0, 0, 4, 4, 16));
				default -> 		Shapes.or(box(0, 0, 0, 16, 16, 4),
				box(0, 0, 4, 16, 12, 8),
				box(0, 0, 8, 16, 8, 12),
				box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A pure lookup in the precomputed table; the world, position and context never change the
		// result.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// True only when dry: a waterlogged state reports a water source from getFluidState, which
		// is not empty.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// 0 when dry and 1 when waterlogged, so water held in the block dims light by one level.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Always empty, whatever the form or facing, while getShape still gives the real outline.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Parent properties go first, then the three used here; the constructor's default state
		// depends on all three being present.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a still water source counts: flowing water is a different fluid type, so placing
		// into it leaves WATERLOGGED false.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of where the player looks, so the low step faces the player:
		// looking north gives SOUTH, whose tall side is on the north. Placement always starts as
		// STEPS_STRAIGHT.
		return super.getStateForPlacement(context)
				.setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, StepsDarkOakBlock.FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns, and FORM is kept as it is; for example, CLOCKWISE_90 turns NORTH into
		// EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation for the current facing: a half turn when the facing lies
		// on the mirrored axis, otherwise none. FRONT_BACK turns EAST into WEST but leaves NORTH
		// unchanged.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// getSource(false) gives a still, non-falling source, which is what propagatesSkylightDown
		// and getLightBlock test against.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Waterlogged water must be ticked so it can spread toward the neighbour that changed; the
		// delay is water's own tick rate for this level.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		// Form and facing are not recomputed from neighbours here; the parent decides the returned
		// state.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Values of FORM; the string given to each is the serialized form, so renaming one changes
	 * what saved states must contain.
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
		public String toString() {
			// Returns the same text as getSerializedName, so printing a value shows its state
			// name.
			return this.name;
		}

		public String getSerializedName() {
			return this.name;
		}
	}
}
