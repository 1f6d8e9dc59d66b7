/*
 * Defines a decorative stair block built from four 4-pixel steps that can be straight, an inner
 * corner or an outer corner, each either standing on the floor or hanging from the ceiling
 * (flipped), in four horizontal facings and optionally waterlogged. makeShapes builds one table of
 * shapes from FACING and FORM, and getShape reads from that table. Placement sets FORM to straight
 * and takes FACING from the player. rotate and mirror only turn FACING, and nothing in this class
 * changes FORM after placement. WATERLOGGED links getFluidState, the light methods and the water
 * ticks scheduled in updateShape.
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
 * Keeps no per-position data: everything that varies between placed blocks lives in the three
 * state properties, giving 4 × 6 × 2 = 48 states.
 */
public class StepsGreenBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the horizontal facing property, so it only holds NORTH, EAST, SOUTH and WEST; that is
	 * why each shape switch below can treat default as SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Six values, one per FormProperty constant; "form" is the property's key in the block state.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);

	public StepsGreenBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15; speed and jump factors above 1 make entities move
		// faster and jump higher on the block. noOcclusion is needed because the stepped shape
		// leaves gaps where neighbouring faces must still render, and the lambda makes no state
		// conduct redstone.
		super(properties.strength(0.8f, 15f).speedFactor(1.2F).jumpFactor(1.2F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false) .instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Default is a dry straight flight facing north; setting all three properties pins the
		// default regardless of which state any() returns.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * As a field initializer this runs right after the Block constructor has built stateDefinition
	 * and before registerDefaultState, so the table covers every state; getShape only reads it.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	/**
	 * getShapeForEachState calls the lambda for the block's states and keeps the results; passing
	 * WATERLOGGED as an ignored property means a wet and a dry state with the same FACING and FORM
	 * share one shape. box arguments are minX, minY, minZ, maxX, maxY, maxZ in pixels from 0 to
	 * 16.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(s -> {
			// Assigned once on every branch of the if chain and its switches, so it is definitely
			// set at the return.
			VoxelShape shape;

			// INNER STEPS
			if (s.getValue(FORM) == FormProperty.STEPS_INNER) {
				VoxelShape temp;
				// Inner corner: the first seven boxes tile the whole lower half (y 0 to 8), and
				// the upper boxes add the 12-high and 16-high steps along two adjacent sides.
				switch (s.getValue(FACING)) {
					// For EAST the 16-high L runs along x 0 to 4 and z 12 to 16, and the 12-high L
					// sits just inside it at x 4 to 8 and z 8 to 12. The rest stays at 8, so the
					// high corner is where the west and south edges meet.
					case EAST -> {
						// Bottom
						temp = box(0, 0, 8, 4, 8, 16);
						temp = Shapes.or(temp, box(4, 0, 8, 8, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 0, 4, 8, 8));
						temp = Shapes.or(temp, box(4, 0, 0, 8, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 0, 16, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 8, 12, 8, 16));
						temp = Shapes.or(temp, box(12, 0, 8, 16, 8, 16));

						// Top
						temp = Shapes.or(temp, box(0, 8, 8, 4, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 0, 4, 16, 8));
						temp = Shapes.or(temp, box(4, 12, 12, 8, 16, 16));
						temp = Shapes.or(temp, box(4, 8, 8, 8, 12, 16));
						temp = Shapes.or(temp, box(4, 8, 0, 8, 12, 8));
						temp = Shapes.or(temp, box(8, 8, 12, 16, 16, 16));
						shape = Shapes.or(temp, box(8, 8, 8, 16, 12, 12));
					}
					case NORTH -> {
						// Bottom
						temp = box(8, 0, 12, 16, 8, 16);
						temp = Shapes.or(temp, box(8, 0, 8, 16, 8, 12));
						temp = Shapes.or(temp, box(0, 0, 12, 8, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 8, 8, 8, 12));
						temp = Shapes.or(temp, box(0, 0, 0, 8, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 4, 16, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 0, 16, 8, 4));

						// Top
						temp = Shapes.or(temp, box(8, 8, 12, 16, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 12, 8, 16, 16));
						temp = Shapes.or(temp, box(12, 12, 8, 16, 16, 12));
						temp = Shapes.or(temp, box(8, 8, 8, 16, 12, 12));
						temp = Shapes.or(temp, box(0, 8, 8, 8, 12, 12));
						temp = Shapes.or(temp, box(12, 8, 0, 16, 16, 8));
						shape = Shapes.or(temp, box(8, 8, 0, 12, 12, 8));
					}
					case WEST -> {
						// Bottom
						temp = box(12, 0, 0, 16, 8, 8);
						temp = Shapes.or(temp, box(8, 0, 0, 12, 8, 8));
						temp = Shapes.or(temp, box(12, 0, 8, 16, 8, 16));
						temp = Shapes.or(temp, box(8, 0, 8, 12, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 8, 8, 8, 16));
						temp = Shapes.or(temp, box(4, 0, 0, 8, 8, 8));
						temp = Shapes.or(temp, box(0, 0, 0, 4, 8, 8));

						// Top
						temp = Shapes.or(temp, box(12, 8, 0, 16, 16, 8));
						temp = Shapes.or(temp, box(12, 8, 8, 16, 16, 16));
						temp = Shapes.or(temp, box(8, 12, 0, 12, 16, 4));
						temp = Shapes.or(temp, box(8, 8, 0, 12, 12, 8));
						temp = Shapes.or(temp, box(8, 8, 8, 12, 12, 16));
						temp = Shapes.or(temp, box(0, 8, 0, 8, 16, 4));
						shape = Shapes.or(temp, box(0, 8, 4, 8, 12, 8));
					}
					default -> { // SOUTH
						// Bottom
						temp = box(0, 0, 0, 8, 8, 4);
						temp = Shapes.or(temp, box(0, 0, 4, 8, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 0, 16, 8, 4));
						temp = Shapes.or(temp, box(8, 0, 4, 16, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 8, 16, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 8, 8, 8, 12));
						temp = Shapes.or(temp, box(0, 0, 12, 8, 8, 16));

						// Top
						temp = Shapes.or(temp, box(0, 8, 0, 8, 16, 4));
						temp = Shapes.or(temp, box(8, 8, 0, 16, 16, 4));
						temp = Shapes.or(temp, box(0, 12, 4, 4, 16, 8));
						temp = Shapes.or(temp, box(0, 8, 4, 8, 12, 8));
						temp = Shapes.or(temp, box(8, 8, 4, 16, 12, 8));
						temp = Shapes.or(temp, box(0, 8, 8, 4, 16, 16));
						shape = Shapes.or(temp, box(4, 8, 8, 8, 12, 16));
					}
				}
			}

			// OUTER STEPS
			else if (s.getValue(FORM) == FormProperty.STEPS_OUTER) {
				VoxelShape temp;
				// Outer corner: heights fall from one 16-high corner column through 12 and 8 to 4
				// along the two opposite edges.
				switch (s.getValue(FACING)) {
					// For EAST the 16-high column is at x 0 to 4, z 12 to 16, and the 4-high boxes
					// run along the east edge (x 12 to 16) and the north edge (z 0 to 4), so the
					// peak is the south-west corner.
					case EAST -> {
						temp = box(0, 0, 12, 4, 16, 16);
						temp = Shapes.or(temp, box(4, 0, 12, 8, 12, 16));
						temp = Shapes.or(temp, box(4, 0, 8, 8, 12, 12));
						temp = Shapes.or(temp, box(0, 0, 8, 4, 12, 12));
						temp = Shapes.or(temp, box(8, 0, 4, 12, 8, 16));
						temp = Shapes.or(temp, box(12, 0, 0, 16, 4, 16));
						temp = Shapes.or(temp, box(0, 0, 0, 12, 4, 4));
						shape = Shapes.or(temp, box(0, 0, 4, 8, 8, 8));
					}
					case NORTH -> {
						temp = box(12, 0, 12, 16, 16, 16);
						temp = Shapes.or(temp, box(12, 0, 8, 16, 12, 12));
						temp = Shapes.or(temp, box(8, 0, 8, 12, 12, 12));
						temp = Shapes.or(temp, box(8, 0, 12, 12, 12, 16));
						temp = Shapes.or(temp, box(4, 0, 4, 16, 8, 8));
						temp = Shapes.or(temp, box(0, 0, 0, 16, 4, 4));
						temp = Shapes.or(temp, box(0, 0, 4, 4, 4, 16));
						shape = Shapes.or(temp, box(4, 0, 8, 8, 8, 16));
					}
					case WEST -> {
						temp = box(12, 0, 0, 16, 16, 4);
						temp = Shapes.or(temp, box(8, 0, 0, 12, 12, 4));
						temp = Shapes.or(temp, box(8, 0, 4, 12, 12, 8));
						temp = Shapes.or(temp, box(12, 0, 4, 16, 12, 8));
						temp = Shapes.or(temp, box(4, 0, 0, 8, 8, 12));
						temp = Shapes.or(temp, box(0, 0, 0, 4, 4, 16));
						temp = Shapes.or(temp, box(4, 0, 12, 16, 4, 16));
						shape = Shapes.or(temp, box(8, 0, 8, 16, 8, 12));
					}
					default -> { // SOUTH
						temp = box(0, 0, 0, 4, 16, 4);
						temp = Shapes.or(temp, box(0, 0, 4, 4, 12, 8));
						temp = Shapes.or(temp, box(4, 0, 4, 8, 12, 8));
						temp = Shapes.or(temp, box(4, 0, 0, 8, 12, 4));
						temp = Shapes.or(temp, box(0, 0, 8, 12, 8, 12));
						temp = Shapes.or(temp, box(0, 0, 12, 16, 4, 16));
						temp = Shapes.or(temp, box(12, 0, 0, 16, 4, 12));
						shape = Shapes.or(temp, box(8, 0, 0, 12, 8, 8));
					}
				}
			}

			// INNER FLIPPED STEPS
			else if (s.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				VoxelShape temp;
				// Inner flipped is the inner form turned upside down: the upper half (y 8 to 16)
				// is solid, and the lower boxes hang from y 8 in 4-pixel steps. For EAST they
				// reach the floor only along the west and south edges, matching the upright EAST
				// shape.
				switch (s.getValue(FACING)) {
					case EAST -> {
						// Top
						temp = box(0, 8, 8, 4, 16, 16);
						temp = Shapes.or(temp, box(4, 8, 8, 8, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 0, 4, 16, 8));
						temp = Shapes.or(temp, box(4, 8, 0, 8, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 0, 16, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 8, 12, 16, 16));
						temp = Shapes.or(temp, box(12, 8, 8, 16, 16, 16));

						// Bottom:
						temp = Shapes.or(temp, box(0, 0, 8, 4, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 0, 4, 8, 8));
						temp = Shapes.or(temp, box(4, 0, 12, 8, 4, 16));
						temp = Shapes.or(temp, box(4, 4, 8, 8, 8, 16));
						temp = Shapes.or(temp, box(4, 4, 0, 8, 8, 8));
						temp = Shapes.or(temp, box(8, 0, 12, 16, 8, 16));
						shape = Shapes.or(temp, box(8, 4, 8, 16, 8, 12));
					}
					case NORTH -> {
						// Top
						temp = box(8, 8, 12, 16, 16, 16);
						temp = Shapes.or(temp, box(8, 8, 8, 16, 16, 12));
						temp = Shapes.or(temp, box(0, 8, 12, 8, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 8, 8, 16, 12));
						temp = Shapes.or(temp, box(0, 8, 0, 8, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 4, 16, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 0, 16, 16, 4));

						// Bottom:
						temp = Shapes.or(temp, box(8, 0, 12, 16, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 12, 8, 8, 16));
						temp = Shapes.or(temp, box(12, 0, 8, 16, 4, 12));
						temp = Shapes.or(temp, box(8, 4, 8, 16, 8, 12));
						temp = Shapes.or(temp, box(0, 4, 8, 8, 8, 12));
						temp = Shapes.or(temp, box(12, 0, 0, 16, 8, 8));
						shape = Shapes.or(temp, box(8, 4, 0, 12, 8, 8));
					}
					case WEST -> {
						// Top
						temp = box(12, 8, 0, 16, 16, 8);
						temp = Shapes.or(temp, box(8, 8, 0, 12, 16, 8));
						temp = Shapes.or(temp, box(12, 8, 8, 16, 16, 16));
						temp = Shapes.or(temp, box(8, 8, 8, 12, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 8, 8, 16, 16));
						temp = Shapes.or(temp, box(4, 8, 0, 8, 16, 8));
						temp = Shapes.or(temp, box(0, 8, 0, 4, 16, 8));

						// Bottom
						temp = Shapes.or(temp, box(12, 0, 0, 16, 8, 8));
						temp = Shapes.or(temp, box(12, 0, 8, 16, 8, 16));
						temp = Shapes.or(temp, box(8, 0, 0, 12, 4, 4));
						temp = Shapes.or(temp, box(8, 4, 0, 12, 8, 8));
						temp = Shapes.or(temp, box(8, 4, 8, 12, 8, 16));
						temp = Shapes.or(temp, box(0, 0, 0, 8, 8, 4));
						shape = Shapes.or(temp, box(0, 4, 4, 8, 8, 8));
					}
					default -> {// SOUTH
						// Top
						temp = box(0, 8, 0, 8, 16, 4);
						temp = Shapes.or(temp, box(0, 8, 4, 8, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 0, 16, 16, 4));
						temp = Shapes.or(temp, box(8, 8, 4, 16, 16, 8));
						temp = Shapes.or(temp, box(8, 8, 8, 16, 16, 16));
						temp = Shapes.or(temp, box(0, 8, 8, 8, 16, 12));
						temp = Shapes.or(temp, box(0, 8, 12, 8, 16, 16));

						// Bottom
						temp = Shapes.or(temp, box(0, 0, 0, 8, 8, 4));
						temp = Shapes.or(temp, box(8, 0, 0, 16, 8, 4));
						temp = Shapes.or(temp, box(0, 0, 4, 4, 4, 8));
						temp = Shapes.or(temp, box(0, 4, 4, 8, 8, 8));
						temp = Shapes.or(temp, box(8, 4, 4, 16, 8, 8));
						temp = Shapes.or(temp, box(0, 0, 8, 4, 8, 16));
						shape = Shapes.or(temp, box(4, 4, 8, 8, 8, 16));
					}
				}
			}

			// OUTER FLIPPED STEPS
			else if (s.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				VoxelShape temp;
				// Outer flipped keeps the outer footprints but anchors every box at y 16 instead
				// of y 0, so only the corner column still reaches the floor.
				switch (s.getValue(FACING)) {
					case EAST -> {
						temp = box(0, 0, 12, 4, 16, 16);
						temp = Shapes.or(temp, box(4, 4, 12, 8, 16, 16));
						temp = Shapes.or(temp, box(4, 4, 8, 8, 16, 12));
						temp = Shapes.or(temp, box(0, 4, 8, 4, 16, 12));
						temp = Shapes.or(temp, box(8, 8, 4, 12, 16, 16));
						temp = Shapes.or(temp, box(12, 12, 0, 16, 16, 16));
						temp = Shapes.or(temp, box(0, 12, 0, 12, 16, 4));
						shape = Shapes.or(temp, box(0, 8, 4, 8, 16, 8));
					}
					case NORTH -> {
						temp = box(12, 0, 12, 16, 16, 16);
						temp = Shapes.or(temp, box(12, 4, 8, 16, 16, 12));
						temp = Shapes.or(temp, box(8, 4, 8, 12, 16, 12));
						temp = Shapes.or(temp, box(8, 4, 12, 12, 16, 16));
						temp = Shapes.or(temp, box(4, 8, 4, 16, 16, 8));
						temp = Shapes.or(temp, box(0, 12, 0, 16, 16, 4));
						temp = Shapes.or(temp, box(0, 12, 4, 4, 16, 16));
						shape = Shapes.or(temp, box(4, 8, 8, 8, 16, 16));
					}
					case WEST -> {
						temp = box(12, 0, 0, 16, 16, 4);
						temp = Shapes.or(temp, box(8, 4, 0, 12, 16, 4));
						temp = Shapes.or(temp, box(8, 4, 4, 12, 16, 8));
						temp = Shapes.or(temp, box(12, 4, 4, 16, 16, 8));
						temp = Shapes.or(temp, box(4, 8, 0, 8, 16, 12));
						temp = Shapes.or(temp, box(0, 12, 0, 4, 16, 16));
						temp = Shapes.or(temp, box(4, 12, 12, 16, 16, 16));
						shape = Shapes.or(temp, box(8, 8, 8, 16, 16, 12));
					}
					default -> { // SOUTH
						temp = box(0, 0, 0, 4, 16, 4);
						temp = Shapes.or(temp, box(0, 4, 4, 4, 16, 8));
						temp = Shapes.or(temp, box(4, 4, 4, 8, 16, 8));
						temp = Shapes.or(temp, box(4, 4, 0, 8, 16, 4));
						temp = Shapes.or(temp, box(0, 8, 8, 12, 16, 12));
						temp = Shapes.or(temp, box(0, 12, 12, 16, 16, 16));
						temp = Shapes.or(temp, box(12, 12, 0, 16, 16, 12));
						shape = Shapes.or(temp, box(8, 8, 0, 12, 16, 8));
					}
				}
			}

			// STRAIGHT FLIPPED STEPS
			else if (s.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				VoxelShape temp;
				// Every box reaches the ceiling. For EAST the box bottoms are at 0, 4, 8 and 12
				// from x 0 to x 16, so the hanging flight is lowest at the west side.
				switch (s.getValue(FACING)) {
					case EAST -> {
						temp = box(0, 0, 0, 4, 16, 16);
						temp = Shapes.or(temp, box(4, 4, 0, 8, 16, 16));
						temp = Shapes.or(temp, box(8, 8, 0, 12, 16, 16));
						shape = Shapes.or(temp, box(12, 12, 0, 16, 16, 16));
					}
					case NORTH -> {
						temp = box(0, 0, 12, 16, 16, 16);
						temp = Shapes.or(temp, box(0, 4, 8, 16, 16, 12));
						temp = Shapes.or(temp, box(0, 8, 4, 16, 16, 8));
						shape = Shapes.or(temp, box(0, 12, 0, 16, 16, 4));
					}
					case WEST -> {
						temp = box(12, 0, 0, 16, 16, 16);
						temp = Shapes.or(temp, box(8, 4, 0, 12, 16, 16));
						temp = Shapes.or(temp, box(4, 8, 0, 8, 16, 16));
						shape = Shapes.or(temp, box(0, 12, 0, 4, 16, 16));
					}
					default -> { // SOUTH
						temp = box(0, 0, 0, 16, 16, 4);
						temp = Shapes.or(temp, box(0, 4, 4, 16, 16, 8));
						temp = Shapes.or(temp, box(0, 8, 8, 16, 16, 12));
						shape = Shapes.or(temp, box(0, 12, 12, 16, 16, 16));
					}
				}
			}

			// STRAIGHT STEPS
			else {
				VoxelShape temp;
				// Four 4-pixel-deep slices with heights 16, 12, 8 and 4. With EAST the 16-high
				// slice is at x 0 to 4 and the 4-high one at x 12 to 16, so the flight descends
				// toward the facing direction; NORTH, WEST and SOUTH use the same profile turned.
				switch (s.getValue(FACING)) {
					case EAST -> {
						temp = box(0, 0, 0, 4, 16, 16);
						temp = Shapes.or(temp, box(4, 0, 0, 8, 12, 16));
						temp = Shapes.or(temp, box(8, 0, 0, 12, 8, 16));
						shape = Shapes.or(temp, box(12, 0, 0, 16, 4, 16));
					}
					case NORTH -> {
						temp = box(0, 0, 12, 16, 16, 16);
						temp = Shapes.or(temp, box(0, 0, 8, 16, 12, 12));
						temp = Shapes.or(temp, box(0, 0, 4, 16, 8, 8));
						shape = Shapes.or(temp, box(0, 0, 0, 16, 4, 4));
					}
					case WEST -> {
						temp = box(12, 0, 0, 16, 16, 16);
						temp = Shapes.or(temp, box(8, 0, 0, 12, 12, 16));
						temp = Shapes.or(temp, box(4, 0, 0, 8, 8, 16));
						shape = Shapes.or(temp, box(0, 0, 0, 4, 4, 16));
					}
					default -> { // SOUTH
						temp = box(0, 0, 0, 16, 16, 4);
						temp = Shapes.or(temp, box(0, 0, 4, 16, 12, 8));
						temp = Shapes.or(temp, box(0, 0, 8, 16, 8, 12));
						shape = Shapes.or(temp, box(0, 0, 12, 16, 4, 16));
					}
				}
			}
			return shape;
		}, WATERLOGGED);
	}

	/**
	 * Looks up the precomputed shape; world, position and context are not used, so a given state
	 * has the same outline wherever it is placed.
	 */
	@Override
	public VoxelShape getShape(BlockState s, BlockGetter world, BlockPos pos, CollisionContext context) {
		return this.shapes.apply(s);
	}

	/**
	 * True only for dry states, since getFluidState below returns water exactly when WATERLOGGED
	 * is set.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block lets light through unchanged (0); a waterlogged one lowers passing light by
		// 1.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Empty for every state, independent of the stepped shape that getShape returns.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be registered here, because setValue throws on a property the
		// definition lacks, and both the constructor and getStateForPlacement set all three.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against the source-water fluid type, so placing into flowing water gives a dry
		// block.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is the opposite of the player's heading, so for the straight profile the low step
		// faces the player and the flight climbs away. FORM is always STEPS_STRAIGHT here,
		// whatever the neighbours are.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns and FORM is kept; for example, CLOCKWISE_90 turns an EAST outer corner
		// into a SOUTH outer corner.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation chosen from the current facing. FRONT_BACK gives
		// CLOCKWISE_180 for EAST or WEST and NONE for NORTH or SOUTH, so EAST becomes WEST;
		// state.rotate then runs rotate above.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A still (non-falling) water source when waterlogged; otherwise the parent's fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Scheduling a water tick after each neighbour update lets the contained water react to
		// the changed neighbour; dry states skip this.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// No property is changed here; the result is whatever the parent returns.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Values of the FORM property; makeShapes tests them in turn, and any value not matched
	 * earlier falls through to the straight shape.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"),
		STEPS_OUTER("steps_outer"),
		STEPS_STRAIGHT("steps_straight"),
		STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		/**
		 * These strings are what saved block states store and what model files match, so renaming
		 * one changes what existing data refers to.
		 */
		@Override
		public String getSerializedName() {
			return this.name;
		}

		/**
		 * Returns the same string as getSerializedName, so printed states show the serialized
		 * value.
		 */
		@Override
		public String toString() {
			return this.name;
		}
	}
}
