/*
 * Defines a decorative four-step staircase block that can hold water, whose outline is chosen by a
 * horizontal facing and one of six forms. The constructor sets its physical properties, builds a
 * per-state shape lookup once through makeShapes and sets the default state; getShape then only
 * reads that lookup. Placement takes the facing from the player's direction and marks the block
 * waterlogged when it is placed into a water source. getFluidState, updateShape and the light
 * methods all key off the WATERLOGGED flag, while rotation and mirroring turn FACING and leave
 * FORM as it is.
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

public class StepsBrownBlock extends Block implements SimpleWaterloggedBlock {

	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Its six constants pair three step layouts (straight, inner, outer) with an upside-down
	 * version of each.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Filled once in the constructor and never reassigned; maps every state to its prebuilt
	 * outline.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsBrownBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.8 and blast resistance 15. Walking speed and jump height on top are scaled by
		// 1.2, noOcclusion keeps neighbouring faces from being culled, and the lambda makes the
		// block never conduct redstone.
		super(properties.strength(0.8F, 15F).speedFactor(1.2F).jumpFactor(1.2F).noOcclusion().isRedstoneConductor((bs, br, bp) -> {
			return false;
		}).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Must run before any shape query, since getShape reads this field; building it here means
		// each state's shape is computed once rather than on every call.
		this.shapes = this.makeShapes();
		// Default is a dry, north-facing straight flight; getStateForPlacement replaces all three
		// values when a player places the block.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * Each shape is a union of boxes in sixteenths of a block, given as minX, minY, minZ, maxX,
	 * maxY, maxZ, with steps 4 units apart. Each _FLIPPED form is its unflipped shape mirrored top
	 * to bottom, so a y-range a..b becomes 16-b..16-a; for example, straight EAST's (4, 0, 0, 8,
	 * 12, 16) becomes (4, 4, 0, 8, 16, 16).
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as an ignored property, so dry and waterlogged states share one
		// shape and only FORM and FACING pick it.
		return this.getShapeForEachState(s -> {
			// Inner forms fill the whole lower half (y 0 to 8) with seven boxes and stack further
			// stepped boxes on top of it.
			if (s.getValue(FORM) == FormProperty.STEPS_INNER) {
				// FACING only takes horizontal values, so the default branch of each switch here
				// handles NORTH.
				switch (s.getValue(FACING)) {
					case EAST:
						return Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
								box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8),
								box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8),
								box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16),
								box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					case SOUTH:
						return Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
								box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4),
								box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
					default:
						return Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8),
								box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16),
								box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
				}
			} else if (s.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer forms use eight boxes and leave much of the cell empty; only one 4-by-4
				// corner column reaches full height.
				switch (s.getValue(FACING)) {
					case EAST:
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
								box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16),
								box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					case SOUTH:
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
								box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
					default:
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4),
								box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
				}
			} else if (s.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// Same layout as STEPS_INNER with every y-range mirrored, giving a solid upper
				// half (y 8 to 16) with steps hanging below it.
				switch (s.getValue(FACING)) {
					case EAST:
						return Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
								box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8),
								box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					case WEST:
						return Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8),
								box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16),
								box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					case SOUTH:
						return Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
								box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4),
								box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
					default:
						return Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8), box(8, 8, 4, 16, 16, 8),
								box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16),
								box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
				}
			} else if (s.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Mirrored STEPS_OUTER: the single full-height column stays, and every other box
				// now hangs from the top face.
				switch (s.getValue(FACING)) {
					case EAST:
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16),
								box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
								box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					case SOUTH:
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12),
								box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
					default:
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4),
								box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
				}
			} else if (s.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Upside-down flight: every box reaches y 16, and their bottoms rise by 4 per step
				// away from the full-height row.
				switch (s.getValue(FACING)) {
					case EAST:
						return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					case SOUTH:
						return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
					default:
						return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
				}
			} else {
				// Reached by STEPS_STRAIGHT, the form placement sets. The full-height row sits on
				// the side opposite FACING, and heights drop toward the facing side.
				switch (s.getValue(FACING)) {
					case EAST:
						// For EAST, x 0 to 4 is 16 high, x 4 to 8 is 12, x 8 to 12 is 8 and x 12
						// to 16 is 4, so the flight climbs toward the west.
						return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
					case WEST:
						return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
					case SOUTH:
						return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
					default:
						return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
				}
			}
		}, WATERLOGGED);
	}

	/**
	 * Position and context are ignored; the result depends only on the state's FORM and FACING.
	 */
	@Override
	public VoxelShape getShape(BlockState bs, BlockGetter br, BlockPos bp, CollisionContext context) {
		return shapes.apply(bs);
	}

	/**
	 * Skylight passes only when the state holds no fluid, which by getFluidState below means when
	 * WATERLOGGED is false.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	/**
	 * Dry blocks let light through unchanged, while waterlogged ones lower it by 1.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
		// The visual shape is empty for every state, unlike the stepped outline from getShape.
		return Shapes.empty();
	}

	/**
	 * Every property read in makeShapes or set in the default state must be added here; setValue
	 * with a property missing from the state definition throws.
	 */
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a water source counts, because Fluids.WATER is the still type; placing into flowing
		// water leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING points back at the player, so someone looking north places a SOUTH-facing flight.
		// FORM is set to STEPS_STRAIGHT on every placement.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns and FORM stays as it is; for example, CLOCKWISE_90 turns NORTH into
		// EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes the rotation that maps the current facing to its mirror image and is
		// applied through rotate above. FRONT_BACK on an EAST-facing block gives a 180-degree turn
		// to WEST, while a NORTH-facing one gets no rotation.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// Waterlogged states report a still water source; dry ones defer to the parent, which for
		// a plain Block is the empty fluid.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// When a neighbour changes, a waterlogged block schedules a water tick after water's usual
		// delay so the contained water can flow into the freed space.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		// The state is returned from the parent, so neighbour changes never alter FORM or FACING
		// here.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Each constant's name string is the value written for the "form" property when a block state
	 * is serialized, so changing one stops existing data from matching that form.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		private final String name;

		private FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return name;
		}

		@Override
		public String toString() {
			// Returns the serialized name rather than the constant name, so printed states show
			// the same lowercase value.
			return name;
		}
	}
}
