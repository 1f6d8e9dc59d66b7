/*
 * Defines a waterloggable staircase-like block whose outline and collision come from a table of
 * box unions keyed by form and horizontal facing. Each shape is built once at construction through
 * getShapeForEachState and then looked up by getShape, so form and facing are the only inputs that
 * change the geometry. Placement sets the facing opposite the placer's horizontal direction, picks
 * the straight form, and waterlogs the block when the clicked position holds water. Rotate and
 * mirror only turn FACING. The WATERLOGGED property ties together getFluidState, the two light
 * methods and updateShape, which keeps the held water ticking.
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

/**
 * SimpleWaterloggedBlock supplies the bucket fill and empty behaviour, which reads and writes the
 * WATERLOGGED property declared below.
 */
public class StepsBlueBlock extends Block implements SimpleWaterloggedBlock {

	/**
	 * Shared with HorizontalDirectionalBlock, so it only holds NORTH, EAST, SOUTH and WEST; the
	 * default arm of each shape switch therefore serves SOUTH alone.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	/**
	 * Six values select the geometry, and the serialized names are what block state data such as
	 * commands and model variants use.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);

	/**
	 * getSerializedName and toString both give the lowercase name passed in, which EnumProperty
	 * writes and parses, so changing a constant's string changes how existing states are read.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED(
				"steps_straight_flipped");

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

			return this.name;
		}

	}

	/**
	 * Field initialisers run after the Block constructor has built stateDefinition, so every state
	 * already exists to be enumerated here; getShape then costs one lookup instead of rebuilding
	 * the box unions.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public StepsBlueBlock(BlockBehaviour.Properties properties) {

		// Destroy time 0.8 and explosion resistance 15; entities on top move 1.2 times faster and
		// jump 1.2 times higher. noOcclusion keeps neighbouring faces rendered against the partial
		// shape, the block never conducts redstone, and note blocks tuned by it play the iron
		// xylophone.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));

		// The super constructor has already run createBlockStateDefinition, so all three
		// properties are registered; setting a property that was not added there would throw.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));

	}

	// Shape per form and facing; the waterlogged property does not change it
	private Function<BlockState, VoxelShape> makeShapes() {

		// Coordinates are in sixteenths of a block. Straight steps are four 4-deep slabs whose
		// heights go 16, 12, 8 and 4; inner and outer forms build corner pieces from 4- and 8-wide
		// boxes; each flipped form uses the same footprints with y mirrored, so its boxes hang
		// from the top instead of standing on the floor.
		return getShapeForEachState(state -> {
			// Inner corner: the lower half, y 0 to 8, is filled completely, and full-height walls
			// run along two adjoining edges (south and east for NORTH) with 12-high steps between
			// them.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D),
							box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(12.0D, 12.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 12.0D, 12.0D),
							box(0.0D, 8.0D, 8.0D, 8.0D, 12.0D, 12.0D),
							box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 12.0D, 8.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D),
							box(4.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 8.0D, 12.0D, 8.0D, 16.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D),
							box(4.0D, 12.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 8.0D, 8.0D, 12.0D, 16.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 12.0D, 8.0D),
							box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 12.0D, 12.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 8.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 0.0D, 8.0D, 12.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D),
							box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 12.0D, 0.0D, 12.0D, 16.0D, 4.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 12.0D, 8.0D),
							box(8.0D, 8.0D, 8.0D, 12.0D, 12.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D),
							box(0.0D, 8.0D, 4.0D, 8.0D, 12.0D, 8.0D)
					);
					default -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D),
							box(8.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(0.0D, 12.0D, 4.0D, 4.0D, 16.0D, 8.0D),
							box(0.0D, 8.0D, 4.0D, 8.0D, 12.0D, 8.0D),
							box(8.0D, 8.0D, 4.0D, 16.0D, 12.0D, 8.0D),
							box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 8.0D, 8.0D, 12.0D, 16.0D)
					);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer corner: only one 4 by 4 column reaches full height (the south-east corner
				// for NORTH), with rings of height 12, 8 and 4 spreading out from it.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
							box(8.0D, 0.0D, 8.0D, 12.0D, 12.0D, 12.0D),
							box(8.0D, 0.0D, 12.0D, 12.0D, 12.0D, 16.0D),
							box(4.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 4.0D, 4.0D, 16.0D),
							box(4.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 0.0D, 12.0D, 8.0D, 12.0D, 16.0D),
							box(4.0D, 0.0D, 8.0D, 8.0D, 12.0D, 12.0D),
							box(0.0D, 0.0D, 8.0D, 4.0D, 12.0D, 12.0D),
							box(8.0D, 0.0D, 4.0D, 12.0D, 8.0D, 16.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 12.0D, 4.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 8.0D, 8.0D, 8.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 4.0D),
							box(8.0D, 0.0D, 4.0D, 12.0D, 12.0D, 8.0D),
							box(12.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D),
							box(4.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D),
							box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D)
					);
					default -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 4.0D, 12.0D, 8.0D),
							box(4.0D, 0.0D, 4.0D, 8.0D, 12.0D, 8.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 4.0D),
							box(0.0D, 0.0D, 8.0D, 12.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 12.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 8.0D)
					);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// The upper half, y 8 to 16, is filled and the stepped walls hang downward; the
				// footprints match STEPS_INNER with y mirrored.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 4.0D, 12.0D),
							box(8.0D, 4.0D, 8.0D, 16.0D, 8.0D, 12.0D),
							box(0.0D, 4.0D, 8.0D, 8.0D, 8.0D, 12.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 4.0D, 0.0D, 12.0D, 8.0D, 8.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 8.0D, 12.0D, 16.0D, 16.0D),
							box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D),
							box(4.0D, 0.0D, 12.0D, 8.0D, 4.0D, 16.0D),
							box(4.0D, 4.0D, 8.0D, 8.0D, 8.0D, 16.0D),
							box(4.0D, 4.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 4.0D, 8.0D, 16.0D, 8.0D, 12.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 8.0D),
							box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 8.0D, 12.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D),
							box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 4.0D, 4.0D),
							box(8.0D, 4.0D, 0.0D, 12.0D, 8.0D, 8.0D),
							box(8.0D, 4.0D, 8.0D, 12.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D),
							box(0.0D, 4.0D, 4.0D, 8.0D, 8.0D, 8.0D)
					);
					default -> Shapes.or(
							box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D),
							box(0.0D, 8.0D, 4.0D, 8.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(8.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 4.0D, 4.0D, 8.0D),
							box(0.0D, 4.0D, 4.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 4.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D),
							box(4.0D, 4.0D, 8.0D, 8.0D, 8.0D, 16.0D)
					);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Mirrored in y from STEPS_OUTER: the corner column still spans the full height,
				// while the other boxes hang from the top to depths of 12, 8 and 4.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(12.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(8.0D, 4.0D, 8.0D, 12.0D, 16.0D, 12.0D),
							box(8.0D, 4.0D, 12.0D, 12.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(0.0D, 12.0D, 4.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 4.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 4.0D, 8.0D, 8.0D, 16.0D, 12.0D),
							box(0.0D, 4.0D, 8.0D, 4.0D, 16.0D, 12.0D),
							box(8.0D, 8.0D, 4.0D, 12.0D, 16.0D, 16.0D),
							box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 12.0D, 0.0D, 12.0D, 16.0D, 4.0D),
							box(0.0D, 8.0D, 4.0D, 8.0D, 16.0D, 8.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 4.0D),
							box(8.0D, 4.0D, 4.0D, 12.0D, 16.0D, 8.0D),
							box(12.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 12.0D),
							box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D)
					);
					default -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D),
							box(0.0D, 4.0D, 4.0D, 4.0D, 16.0D, 8.0D),
							box(4.0D, 4.0D, 4.0D, 8.0D, 16.0D, 8.0D),
							box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 4.0D),
							box(0.0D, 8.0D, 8.0D, 12.0D, 16.0D, 12.0D),
							box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 12.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 8.0D)
					);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Same slabs as the straight form, but each runs from 16 minus its step height up
				// to the top, so the full-height slab stays on the same side and the underside
				// climbs away from it.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 16.0D),
							box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 16.0D),
							box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D)
					);
					default -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(0.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(0.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D)
					);
				};
			} else {
				// Reached for STEPS_STRAIGHT, the form used by both the default state and
				// placement.
				return switch (state.getValue(FACING)) {
					// The tallest slab is at z 12 to 16, and the heights drop to 12, 8 and 4
					// toward z 0, so for NORTH the low end faces north, toward a placer who was
					// looking south.
					case NORTH -> Shapes.or(
							box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
							box(0.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D)
					);
					case EAST -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 16.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 16.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D)
					);
					case WEST -> Shapes.or(
							box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 16.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D)
					);
					// Serves SOUTH: NORTH mirrored along z, with the full-height slab at z 0 to 4.
					default -> Shapes.or(
							box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
							box(0.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D),
							box(0.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D)
					);
				};
			}
		}, WATERLOGGED);
	}

	/**
	 * Position and context are ignored. Block's default collision shape reads this one when the
	 * block has collision, so one table serves both the outline and collision.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {

		return shapes.apply(state);
	}

	/**
	 * True only while the block holds no fluid, so a waterlogged block stops skylight the way
	 * water does.
	 */
	@Override
	public boolean propagatesSkylightDown(final BlockState state) {

		return state.getFluidState().isEmpty();
	}

	/**
	 * Light reduction is 0 when dry and 1 when waterlogged. It is derived from
	 * propagatesSkylightDown, so changing that method changes both.
	 */
	@Override
	public int getLightBlock(BlockState state) {

		return propagatesSkylightDown(state) ? 0 : 1;
	}

	/**
	 * Returns an empty shape for every state, unlike getShape, so anything that asks for the
	 * visual shape finds nothing there.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {

		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {

		super.createBlockStateDefinition(builder);
		// The super call keeps any properties the parent adds. These three give 4 × 6 × 2 = 48
		// states, of which the shape function distinguishes only 24 because WATERLOGGED is
		// ignored.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {

		// The fluid's type is compared with Fluids.WATER, the source fluid, so flowing water at
		// the clicked spot leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the placer's horizontal look direction; looking east gives
		// FACING WEST. The form is always set to STEPS_STRAIGHT here, with no check of neighbours.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);

	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {

		// Only FACING turns and FORM keeps its value; CLOCKWISE_90, for example, takes NORTH to
		// EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	public BlockState mirror(BlockState state, Mirror mirrorIn) {

		// Mirror.getRotation gives a half turn when the facing lies across the mirror axis and no
		// turn otherwise, and state.rotate passes that through rotate above. With FRONT_BACK, EAST
		// becomes WEST while NORTH is left alone.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {

		// A waterlogged block reports a still water source that is not falling, which is what
		// makes it render and behave as water; dry states fall back to the parent's fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {

		if (state.getValue(WATERLOGGED)) {
			// Scheduling a water tick on each neighbour update while waterlogged lets the held
			// water flow into spaces that open beside it.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}

		// Facing and form are not recomputed from the neighbour; the parent's result is returned
		// as it is.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);

	}

}
