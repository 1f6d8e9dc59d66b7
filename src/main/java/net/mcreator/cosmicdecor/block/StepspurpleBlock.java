/*
 * Defines a decorative step block whose state combines a horizontal FACING, one of six FORM values
 * and a WATERLOGGED flag. A shape function is built once from nested FORM and FACING switches and
 * answers every getShape call. The waterlogged flag drives the block's fluid, its skylight and
 * light blocking, and its water ticks. Placement faces the block toward the player, uses the
 * straight form and waterlogs from the clicked position. Rotate and mirror change only FACING, and
 * the nested enum supplies the serialized form names.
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

public class StepspurpleBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * Must be the shared vanilla WATERLOGGED property, because SimpleWaterloggedBlock's default
	 * fluid pick-up and placement methods read and write that exact property.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Six forms times four facings give 24 shapes. Nothing in this class sets a form other than
	 * STEPS_STRAIGHT.
	 */
	public static final EnumProperty<StepspurpleBlock.FormProperty> FORM = EnumProperty.create("form", StepspurpleBlock.FormProperty.class);
	/**
	 * Runs as a field initializer after the Block constructor has built stateDefinition, so every
	 * state already exists when the shapes are computed.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public StepspurpleBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15. Walking speed and jump height are scaled by 1.2,
		// and noOcclusion stops neighbouring faces being culled against this partial shape.
		super(properties.strength(0.8F, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// All three properties must already be registered by createBlockStateDefinition, or
		// setValue would throw here.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	// Precomputes one shape per form and facing; waterlogging does not affect the shape.
	private Function<BlockState, VoxelShape> makeShapes() {
		// The nested conditionals test INNER, OUTER, INNER_FLIPPED, OUTER_FLIPPED and
		// STRAIGHT_FLIPPED in turn; STEPS_STRAIGHT falls through to the last switch. Each switch's
		// default branch serves SOUTH, the only horizontal facing left. Boxes are in pixels from 0
		// to 16.
		return getShapeForEachState(state -> state.getValue(FORM) == FormProperty.STEPS_INNER
						? switch (state.getValue(FACING)) {
					// The first seven boxes tile the whole lower half (y 0 to 8); the rest form
					// the stepped upper part of the inner corner.
					case NORTH -> Shapes.or(box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0), box(8.0, 0.0, 8.0, 16.0, 8.0, 12.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0),
							box(0.0, 0.0, 8.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0),
							box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0), box(12.0, 12.0, 8.0, 16.0, 16.0, 12.0),
							box(8.0, 8.0, 8.0, 16.0, 12.0, 12.0), box(0.0, 8.0, 8.0, 8.0, 12.0, 12.0), box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0),
							box(8.0, 8.0, 0.0, 12.0, 12.0, 8.0));

					case EAST -> Shapes.or(box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0), box(4.0, 0.0, 8.0, 8.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0),
							box(4.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 8.0, 12.0, 8.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0),
							box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0), box(4.0, 12.0, 12.0, 8.0, 16.0, 16.0),
							box(4.0, 8.0, 8.0, 8.0, 12.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 12.0, 8.0), box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0),
							box(8.0, 8.0, 8.0, 16.0, 12.0, 12.0));

					case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 12.0, 8.0, 8.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0),
							box(8.0, 0.0, 8.0, 12.0, 8.0, 16.0), box(0.0, 0.0, 8.0, 8.0, 8.0, 16.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 8.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0),
							box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(8.0, 12.0, 0.0, 12.0, 16.0, 4.0),
							box(8.0, 8.0, 0.0, 12.0, 12.0, 8.0), box(8.0, 8.0, 8.0, 12.0, 12.0, 16.0), box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0),
							box(0.0, 8.0, 4.0, 8.0, 12.0, 8.0));

					default -> Shapes.or(box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0), box(0.0, 0.0, 4.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0),
							box(8.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(8.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(0.0, 0.0, 8.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0),
							box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 12.0, 4.0, 4.0, 16.0, 8.0),
							box(0.0, 8.0, 4.0, 8.0, 12.0, 8.0), box(8.0, 8.0, 4.0, 16.0, 12.0, 8.0), box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0),
							box(4.0, 8.0, 8.0, 8.0, 12.0, 16.0));
				}
						: state.getValue(FORM) == FormProperty.STEPS_OUTER
						? switch (state.getValue(FACING)) {
					// The outer corner rises to a single 4 by 4 full-height column at x 12 to 16,
					// z 12 to 16, and steps down away from it.
					case NORTH -> Shapes.or(box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 12.0, 12.0), box(8.0, 0.0, 8.0, 12.0, 12.0, 12.0),
							box(8.0, 0.0, 12.0, 12.0, 12.0, 16.0), box(4.0, 0.0, 4.0, 16.0, 8.0, 8.0), box(0.0, 0.0, 0.0, 16.0, 4.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 4.0, 16.0),
							box(4.0, 0.0, 8.0, 8.0, 8.0, 16.0));

					case EAST -> Shapes.or(box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0), box(4.0, 0.0, 12.0, 8.0, 12.0, 16.0), box(4.0, 0.0, 8.0, 8.0, 12.0, 12.0),
							box(0.0, 0.0, 8.0, 4.0, 12.0, 12.0), box(8.0, 0.0, 4.0, 12.0, 8.0, 16.0), box(12.0, 0.0, 0.0, 16.0, 4.0, 16.0),
							box(0.0, 0.0, 0.0, 12.0, 4.0, 4.0), box(0.0, 0.0, 4.0, 8.0, 8.0, 8.0));

					case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 0.0, 0.0, 12.0, 12.0, 4.0), box(8.0, 0.0, 4.0, 12.0, 12.0, 8.0),
							box(12.0, 0.0, 4.0, 16.0, 12.0, 8.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 12.0), box(0.0, 0.0, 0.0, 4.0, 4.0, 16.0), box(4.0, 0.0, 12.0, 16.0, 4.0, 16.0),
							box(8.0, 0.0, 8.0, 16.0, 8.0, 12.0));

					default -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 12.0, 8.0), box(4.0, 0.0, 4.0, 8.0, 12.0, 8.0),
							box(4.0, 0.0, 0.0, 8.0, 12.0, 4.0), box(0.0, 0.0, 8.0, 12.0, 8.0, 12.0), box(0.0, 0.0, 12.0, 16.0, 4.0, 16.0), box(12.0, 0.0, 0.0, 16.0, 4.0, 12.0),
							box(8.0, 0.0, 0.0, 12.0, 8.0, 8.0));
				}
						: state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED
						? switch (state.getValue(FACING)) {
					// Each flipped form maps y to 16 minus y of its unflipped box. For example,
					// inner box y 12 to 16 becomes y 0 to 4, so the full half sits on top and the
					// steps hang below.
					case NORTH -> Shapes.or(box(8.0, 8.0, 12.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 12.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0),
							box(0.0, 8.0, 8.0, 8.0, 16.0, 12.0), box(0.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0),
							box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0), box(0.0, 0.0, 12.0, 8.0, 8.0, 16.0), box(12.0, 0.0, 8.0, 16.0, 4.0, 12.0),
							box(8.0, 4.0, 8.0, 16.0, 8.0, 12.0), box(0.0, 4.0, 8.0, 8.0, 8.0, 12.0), box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0),
							box(8.0, 4.0, 0.0, 12.0, 8.0, 8.0));

					case EAST -> Shapes.or(box(0.0, 8.0, 8.0, 4.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 16.0, 16.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0),
							box(4.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 8.0, 12.0, 16.0, 16.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0),
							box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 4.0, 8.0, 8.0), box(4.0, 0.0, 12.0, 8.0, 4.0, 16.0),
							box(4.0, 4.0, 8.0, 8.0, 8.0, 16.0), box(4.0, 4.0, 0.0, 8.0, 8.0, 8.0), box(8.0, 0.0, 12.0, 16.0, 8.0, 16.0),
							box(8.0, 4.0, 8.0, 16.0, 8.0, 12.0));

					case WEST -> Shapes.or(box(12.0, 8.0, 0.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 8.0), box(12.0, 8.0, 8.0, 16.0, 16.0, 16.0),
							box(8.0, 8.0, 8.0, 12.0, 16.0, 16.0), box(0.0, 8.0, 8.0, 8.0, 16.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 8.0), box(0.0, 8.0, 0.0, 4.0, 16.0, 8.0),
							box(12.0, 0.0, 0.0, 16.0, 8.0, 8.0), box(12.0, 0.0, 8.0, 16.0, 8.0, 16.0), box(8.0, 0.0, 0.0, 12.0, 4.0, 4.0),
							box(8.0, 4.0, 0.0, 12.0, 8.0, 8.0), box(8.0, 4.0, 8.0, 12.0, 8.0, 16.0), box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0),
							box(0.0, 4.0, 4.0, 8.0, 8.0, 8.0));

					default -> Shapes.or(box(0.0, 8.0, 0.0, 8.0, 16.0, 4.0), box(0.0, 8.0, 4.0, 8.0, 16.0, 8.0), box(8.0, 8.0, 0.0, 16.0, 16.0, 4.0),
							box(8.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 16.0), box(0.0, 8.0, 8.0, 8.0, 16.0, 12.0), box(0.0, 8.0, 12.0, 8.0, 16.0, 16.0),
							box(0.0, 0.0, 0.0, 8.0, 8.0, 4.0), box(8.0, 0.0, 0.0, 16.0, 8.0, 4.0), box(0.0, 0.0, 4.0, 4.0, 4.0, 8.0),
							box(0.0, 4.0, 4.0, 8.0, 8.0, 8.0), box(8.0, 4.0, 4.0, 16.0, 8.0, 8.0), box(0.0, 0.0, 8.0, 4.0, 8.0, 16.0),
							box(4.0, 4.0, 8.0, 8.0, 8.0, 16.0));
				}
						: state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED
						? switch (state.getValue(FACING)) {
					// The corner column still spans y 0 to 16, while the other boxes now reach the
					// top instead of the floor.
					case NORTH -> Shapes.or(box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(12.0, 4.0, 8.0, 16.0, 16.0, 12.0), box(8.0, 4.0, 8.0, 12.0, 16.0, 12.0),
							box(8.0, 4.0, 12.0, 12.0, 16.0, 16.0), box(4.0, 8.0, 4.0, 16.0, 16.0, 8.0), box(0.0, 12.0, 0.0, 16.0, 16.0, 4.0),
							box(0.0, 12.0, 4.0, 4.0, 16.0, 16.0), box(4.0, 8.0, 8.0, 8.0, 16.0, 16.0));

					case EAST -> Shapes.or(box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0), box(4.0, 4.0, 12.0, 8.0, 16.0, 16.0), box(4.0, 4.0, 8.0, 8.0, 16.0, 12.0),
							box(0.0, 4.0, 8.0, 4.0, 16.0, 12.0), box(8.0, 8.0, 4.0, 12.0, 16.0, 16.0), box(12.0, 12.0, 0.0, 16.0, 16.0, 16.0),
							box(0.0, 12.0, 0.0, 12.0, 16.0, 4.0), box(0.0, 8.0, 4.0, 8.0, 16.0, 8.0));

					case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(8.0, 4.0, 0.0, 12.0, 16.0, 4.0), box(8.0, 4.0, 4.0, 12.0, 16.0, 8.0),
							box(12.0, 4.0, 4.0, 16.0, 16.0, 8.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 12.0), box(0.0, 12.0, 0.0, 4.0, 16.0, 16.0),
							box(4.0, 12.0, 12.0, 16.0, 16.0, 16.0), box(8.0, 8.0, 8.0, 16.0, 16.0, 12.0));

					default -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0), box(0.0, 4.0, 4.0, 4.0, 16.0, 8.0), box(4.0, 4.0, 4.0, 8.0, 16.0, 8.0),
							box(4.0, 4.0, 0.0, 8.0, 16.0, 4.0), box(0.0, 8.0, 8.0, 12.0, 16.0, 12.0), box(0.0, 12.0, 12.0, 16.0, 16.0, 16.0),
							box(12.0, 12.0, 0.0, 16.0, 16.0, 12.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 8.0));
				}
						: state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED
						? switch (state.getValue(FACING)) {
					// Four 4-pixel bands all reach y 16; their bottoms drop 12, 8, 4 and 0 toward
					// the south edge.
					case NORTH -> Shapes.or(box(0.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(0.0, 4.0, 8.0, 16.0, 16.0, 12.0), box(0.0, 8.0, 4.0, 16.0, 16.0, 8.0),
							box(0.0, 12.0, 0.0, 16.0, 16.0, 4.0));

					case EAST -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 16.0), box(4.0, 4.0, 0.0, 8.0, 16.0, 16.0), box(8.0, 8.0, 0.0, 12.0, 16.0, 16.0),
							box(12.0, 12.0, 0.0, 16.0, 16.0, 16.0));

					case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 16.0), box(8.0, 4.0, 0.0, 12.0, 16.0, 16.0), box(4.0, 8.0, 0.0, 8.0, 16.0, 16.0),
							box(0.0, 12.0, 0.0, 4.0, 16.0, 16.0));

					default -> Shapes.or(box(0.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 4.0, 4.0, 16.0, 16.0, 8.0), box(0.0, 8.0, 8.0, 16.0, 16.0, 12.0),
							box(0.0, 12.0, 12.0, 16.0, 16.0, 16.0));
				}
						: switch (state.getValue(FACING)) {
					// Straight NORTH: band heights are 4, 8, 12 and 16 going from z 0 to z 16, so
					// the low edge lies on the north side.
					case NORTH -> Shapes.or(box(0.0, 0.0, 12.0, 16.0, 16.0, 16.0), box(0.0, 0.0, 8.0, 16.0, 12.0, 12.0), box(0.0, 0.0, 4.0, 16.0, 8.0, 8.0),
							box(0.0, 0.0, 0.0, 16.0, 4.0, 4.0));

					case EAST -> Shapes.or(box(0.0, 0.0, 0.0, 4.0, 16.0, 16.0), box(4.0, 0.0, 0.0, 8.0, 12.0, 16.0), box(8.0, 0.0, 0.0, 12.0, 8.0, 16.0),
							box(12.0, 0.0, 0.0, 16.0, 4.0, 16.0));

					case WEST -> Shapes.or(box(12.0, 0.0, 0.0, 16.0, 16.0, 16.0), box(8.0, 0.0, 0.0, 12.0, 12.0, 16.0), box(4.0, 0.0, 0.0, 8.0, 8.0, 16.0),
							box(0.0, 0.0, 0.0, 4.0, 4.0, 16.0));

					// SOUTH reverses this: height 16 at z 0 down to 4 at z 16. A player looking
					// north places a SOUTH-facing block and climbs it walking north.
					default -> Shapes.or(box(0.0, 0.0, 0.0, 16.0, 16.0, 4.0), box(0.0, 0.0, 4.0, 16.0, 12.0, 8.0), box(0.0, 0.0, 8.0, 16.0, 8.0, 12.0),
							box(0.0, 0.0, 12.0, 16.0, 4.0, 16.0));
				}, WATERLOGGED);
	}

	/**
	 * WATERLOGGED does not change the result. Collision is not overridden here, so it takes the
	 * same stepped shape.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes only when the block holds no fluid, which here means it is not
		// waterlogged.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Example: a waterlogged block has water as its fluid, does not pass skylight, and so
		// reduces light by 1; a dry one reduces it by 0.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// Overrides the inherited visual shape with an empty one, so visual-shape queries see
		// nothing where outline and collision use the steps.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// This set fixes the state count: 4 facings times 6 forms times 2 waterlogged values gives
		// 48 states.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER, the source fluid, so placing into flowing water leaves
		// the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the player's look direction, and the form is reset to straight
		// whatever the default state holds.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED,
				flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns, for example NORTH becomes EAST under CLOCKWISE_90. FORM is kept, so
		// corner forms keep their form value after rotation.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is converted to the rotation it implies for the current facing and applied
		// through rotate above, so FORM is left unchanged here too.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source, which is what the scheduled water
		// ticks and fluid rendering read.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
	                BlockState facingState, RandomSource random) {
		// Each neighbour change reschedules a water tick while waterlogged, so the contained water
		// can spread into newly opened spaces.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// Delegates the rest of neighbour handling to the default behaviour, which returns the
		// state unchanged.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * The serialized names are the "form" values stored in block states and matched by block state
	 * files and commands. Renaming one breaks those references.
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
			return this.name;
		}

		@Override
		public String toString() {
			// Returns the serialized name, so log and debug output show the same text as saved
			// states.
			return this.name;
		}
	}
}
