/*
 * Defines a decorative step block whose state combines a horizontal facing, one of six step forms
 * and a waterlogged flag. The constructor sets physical properties and the default state, and the
 * shapes field holds one precomputed outline per state that getShape looks up. Placement always
 * produces the straight form, facing away from the player, and marks it waterlogged when source
 * water fills the clicked spot. The waterlogged flag drives the fluid state, skylight, light
 * blocking and the water ticks scheduled in updateShape. Rotation and mirroring change only
 * FACING, and nothing in this class sets a form other than straight.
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

public class StepspinkBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the horizontal facing property, so only NORTH, SOUTH, EAST and WEST occur. The shape
	 * switches name three of them and send SOUTH to default.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Holds the six step forms, each stored under the lowercase name its FormProperty constant
	 * supplies.
	 */
	public static final EnumProperty<StepspinkBlock.FormProperty> FORM = EnumProperty.create("form", StepspinkBlock.FormProperty.class);
	public StepspinkBlock(BlockBehaviour.Properties properties) {
		// Hardness is 0.8 and blast resistance 15. The 1.2 speed and jump factors make entities
		// move and jump faster on the block. noOcclusion keeps neighbouring faces rendered, since
		// the block is not a full cube.
		super(properties.strength(0.8F, 15f).speedFactor(1.2F).jumpFactor(1.2F)
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> {
			return false;
		}).instrument(NoteBlockInstrument.IRON_XYLOPHONE));

		// Every property added in createBlockStateDefinition is given a value here, so the default
		// is a dry, straight step facing north.
		registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	/**
	 * Field initializers run after the super constructor has built stateDefinition, so every state
	 * combination exists when makeShapes walks them. The function is then built once per block
	 * instance.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	/**
	 * Coordinates are in sixteenths of a block (0 to 16). WATERLOGGED is passed as a property the
	 * shape ignores, so wet and dry states share one shape. For example, SOUTH straight rises from
	 * a 4-high slab at z 12 to 16 up to a full-height slab at z 0 to 4.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return this.getShapeForEachState((blockstate) -> {
			// In every inner-corner facing, the seven lower boxes fill the whole bottom half (y 0
			// to 8). The seven upper boxes build the stepped corner on top.
			if (blockstate.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (blockstate.getValue(FACING)) {
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
							box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
							box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8), box(8, 0, 4, 16, 8, 8),
							box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12), box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12),
							box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16), box(4, 0, 0, 8, 8, 8),
							box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16),
							box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
							box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8),
							box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// Outer corners use eight boxes. A single 4 by 4 column reaches y 16 (for NORTH at
				// x 12 to 16, z 12 to 16), and the surrounding cells drop to heights 12, 8 and 4.
				return switch (blockstate.getValue(FACING)) {
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16),
							box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8),
							box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12),
							box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
							box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// The upside-down inner corner: the top half (y 8 to 16) is solid and the steps
				// hang beneath it, mirroring STEPS_INNER vertically.
				return switch (blockstate.getValue(FACING)) {
					case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
							box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8),
							box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8),
							box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12), box(8, 4, 8, 16, 8, 12),
							box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16),
							box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8),
							box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8),
							box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Like STEPS_OUTER turned upside down. Apart from the full-height column, each box
				// touches y 16 and extends down to 4, 8 or 12.
				return switch (blockstate.getValue(FACING)) {
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16),
							box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8),
							box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12),
							box(0, 12, 0, 4, 16, 16), box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12),
							box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
				};
			} else if (blockstate.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Every slab touches the top, and its bottom rises 0, 4, 8, 12 across the block.
				// For EAST, x 0 to 4 is full height and x 12 to 16 only spans y 12 to 16.
				return switch (blockstate.getValue(FACING)) {
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			}
			// Any form not matched above lands here, which in practice is STEPS_STRAIGHT. Its slab
			// tops fall 16, 12, 8, 4 from the high side.
			return switch (blockstate.getValue(FACING)) {
				case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
				case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
				default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	/**
	 * A plain lookup into the precomputed table; world, position and context do not affect the
	 * result.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry step passes light freely (0), while a waterlogged one reduces it by one level.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns an empty visual shape for every state, independent of the outline that getShape
		// returns.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// These three properties must match the ones set in the constructor and in
		// getStateForPlacement. Setting a property that is absent from the definition throws.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER, the source fluid, so flowing water at the clicked spot
		// leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the player's look direction. For example, a player looking
		// east places a WEST step, whose full-height slab sits at x 12 to 16, the side away from
		// them.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; FORM and WATERLOGGED carry over unchanged. CLOCKWISE_90, for
		// instance, maps NORTH to EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation based on the current facing and applied through
		// rotate, so FORM keeps its value.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	/**
	 * getSerializedName and toString both return the stored lowercase name. EnumProperty uses that
	 * name as the value in saved states.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED("steps_outer_flipped"),
				STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");
		private final String name;
		FormProperty(String name) {
			this.name = name;
		}
		@Override
		public String getSerializedName() {
			return name;
		}
		@Override
		public String toString() {
			return name;
		}
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged step reports a still water source (false means not falling); otherwise it
		// falls back to the default fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
                                  BlockState facingState, RandomSource random) {
		// Whenever a neighbour changes, a waterlogged step schedules a water tick so the water it
		// holds can spread. The returned state still comes from the superclass.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
