/*
 * Defines a decorative stair block that can be waterlogged, with a hand-built outline for every
 * state. A state combines a horizontal FACING, one of six FORM values and a WATERLOGGED flag. All
 * outlines are built once when the block is created, and getShape only looks them up. Placement
 * picks the facing from the player's view and sets waterlogging from the fluid at that spot.
 * Rotation and mirroring only turn FACING; this class never picks a form other than
 * STEPS_STRAIGHT. The water methods work together: getFluidState reports a source only while
 * WATERLOGGED is true, light passes only while that fluid is empty, and updateShape keeps
 * waterlogged water ticking.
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

public class StepsGrayBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so only NORTH, EAST, SOUTH and WEST can
	 * occur, and each shape switch's default arm is SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Filled in after the superclass constructor returns, when the state definition with all three
	 * properties already exists, so every state can be listed.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public StepsGrayBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15; entities on top move and jump with a factor of
		// 1.2. noOcclusion is needed because the shapes only partly fill the cube.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// setValue would throw for any property not added in createBlockStateDefinition, so that
		// method must list all three.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	// Shapes are precomputed per state; the waterlogged flag does not affect them
	private Function<BlockState, VoxelShape> makeShapes() {
		// With WATERLOGGED ignored, one shape is built per facing and form pair, 4 × 6 = 24 in
		// all, and the wet and dry state of each pair share it. Box coordinates are in sixteenths
		// of a block, from 0 to 16.
		return getShapeForEachState(state -> {
			// Each inner shape first tiles the whole lower half (y 0 to 8) with boxes, then adds
			// stepped pieces above it.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER)
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8),
									box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12),
									box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					case EAST ->
							Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
									box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
									box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8),
									box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16),
									box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					default ->
							Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
									box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
									box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
				};
			// Each outer shape is a corner: a full-height 4 × 4 column (for NORTH at x 12–16, z
			// 12–16) with lower steps falling away from it on two sides.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER)
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4),
									box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					case EAST ->
							Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
									box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16),
									box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					default ->
							Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
									box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			// These are the inner shapes mirrored top to bottom, y becoming 16 − y. For example,
			// the inner NORTH box y 12–16 appears here as y 0–4, and the full slab moves to y
			// 8–16.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8),
									box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12),
									box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					case EAST ->
							Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
									box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8),
									box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					case WEST ->
							Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8),
									box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16),
									box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					default ->
							Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
									box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8),
									box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
				};
			// The outer shapes mirrored vertically in the same way, so the corner column stays
			// full height and the steps hang down from the top.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4),
									box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case EAST ->
							Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
									box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
									box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default ->
							Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16),
									box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
				};
			// A ceiling-mounted straight stair: the full-height back slab stays, and each step
			// further forward spans 4 less from the bottom (y 4–16, 8–16, 12–16).
			if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			// Reached for STEPS_STRAIGHT, the only form left unmatched. For NORTH, the four 4-deep
			// slices have heights 16, 12, 8 and 4 going from z 12–16 to z 0–4, so the lowest step
			// sits on the north edge.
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
		// Position and context are ignored, so every block in the same state returns the same
		// prebuilt shape.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Because getFluidState returns water only when WATERLOGGED is true, this is true for dry
		// states and false for wet ones.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block dims light by 0 and a waterlogged one by 1.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The empty visual shape is returned for every state, whatever the outline is.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// The order given here does not matter, but leaving any of the three out would make the
		// defaults in the constructor fail.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a water source counts: flowing water is a different fluid type from Fluids.WATER,
		// so placing into a stream gives a dry block.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The front is set opposite to the player's view. A player looking north gets FACING SOUTH
		// and the default-arm shapes, with the low step nearest the player.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// FORM is unchanged, so only the facing is turned and an outer or inner corner keeps its
		// form.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation for the current facing. A facing the mirror turns into its
		// opposite becomes a 180° turn, and one it leaves alone is not changed.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A still source (getSource(false)) is reported, so the block behaves like full water. A
		// dry state defers to Block.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// Scheduling a water tick on every neighbour change lets the held water spread into space
		// that has just opened next to it.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// The superclass result is returned unchanged, so neighbour changes never switch FORM or
		// FACING.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The lowercase names below are the values written for the form property when block states are
	 * saved or named.
	 */
	public enum FormProperty implements StringRepresentable {

		/**
		 * STEPS_STRAIGHT is the placement and default form; the *_FLIPPED forms are the
		 * upside-down versions of the other three.
		 */
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		public String getSerializedName() {
			return this.name;
		}

		/**
		 * Returns the same string as getSerializedName, so logs and state strings show the same
		 * lowercase name.
		 */
		public String toString() {
			return this.name;
		}
	}
}
