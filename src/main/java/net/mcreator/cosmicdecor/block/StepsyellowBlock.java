/*
 * Defines a block shaped as four 4-pixel steps whose outline depends on three state properties: a
 * horizontal FACING, one of six FORM values (straight, inner corner and outer corner, each also
 * hung from the top of the block), and WATERLOGGED. makeShapes builds one VoxelShape per state
 * when an instance is created, and getShape only looks the result up. Placement takes FACING from
 * the player and always starts in the straight form. The WATERLOGGED flag links placement,
 * getFluidState, the light methods and updateShape, so water inside the block acts as a still
 * source that keeps flowing into its neighbours.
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

public class StepsyellowBlock extends Block implements SimpleWaterloggedBlock {

	/**
	 * Horizontal only, so each shape switch below meets just NORTH, EAST, WEST and SOUTH, and its
	 * default branch is the SOUTH shape.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Its values are the FormProperty constants, stored under their serialized names such as
	 * steps_inner.
	 */
	public static final EnumProperty<StepsyellowBlock.FormProperty> FORM = EnumProperty.create("form", StepsyellowBlock.FormProperty.class);

	public StepsyellowBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 with blast resistance 15; entities on the block move and jump with a 1.2
		// multiplier. noOcclusion and the false conductor test keep the partial shape from hiding
		// neighbour faces or passing redstone power through.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Every property added in createBlockStateDefinition needs a value here. The default is a
		// dry straight step facing north.
		registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, StepsyellowBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * The initializer runs after the superclass constructor has built the state definition, so
	 * makeShapes can enumerate every state. It runs once per block instance, not once per lookup.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	/**
	 * Box coordinates are in sixteenths of a block, from 0 to 16. The NORTH variants are built
	 * from named components. Most other facings are the same pieces written out as literal boxes,
	 * rotated about the vertical axis.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// For a straight NORTH step, the four 4-deep slices have heights 16, 12, 8 and 4 going
		// from z 12–16 down to z 0–4. The tallest slice is on the south edge.
		VoxelShape component_1_straight = box(0, 0, 12, 16, 16, 16);
		VoxelShape component_2_straight = box(0, 0, 8, 16, 12, 12);
		VoxelShape component_3_straight = box(0, 0, 4, 16, 8, 8);
		VoxelShape component_4_straight = box(0, 0, 0, 16, 4, 4);
		// The flipped pieces hang from the top. Each slice reaches y 16, and its bottom rises by 4
		// per slice, from y 0 down to y 12.
		VoxelShape component_1_straight_flipped = box(0, 0, 12, 16, 16, 16);
		VoxelShape component_2_straight_flipped = box(0, 4, 8, 16, 16, 12);
		VoxelShape component_3_straight_flipped = box(0, 8, 4, 16, 16, 8);
		VoxelShape component_4_straight_flipped = box(0, 12, 0, 16, 16, 4);
		// These six pieces, together with the literal box for x 0–8, z 0–8, fill the whole lower
		// half (y 0–8) of an inner corner.
		VoxelShape component_1_inner = box(8, 0, 12, 16, 8, 16);
		VoxelShape component_2_inner = box(8, 0, 8, 16, 8, 12);
		VoxelShape component_3_inner = box(8, 0, 4, 16, 8, 8);
		VoxelShape component_4_inner = box(8, 0, 0, 16, 8, 4);
		VoxelShape component_5_inner = box(0, 0, 12, 8, 8, 16);
		VoxelShape component_6_inner = box(0, 0, 8, 8, 8, 12);
		// The outer corner peaks at full height in the x 12–16, z 12–16 corner, and the pieces
		// around it step down.
		VoxelShape component_1_outer = box(12, 0, 12, 16, 16, 16);
		VoxelShape component_2_outer = box(12, 0, 8, 16, 12, 12);
		VoxelShape component_3_outer = box(8, 0, 8, 12, 12, 12);
		VoxelShape component_4_outer = box(8, 0, 12, 12, 12, 16);
		VoxelShape component_5_outer = box(4, 0, 4, 16, 8, 8);
		VoxelShape component_6_outer = box(0, 0, 0, 16, 4, 4);
		VoxelShape component_7_outer = box(0, 0, 4, 4, 4, 16);
		VoxelShape component_8_outer = box(4, 0, 8, 8, 8, 16);
		// Pieces 1–7 fill the whole upper half (y 8–16). Pieces 8–14 add the hanging steps below
		// it.
		VoxelShape component_1_inner_flipped = box(8, 8, 12, 16, 16, 16);
		VoxelShape component_2_inner_flipped = box(8, 8, 8, 16, 16, 12);
		VoxelShape component_3_inner_flipped = box(0, 8, 12, 8, 16, 16);
		VoxelShape component_4_inner_flipped = box(0, 8, 8, 8, 16, 12);
		VoxelShape component_5_inner_flipped = box(0, 8, 0, 8, 16, 8);
		VoxelShape component_6_inner_flipped = box(8, 8, 4, 16, 16, 8);
		VoxelShape component_7_inner_flipped = box(8, 8, 0, 16, 16, 4);
		VoxelShape component_8_inner_flipped = box(8, 0, 12, 16, 8, 16);
		VoxelShape component_9_inner_flipped = box(0, 0, 12, 8, 8, 16);
		VoxelShape component_10_inner_flipped = box(12, 0, 8, 16, 4, 12);
		VoxelShape component_11_inner_flipped = box(8, 4, 8, 16, 8, 12);
		VoxelShape component_12_inner_flipped = box(0, 4, 8, 8, 8, 12);
		VoxelShape component_13_inner_flipped = box(12, 0, 0, 16, 8, 8);
		VoxelShape component_14_inner_flipped = box(8, 4, 0, 12, 8, 8);
		VoxelShape component_1_outer_flipped = box(12, 0, 12, 16, 16, 16);
		VoxelShape component_2_outer_flipped = box(12, 4, 8, 16, 16, 12);
		VoxelShape component_3_outer_flipped = box(8, 4, 8, 12, 16, 12);
		VoxelShape component_4_outer_flipped = box(8, 4, 12, 12, 16, 16);
		VoxelShape component_5_outer_flipped = box(4, 8, 4, 16, 16, 8);
		VoxelShape component_6_outer_flipped = box(0, 12, 0, 16, 16, 4);
		VoxelShape component_7_outer_flipped = box(0, 12, 4, 4, 16, 16);
		VoxelShape component_8_outer_flipped = box(4, 8, 8, 8, 16, 16);
		// The mirrored set supplies the WEST outer corner. The flipped_mirrored set below supplies
		// the SOUTH (default) flipped outer corner.
		VoxelShape component_1_outer_mirrored = box(12, 0, 0, 16, 16, 4);
		VoxelShape component_2_outer_mirrored = box(8, 0, 0, 12, 12, 4);
		VoxelShape component_3_outer_mirrored = box(8, 0, 4, 12, 12, 8);
		VoxelShape component_4_outer_mirrored = box(12, 0, 4, 16, 12, 8);
		VoxelShape component_5_outer_mirrored = box(4, 0, 0, 8, 8, 12);
		VoxelShape component_6_outer_mirrored = box(0, 0, 0, 4, 4, 16);
		VoxelShape component_7_outer_mirrored = box(4, 0, 12, 16, 4, 16);
		VoxelShape component_8_outer_mirrored = box(8, 0, 8, 16, 8, 12);
		VoxelShape component_1_outer_flipped_mirrored = box(0, 0, 0, 4, 16, 4);
		VoxelShape component_2_outer_flipped_mirrored = box(0, 4, 4, 4, 16, 8);
		VoxelShape component_3_outer_flipped_mirrored = box(4, 4, 4, 8, 16, 8);
		VoxelShape component_4_outer_flipped_mirrored = box(4, 4, 0, 8, 16, 4);
		VoxelShape component_5_outer_flipped_mirrored = box(0, 8, 8, 12, 16, 12);
		VoxelShape component_6_outer_flipped_mirrored = box(0, 12, 12, 16, 16, 16);
		VoxelShape component_7_outer_flipped_mirrored = box(12, 12, 0, 16, 16, 12);
		VoxelShape component_8_outer_flipped_mirrored = box(8, 8, 0, 12, 16, 8);
		// FORM is tested in a fixed order, and any value not matched falls through to the straight
		// shapes at the end. WATERLOGGED is passed as a property the shape ignores, so wet and dry
		// states share one shape.
		return getShapeForEachState(state -> {
			if (state.getValue(FORM) == StepsyellowBlock.FormProperty.STEPS_INNER)
				return switch (state.getValue(FACING)) {
					// North inner corner: the full lower half, plus upper steps that rise toward
					// the south edge and the east side (x 12–16, z 0–8).
					case NORTH -> Shapes.or(component_1_inner, component_2_inner, component_5_inner, component_6_inner,
							box(0, 0, 0, 8, 8, 8), component_3_inner, component_4_inner,
							box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12),
							box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8),
							box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8),
							box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
							box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8),
							box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
							box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16),
							box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8),
							box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16),
							box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16),
							box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					// SOUTH inner corner, the NORTH layout turned a half turn: the upper steps
					// rise toward the north edge and the west side instead.
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4),
							box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
							box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4),
							box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
							box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
				};
			// Outer corners use eight pieces in every facing.
			if (state.getValue(FORM) == StepsyellowBlock.FormProperty.STEPS_OUTER)
				return switch (state.getValue(FACING)) {
					// The full-height column sits at x 12–16, z 12–16. The lowest pieces, 4 high,
					// run along the north and west edges.
					case NORTH -> Shapes.or(component_1_outer, component_2_outer, component_3_outer, component_4_outer,
							component_5_outer, component_6_outer, component_7_outer, component_8_outer);
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12),
							box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
							box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(component_1_outer_mirrored, component_2_outer_mirrored, component_3_outer_mirrored, component_4_outer_mirrored,
							component_5_outer_mirrored, component_6_outer_mirrored, component_7_outer_mirrored, component_8_outer_mirrored);
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8),
							box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
							box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			// Upside-down inner corners: a full upper half with steps hanging below it.
			if (state.getValue(FORM) == StepsyellowBlock.FormProperty.STEPS_INNER_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(component_1_inner_flipped, component_2_inner_flipped, component_3_inner_flipped, component_4_inner_flipped, component_5_inner_flipped, component_6_inner_flipped, component_7_inner_flipped, component_8_inner_flipped, component_9_inner_flipped, component_10_inner_flipped, component_11_inner_flipped, component_12_inner_flipped, component_13_inner_flipped, component_14_inner_flipped);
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
			// Upside-down outer corners: the column still spans y 0–16, and the other pieces hang
			// down from the top.
			if (state.getValue(FORM) == StepsyellowBlock.FormProperty.STEPS_OUTER_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(component_1_outer_flipped, component_2_outer_flipped, component_3_outer_flipped, component_4_outer_flipped, component_5_outer_flipped, component_6_outer_flipped, component_7_outer_flipped, component_8_outer_flipped);
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12),
							box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
							box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8),
							box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
							box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(component_1_outer_flipped_mirrored, component_2_outer_flipped_mirrored, component_3_outer_flipped_mirrored, component_4_outer_flipped_mirrored, component_5_outer_flipped_mirrored, component_6_outer_flipped_mirrored, component_7_outer_flipped_mirrored, component_8_outer_flipped_mirrored);
				};
			// Same layout as the straight forms below, but each slice reaches the top and its
			// bottom rises.
			if (state.getValue(FORM) == StepsyellowBlock.FormProperty.STEPS_STRAIGHT_FLIPPED)
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(component_1_straight_flipped, component_2_straight_flipped, component_3_straight_flipped, component_4_straight_flipped);
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			// Only STEPS_STRAIGHT reaches this point, because every other FORM has returned above.
			return switch (state.getValue(FACING)) {
				case NORTH -> Shapes.or(component_1_straight, component_2_straight, component_3_straight,
						component_4_straight);
				case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16),
						box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16),
						box(0, 0, 0, 4, 4, 16));
				// SOUTH mirrors NORTH along z: the 16-high slice is at z 0–4 and the 4-high slice
				// is at z 12–16.
				default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12),
						box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A map lookup into the precomputed shapes, so no geometry is built per call.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// A dry block has an empty fluid state and lets skylight through. A waterlogged one does
		// not.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Light loses nothing through a dry block and loses 1 level through a waterlogged one,
		// matching the skylight rule above.
		return this.propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape means no part of this block darkens the ambient occlusion of its
		// neighbours.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// FORM and WATERLOGGED must be registered here before any code, including the default
		// state, can set them.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Water present at the clicked position before placement makes the new block waterlogged.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is the opposite of where the player looks. Looking north gives FACING SOUTH,
		// whose tallest slice is at z 0–4, so the steps rise away from the player. FORM always
		// starts as STEPS_STRAIGHT.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, StepsyellowBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns, and FORM is left as it is. For example, CLOCKWISE_90 turns NORTH into
		// EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring becomes a rotation: LEFT_RIGHT on a NORTH-facing block gives CLOCKWISE_180 and
		// so SOUTH, while on an EAST-facing block it gives NONE.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a non-falling water source. A dry one falls back to the
		// superclass fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// While waterlogged, any neighbour change schedules a water tick after water's normal
		// delay, so the held water can spread into the changed space.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		// The superclass result is returned unchanged, so neighbour changes never alter FACING or
		// FORM here.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The six FORM values. Each serialized name is the string stored in the block state and used
	 * by state-based resources.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"),
		STEPS_OUTER("steps_outer"),
		STEPS_STRAIGHT("steps_straight"),
		STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		/**
		 * getSerializedName and toString both return this field, so the two always agree.
		 */
		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			// Must stay unique among the constants, since FORM parses values back from these
			// strings.
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}

}
