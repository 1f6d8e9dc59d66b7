/*
 * Defines a decorative staircase-like block whose outline depends on its FACING and FORM state
 * values, with optional waterlogging. The constructor registers the default state and builds a
 * shape function once. getShape only looks shapes up from it. Placement, rotation and mirroring
 * change FACING but leave FORM alone. Placement always picks the straight form. The waterlogged
 * flag drives the fluid state, sky-light handling and water ticks on neighbour updates.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StepsCrimsonBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so only NORTH, EAST, SOUTH and WEST can occur
	 * in any state.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Six shape variants: inner corner, outer corner and straight, each also in a flipped form
	 * that hangs from the top of the cell.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Built once in the constructor and shared by every state of this block, so getShape does no
	 * geometry work per call.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsCrimsonBlock(BlockBehaviour.Properties properties) {
		// Hardness 1.8 and blast resistance 4. Walking speed and jump height are scaled by 1.2.
		// noOcclusion stops the partial shape from hiding neighbouring faces.
		super(properties.sound(SoundType.WOOD).strength(1.8f, 4f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// This only works because createBlockStateDefinition has already added FACING, FORM and
		// WATERLOGGED to the state definition. Setting an unregistered property would throw.
		this.registerDefaultState(
				(this.stateDefinition.any().setValue(FACING, Direction.NORTH)).setValue(FORM, FormProperty.STEPS_STRAIGHT)
						.setValue(WATERLOGGED, false));
		// Must run after the default state is registered, since the shape function is built over
		// the finished state definition.
		shapes = this.makeShapes();
	}

	/**
	 * Box coordinates are in sixteenths of a block (0 to 16). For example, the plain straight
	 * NORTH shape is four 4-deep slabs: z 12..16 at full height, then z 8..12 at 12, z 4..8 at 8,
	 * and z 0..4 at 4. So it climbs toward the south edge.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// Computes one shape per state but ignores WATERLOGGED, so a waterlogged and a dry state
		// share a shape. That leaves 6 forms times 4 facings, 24 distinct shapes.
		return getShapeForEachState(state -> {

			// Each form branch switches on FACING and builds its shape as a union of boxes using
			// Shapes.or.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {

				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12),
								box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16),
								box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12),
								box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8),
								box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16),
								box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
								box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16),
								box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8),
								box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8),
								box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					}
					// FACING is horizontal, so default is reached only for SOUTH.
					default -> {

						shape = Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8),
								box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4),
								box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
								box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
					}
				}
				return shape;

			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {

				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12),
								box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16),
								box(4, 0, 8, 8, 8, 16));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12),
								box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4),
								box(0, 0, 4, 8, 8, 8));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8),
								box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16),
								box(8, 0, 8, 16, 8, 12));
					}
					default -> {

						shape = Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4),
								box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16), box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
					}
				}
				return shape;

			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {

				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16),
								box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4),
								box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12),
								box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8),
								box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16), box(12, 8, 8, 16, 16, 16),
								box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16),
								box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16),
								box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8),
								box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8),
								box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					}
					default -> {

						shape = Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8),
								box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4),
								box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8),
								box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
					}
				}
				return shape;

			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {

				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12),
								box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16),
								box(4, 8, 8, 8, 16, 16));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12),
								box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4),
								box(0, 8, 4, 8, 16, 8));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8),
								box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16), box(4, 12, 12, 16, 16, 16),
								box(8, 8, 8, 16, 16, 12));
					}
					default -> {

						shape = Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8),
								box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12),
								box(8, 8, 0, 12, 16, 8));
					}
				}
				return shape;

			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {

				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8),
								box(0, 12, 0, 16, 16, 4));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16),
								box(12, 12, 0, 16, 16, 16));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16),
								box(0, 12, 0, 4, 16, 16));
					}
					default -> {

						shape = Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12),
								box(0, 12, 12, 16, 16, 16));
					}
				}
				return shape;

			} else {

				// The else branch is reached only for STEPS_STRAIGHT, the one FORM value not
				// tested above.
				VoxelShape shape;
				switch (state.getValue(FACING)) {
					case NORTH -> {
						shape = Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8),
								box(0, 0, 0, 16, 4, 4));
					}
					case EAST -> {

						shape = Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16),
								box(12, 0, 0, 16, 4, 16));
					}
					case WEST -> {

						shape = Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16),
								box(0, 0, 0, 4, 4, 16));
					}
					default -> {

						shape = Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12),
								box(0, 0, 12, 16, 4, 16));
					}
				}
				return shape;

			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The shape depends on the state alone. Position and collision context never change it.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// A dry state has an empty fluid state, so sky light passes straight down. A waterlogged
		// one blocks it.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Light is reduced by 0 when dry and by 1 when waterlogged, tying light absorption to the
		// same waterlogged check.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The visual shape is empty for every state, regardless of FORM or FACING.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// The parent's properties are registered first, then the three used throughout this class.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The check compares against the still-water fluid only. A position holding flowing water
		// has a different fluid type, so the block is placed dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The block faces the player. A player looking north gets FACING SOUTH, so with the SOUTH
		// boxes the tall side sits at the south edge, away from them.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns. For example, a clockwise quarter turn maps NORTH to EAST, and FORM
		// stays the same.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as a rotation of the current facing. A facing that the mirror
		// reverses gets a half turn, and one along the mirror axis stays put.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	/**
	 * The serialized names are the property values that appear in block state strings, so renaming
	 * one changes how saved states are read.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		public String getSerializedName() {
			return this.name;
		}

		public String toString() {
			return this.name;
		}
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged state reports still, non-falling water, which makes the block look and
		// behave as if it holds a water source.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess,
			BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		// When a neighbour changes, the contained water gets a tick after water's normal delay, so
		// it can spread into newly opened space.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
