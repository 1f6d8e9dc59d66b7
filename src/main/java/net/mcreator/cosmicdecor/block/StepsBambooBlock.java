/*
 * Defines a bamboo stair block whose block state carries a horizontal facing, one of six step
 * forms and a waterlogged flag. The constructor builds a per-state shape lookup once, and getShape
 * reads from it, so the many box unions below are not rebuilt on each query. Placement always
 * yields the straight form, facing back toward the player, and waterlogged only in a water source.
 * The waterlogged flag drives the fluid state, the light and skylight answers, and the water ticks
 * scheduled in updateShape.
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

public class StepsBambooBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so only NORTH, EAST, SOUTH and WEST occur,
	 * and each shape switch's default branch serves SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * Six forms: straight, inner corner and outer corner, each also in an upside-down flipped
	 * variant; the serialized names come from FormProperty.
	 */
	public static final EnumProperty<StepsBambooBlock.FormProperty> FORM = EnumProperty.create("form", StepsBambooBlock.FormProperty.class);
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Maps every block state to its precomputed outline; filled once in the constructor before any
	 * shape query.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsBambooBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps neighbouring faces rendered, since the steps never fill the whole
		// cube, and the conductor lambda makes the block never conduct redstone.
		super(properties
				.sound(SoundType.WOOD)
				.strength(1.8f, 4f)
				.speedFactor(1.2f)
				.jumpFactor(1.2f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.instrument(NoteBlockInstrument.IRON_XYLOPHONE)
		);

		// Must run after super(...), because makeShapes reads FACING and FORM values from states
		// of the state definition that the superclass constructor creates.
		this.shapes = this.makeShapes();

		// The default state must set every property added in createBlockStateDefinition; NORTH,
		// straight, dry is what getStateForPlacement then overrides.
		registerDefaultState(this.stateDefinition.any()
				.setValue(FACING, Direction.NORTH)
				.setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false)
		);
	}

	/**
	 * Builds the outline for each FORM and FACING pair out of boxes in pixel units, 0 to 16 per
	 * block edge.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as an ignored property, so dry and waterlogged states with the
		// same facing and form share one computed shape.
		return getShapeForEachState(bs -> {
			// Inner corners fill the whole lower half (y 0–8) and stack a stepped L of boxes on
			// top, wrapping two sides of the block.
			if (bs.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (bs.getValue(FACING)) {
					// For NORTH the full-height boxes sit along the south edge (z 12–16) and the
					// east edge (x 12–16), meeting in that corner.
					case NORTH -> Shapes.or(
							box(8, 0, 12, 16, 8, 16),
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
							box(8, 8, 0, 12, 12, 8)
					);
					case EAST -> Shapes.or(
							box(0, 0, 8, 4, 8, 16),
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
							box(8, 8, 8, 16, 12, 12)
					);
					case WEST -> Shapes.or(
							box(12, 0, 0, 16, 8, 8),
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
							box(0, 8, 4, 8, 12, 8)
					);
					// SOUTH is the NORTH layout turned 180°: its full-height boxes run along z 0–4
					// and x 0–4.
					default -> Shapes.or(
							box(0, 0, 0, 8, 8, 4),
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
							box(4, 8, 8, 8, 12, 16)
					);
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer corners rise to a single full-height column, at x 12–16, z 12–16 for
				// NORTH, and step down in 4-pixel rings toward the opposite corner.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(12, 0, 12, 16, 16, 16),
							box(12, 0, 8, 16, 12, 12),
							box(8, 0, 8, 12, 12, 12),
							box(8, 0, 12, 12, 12, 16),
							box(4, 0, 4, 16, 8, 8),
							box(0, 0, 0, 16, 4, 4),
							box(0, 0, 4, 4, 4, 16),
							box(4, 0, 8, 8, 8, 16)
					);
					case EAST -> Shapes.or(
							box(0, 0, 12, 4, 16, 16),
							box(4, 0, 12, 8, 12, 16),
							box(4, 0, 8, 8, 12, 12),
							box(0, 0, 8, 4, 12, 12),
							box(8, 0, 4, 12, 8, 16),
							box(12, 0, 0, 16, 4, 16),
							box(0, 0, 0, 12, 4, 4),
							box(0, 0, 4, 8, 8, 8)
					);
					case WEST -> Shapes.or(
							box(12, 0, 0, 16, 16, 4),
							box(8, 0, 0, 12, 12, 4),
							box(8, 0, 4, 12, 12, 8),
							box(12, 0, 4, 16, 12, 8),
							box(4, 0, 0, 8, 8, 12),
							box(0, 0, 0, 4, 4, 16),
							box(4, 0, 12, 16, 4, 16),
							box(8, 0, 8, 16, 8, 12)
					);
					default -> Shapes.or(
							box(0, 0, 0, 4, 16, 4),
							box(0, 0, 4, 4, 12, 8),
							box(4, 0, 4, 8, 12, 8),
							box(4, 0, 0, 8, 12, 4),
							box(0, 0, 8, 12, 8, 12),
							box(0, 0, 12, 16, 4, 16),
							box(12, 0, 0, 16, 4, 12),
							box(8, 0, 0, 12, 8, 8)
					);
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Flipped inner corners are the STEPS_INNER shapes mirrored top to bottom: the
				// solid half is y 8–16 and the steps hang below it.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(8, 8, 12, 16, 16, 16),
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
							box(8, 4, 0, 12, 8, 8)
					);
					case EAST -> Shapes.or(
							box(0, 8, 8, 4, 16, 16),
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
							box(8, 4, 8, 16, 8, 12)
					);
					case WEST -> Shapes.or(
							box(12, 8, 0, 16, 16, 8),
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
							box(0, 4, 4, 8, 8, 8)
					);
					default -> Shapes.or(
							box(0, 8, 0, 8, 16, 4),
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
							box(4, 4, 8, 8, 8, 16)
					);
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Flipped outer corners keep the same corner column but anchor the steps to the
				// top face, so each lower ring ends at y 16 instead of starting at y 0.
				return switch (bs.getValue(FACING)) {
					case NORTH -> Shapes.or(
							box(12, 0, 12, 16, 16, 16),
							box(12, 4, 8, 16, 16, 12),
							box(8, 4, 8, 12, 16, 12),
							box(8, 4, 12, 12, 16, 16),
							box(4, 8, 4, 16, 16, 8),
							box(0, 12, 0, 16, 16, 4),
							box(0, 12, 4, 4, 16, 16),
							box(4, 8, 8, 8, 16, 16)
					);
					case EAST -> Shapes.or(
							box(0, 0, 12, 4, 16, 16),
							box(4, 4, 12, 8, 16, 16),
							box(4, 4, 8, 8, 16, 12),
							box(0, 4, 8, 4, 16, 12),
							box(8, 8, 4, 12, 16, 16),
							box(12, 12, 0, 16, 16, 16),
							box(0, 12, 0, 12, 16, 4),
							box(0, 8, 4, 8, 16, 8)
					);
					case WEST -> Shapes.or(
							box(12, 0, 0, 16, 16, 4),
							box(8, 4, 0, 12, 16, 4),
							box(8, 4, 4, 12, 16, 8),
							box(12, 4, 4, 16, 16, 8),
							box(4, 8, 0, 8, 16, 12),
							box(0, 12, 0, 4, 16, 16),
							box(4, 12, 12, 16, 16, 16),
							box(8, 8, 8, 16, 16, 12)
					);
					default -> Shapes.or(
							box(0, 0, 0, 4, 16, 4),
							box(0, 4, 4, 4, 16, 8),
							box(4, 4, 4, 8, 16, 8),
							box(4, 4, 0, 8, 16, 4),
							box(0, 8, 8, 12, 16, 12),
							box(0, 12, 12, 16, 16, 16),
							box(12, 12, 0, 16, 16, 12),
							box(8, 8, 0, 12, 16, 8)
					);
				};
			} else if (bs.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Flipped straight steps hang from the ceiling: each 4-deep slice runs up to y 16
				// and starts 4 pixels higher than the one behind it.
				return switch (bs.getValue(FACING)) {
					// NORTH example: z 12–16 spans y 0–16, while z 0–4 spans only y 12–16.
					case NORTH -> Shapes.or(
							box(0, 0, 12, 16, 16, 16),
							box(0, 4, 8, 16, 16, 12),
							box(0, 8, 4, 16, 16, 8),
							box(0, 12, 0, 16, 16, 4)
					);
					case EAST -> Shapes.or(
							box(0, 0, 0, 4, 16, 16),
							box(4, 4, 0, 8, 16, 16),
							box(8, 8, 0, 12, 16, 16),
							box(12, 12, 0, 16, 16, 16)
					);
					case WEST -> Shapes.or(
							box(12, 0, 0, 16, 16, 16),
							box(8, 4, 0, 12, 16, 16),
							box(4, 8, 0, 8, 16, 16),
							box(0, 12, 0, 4, 16, 16)
					);
					default -> Shapes.or(
							box(0, 0, 0, 16, 16, 4),
							box(0, 4, 4, 16, 16, 8),
							box(0, 8, 8, 16, 16, 12),
							box(0, 12, 12, 16, 16, 16)
					);
				};
			}
			// Reached for STEPS_STRAIGHT, the form used by the default state and by placement.
			return switch (bs.getValue(FACING)) {
				// Four 4-pixel slices whose top drops by 4 each step toward north: z 12–16 reaches
				// y 16, z 0–4 reaches y 4, so the climb faces north.
				case NORTH -> Shapes.or(
						box(0, 0, 12, 16, 16, 16),
						box(0, 0, 8, 16, 12, 12),
						box(0, 0, 4, 16, 8, 8),
						box(0, 0, 0, 16, 4, 4)
				);
				case EAST -> Shapes.or(
						box(0, 0, 0, 4, 16, 16),
						box(4, 0, 0, 8, 12, 16),
						box(8, 0, 0, 12, 8, 16),
						box(12, 0, 0, 16, 4, 16)
				);
				case WEST -> Shapes.or(
						box(12, 0, 0, 16, 16, 16),
						box(8, 0, 0, 12, 12, 16),
						box(4, 0, 0, 8, 8, 16),
						box(0, 0, 0, 4, 4, 16)
				);
				// SOUTH mirrors NORTH along z: the full-height slice is z 0–4 and the lowest is z
				// 12–16.
				default -> Shapes.or(
						box(0, 0, 0, 16, 16, 4),
						box(0, 0, 4, 16, 12, 8),
						box(0, 0, 8, 16, 8, 12),
						box(0, 0, 12, 16, 4, 16)
				);
			};
		}, WATERLOGGED);
	}


	/**
	 * Returns the cached shape whatever the collision context, so every caller of this method sees
	 * the same outline for a given state.
	 */
	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		return this.shapes.apply(blockstate);
	}


	/**
	 * The fluid state is empty only when WATERLOGGED is false, so skylight passes through dry
	 * steps and is blocked when water is held.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	/**
	 * Dry steps absorb no light; waterlogged steps absorb 1 level, following the skylight rule
	 * above.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return this.propagatesSkylightDown(state) ? 0 : 1;
	}

	/**
	 * An empty visual shape means this block adds nothing to visual occlusion, matching
	 * noOcclusion in the constructor.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}


	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be registered here, or the setValue calls in the constructor
		// and placement would fail on an unknown property.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	/**
	 * Starts from the superclass placement state and overwrites all three properties.
	 */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER, the source fluid, so placing into flowing water leaves
		// the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The facing is opposite to the player's horizontal direction: a player looking north gets
		// FACING SOUTH. FORM is always reset to straight.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}


	/**
	 * Only FACING turns; FORM is left as it is, so a corner form keeps its form name after
	 * rotation.
	 */
	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}


	/**
	 * Mirroring is done as a rotation of the state: LEFT_RIGHT turns NORTH into SOUTH but leaves
	 * EAST unchanged, and FRONT_BACK does the same for east and west.
	 */
	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	/**
	 * A waterlogged block reports a still, non-falling water source; otherwise the superclass
	 * answer, which for a plain block is empty.
	 */
	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}


	/**
	 * Called when a neighbour changes; returns the superclass result, so no property of this block
	 * is changed here.
	 */
	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Scheduling a water tick lets the held water flow into neighbouring space that may have
		// opened up.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Values of the FORM property; the string given to each constant is what appears in serialized
	 * block states.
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
		 * Must return a distinct lowercase name per constant, since EnumProperty uses it as the
		 * state value string.
		 */
		public String getSerializedName() {
			return this.name;
		}

		public String toString() {
			return this.name;
		}
	}
}
