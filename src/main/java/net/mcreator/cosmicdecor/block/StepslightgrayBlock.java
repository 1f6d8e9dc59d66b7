/*
 * A four-step staircase block that can face any horizontal direction, take one of six forms
 * (straight, inner corner or outer corner, each upright or upside down) and hold water. The
 * constructor builds a lookup from every block state to its shape once, through makeShapes, and
 * getShape only reads that lookup. Placement sets the facing opposite to the player's horizontal
 * look direction, sets the form to straight, and sets the water flag from the fluid at the clicked
 * spot. While waterlogged, updateShape keeps scheduling water ticks. FormProperty supplies the
 * saved names of the form values.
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

public class StepslightgrayBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so FACING only ever holds NORTH, EAST, SOUTH
	 * or WEST, and each four-way switch in makeShapes is exhaustive.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Inside this class, only the default state and getStateForPlacement set FORM, and both set it
	 * to STEPS_STRAIGHT.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Maps each state to its combined VoxelShape. It is built once per block instance so getShape
	 * does no geometry work.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	/**
	 * Hardness 0.8 and blast resistance 15. Speed and jump factors of 1.2 make entities standing
	 * on it move and jump 20% more than the default 1.0. noOcclusion stops neighbours hiding faces
	 * behind a shape that is not a full cube, and the block never conducts redstone.
	 */
	public StepslightgrayBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> {
			return false;
		}).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// This must follow super(...), because makeShapes walks states that exist only once the
		// Block constructor has run createBlockStateDefinition.
		this.shapes = this.makeShapes();
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * getShapeForEachState evaluates the lambda for each state while ignoring WATERLOGGED, so wet
	 * and dry states share one shape. box() takes min x, y, z then max x, y, z in sixteenths of a
	 * block (0–16), and Shapes.or unions the boxes. The forms are built in 4-unit steps.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			// In the inner corner, a full 16×8×16 bottom half is made of seven boxes. For NORTH,
			// the top pieces reach full height along the z=16 edge and the x=16 edge, which makes
			// two raised sides meeting in a corner.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				// The default branch of each switch handles SOUTH, the only facing left after
				// NORTH, EAST and WEST.
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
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
								box(8.0D, 8.0D, 0.0D, 12.0D, 12.0D, 8.0D));
					}
					case EAST -> {
						return Shapes.or(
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
								box(8.0D, 8.0D, 8.0D, 16.0D, 12.0D, 12.0D));
					}
					case WEST -> {
						return Shapes.or(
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
								box(0.0D, 8.0D, 4.0D, 8.0D, 12.0D, 8.0D));
					}
					default -> {
						return Shapes.or(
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
								box(4.0D, 8.0D, 8.0D, 8.0D, 12.0D, 16.0D));
					}
				}
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// The outer corner uses eight boxes. For NORTH, a full-height 4×16×4 column stands
				// at the x=16, z=16 corner, and the pieces step down by 4 units moving away from
				// it toward the opposite edges.
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
								box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(12.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
								box(8.0D, 0.0D, 8.0D, 12.0D, 12.0D, 12.0D),
								box(8.0D, 0.0D, 12.0D, 12.0D, 12.0D, 16.0D),
								box(4.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
								box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D),
								box(0.0D, 0.0D, 4.0D, 4.0D, 4.0D, 16.0D),
								box(4.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D));
					}
					case EAST -> {
						return Shapes.or(
								box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 0.0D, 12.0D, 8.0D, 12.0D, 16.0D),
								box(4.0D, 0.0D, 8.0D, 8.0D, 12.0D, 12.0D),
								box(0.0D, 0.0D, 8.0D, 4.0D, 12.0D, 12.0D),
								box(8.0D, 0.0D, 4.0D, 12.0D, 8.0D, 16.0D),
								box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D),
								box(0.0D, 0.0D, 0.0D, 12.0D, 4.0D, 4.0D),
								box(0.0D, 0.0D, 4.0D, 8.0D, 8.0D, 8.0D));
					}
					case WEST -> {
						return Shapes.or(
								box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
								box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 4.0D),
								box(8.0D, 0.0D, 4.0D, 12.0D, 12.0D, 8.0D),
								box(12.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D),
								box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 12.0D),
								box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D),
								box(4.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D),
								box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D));
					}
					default -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D),
								box(0.0D, 0.0D, 4.0D, 4.0D, 12.0D, 8.0D),
								box(4.0D, 0.0D, 4.0D, 8.0D, 12.0D, 8.0D),
								box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 4.0D),
								box(0.0D, 0.0D, 8.0D, 12.0D, 8.0D, 12.0D),
								box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D),
								box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 12.0D),
								box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 8.0D));
					}
				}
			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Each flipped inner shape is the matching STEPS_INNER shape mirrored top to
				// bottom (y becomes 16−y). For NORTH, box(12,12,8,16,16,12) becomes
				// box(12,0,8,16,4,12), so the full layer sits at y 8–16 and the steps hang below.
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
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
								box(8.0D, 4.0D, 0.0D, 12.0D, 8.0D, 8.0D));
					}
					case EAST -> {
						return Shapes.or(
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
								box(8.0D, 4.0D, 8.0D, 16.0D, 8.0D, 12.0D));
					}
					case WEST -> {
						return Shapes.or(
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
								box(0.0D, 4.0D, 4.0D, 8.0D, 8.0D, 8.0D));
					}
					default -> {
						return Shapes.or(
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
								box(4.0D, 4.0D, 8.0D, 8.0D, 8.0D, 16.0D));
					}
				}
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// This is the STEPS_OUTER geometry mirrored vertically. For NORTH, the corner
				// column is unchanged at full height, while box(12,0,8,16,12,12) becomes
				// box(12,4,8,16,16,12).
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
								box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(12.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
								box(8.0D, 4.0D, 8.0D, 12.0D, 16.0D, 12.0D),
								box(8.0D, 4.0D, 12.0D, 12.0D, 16.0D, 16.0D),
								box(4.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
								box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D),
								box(0.0D, 12.0D, 4.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D));
					}
					case EAST -> {
						return Shapes.or(
								box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 4.0D, 12.0D, 8.0D, 16.0D, 16.0D),
								box(4.0D, 4.0D, 8.0D, 8.0D, 16.0D, 12.0D),
								box(0.0D, 4.0D, 8.0D, 4.0D, 16.0D, 12.0D),
								box(8.0D, 8.0D, 4.0D, 12.0D, 16.0D, 16.0D),
								box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D),
								box(0.0D, 12.0D, 0.0D, 12.0D, 16.0D, 4.0D),
								box(0.0D, 8.0D, 4.0D, 8.0D, 16.0D, 8.0D));
					}
					case WEST -> {
						return Shapes.or(
								box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
								box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 4.0D),
								box(8.0D, 4.0D, 4.0D, 12.0D, 16.0D, 8.0D),
								box(12.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D),
								box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 12.0D),
								box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D));
					}
					default -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D),
								box(0.0D, 4.0D, 4.0D, 4.0D, 16.0D, 8.0D),
								box(4.0D, 4.0D, 4.0D, 8.0D, 16.0D, 8.0D),
								box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 4.0D),
								box(0.0D, 8.0D, 8.0D, 12.0D, 16.0D, 12.0D),
								box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 12.0D),
								box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 8.0D));
					}
				}
			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// The upside-down straight stair is each slab of the straight form mirrored top to
				// bottom. For NORTH, the slab at z 8–12 spans y 4–16 instead of y 0–12.
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
								box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(0.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
								box(0.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
								box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D));
					}
					case EAST -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 16.0D),
								box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 16.0D),
								box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D));
					}
					case WEST -> {
						return Shapes.or(
								box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
								box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 16.0D),
								box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 16.0D),
								box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D));
					}
					default -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
								box(0.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D),
								box(0.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D),
								box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D));
					}
				}
			} else {
				// This branch is reached only for STEPS_STRAIGHT. For NORTH, four 16-wide slabs
				// each 4 deep rise from 4 high at z 0–4 to 16 high at z 12–16. A player looking
				// north places it as SOUTH, so the default branch puts the full-height slab at z
				// 0–4 and the steps climb in the direction the player faces.
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(
								box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D),
								box(0.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
								box(0.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
								box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D));
					}
					case EAST -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D),
								box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 16.0D),
								box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 16.0D),
								box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D));
					}
					case WEST -> {
						return Shapes.or(
								box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
								box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 16.0D),
								box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 16.0D),
								box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D));
					}
					default -> {
						return Shapes.or(
								box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D),
								box(0.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D),
								box(0.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D),
								box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D));
					}
				}
			}
		}, WATERLOGGED);
	}

	/**
	 * Returns the precomputed shape, so position and collision context have no effect on the
	 * result.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return this.shapes.apply(state);
	}

	/**
	 * This is true exactly when the state is not waterlogged, because getFluidState below reports
	 * water only for WATERLOGGED states.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	/**
	 * A dry state blocks no light (0), while a waterlogged one dims light by 1.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	/**
	 * Every state reports an empty visual shape, which is separate from the step shape returned by
	 * getShape.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties have to be registered here. The constructor's default state and
		// makeShapes both read them, and getValue throws IllegalArgumentException for a property
		// the state does not have.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER, the source-water fluid, so placing into flowing water (a
		// separate fluid type) leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The facing is the player's horizontal direction reversed, so a player looking east gets
		// a WEST-facing stair. The form always starts as STEPS_STRAIGHT.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns and FORM is kept. For example, CLOCKWISE_90 turns NORTH into EAST,
		// which then selects the EAST shapes in makeShapes.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is expressed as a rotation. Mirror.getRotation gives CLOCKWISE_180 when the
		// facing lies across the mirror axis and NONE otherwise, so for LEFT_RIGHT a NORTH stair
		// becomes SOUTH while an EAST stair stays EAST.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source, with the falling flag false. A dry one
		// falls back to the base Block fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// Each neighbour update on a waterlogged block schedules a water tick, so water around it
		// keeps spreading or draining as blocks next to it change.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// The base class decides the returned state, so the form and facing are never recomputed
		// from neighbours here.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The constants provide the six values of the "form" property. The order of the constants
	 * fixes the order of the values, and the strings are what gets written into saved block
	 * states.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"),
		STEPS_OUTER("steps_outer"),
		STEPS_STRAIGHT("steps_straight"),
		STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		/**
		 * This name serves both as the serialized name and as toString, so renaming a constant's
		 * string changes how existing saved states are read back.
		 */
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
}
