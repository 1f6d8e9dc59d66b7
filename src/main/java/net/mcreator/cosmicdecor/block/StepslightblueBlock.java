/*
 * Defines a decorative staircase block whose shape comes from a table built once per block state,
 * keyed by a horizontal facing and one of six step forms. The form picks a layout of small boxes:
 * upright or upside-down, and straight, inner corner or outer corner. The facing picks one of four
 * pre-rotated copies, so no shape is rotated at lookup time. A waterlogged flag sits alongside:
 * placement sets it from the fluid in the target cell, and while set the block reports a water
 * source, dims light by one and keeps water ticking on neighbor updates. Rotation and mirroring
 * change only the facing.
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

public class StepslightblueBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * FORM takes its six values from FormProperty. The name "form" and each value's serialized
	 * name become the saved block state text, so renaming either changes how stored blocks load.
	 */
	public static final EnumProperty<StepslightblueBlock.FormProperty> FORM = EnumProperty.create("form", StepslightblueBlock.FormProperty.class);
	/**
	 * Field initializers run after the Block constructor has built stateDefinition, so every state
	 * already exists for makeShapes to map. Later lookups are plain table reads.
	 */
	private final Function<BlockState, VoxelShape> shapes = this.makeShapes();

	public StepslightblueBlock(BlockBehaviour.Properties properties) {
		// Hardness is 0.8 and blast resistance 15. Walking speed and jump height on this block are
		// both multiplied by 1.2. noOcclusion and the always-false conductor test keep the partly
		// empty steps from counting as a full solid cube.
		super(properties.strength(0.8f, 15f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// The default state is a dry, north-facing straight flight.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// Coordinates given to box are in sixteenths of a block, from 0 to 16. The trailing
		// WATERLOGGED argument leaves that property out of the table key, so a wet block and a dry
		// block with the same facing and form share one shape.
		return this.getShapeForEachState((state) -> {
			// The five if blocks are checked in turn and each one returns, so the final switch is
			// reached only by STEPS_STRAIGHT. In every switch the default branch serves SOUTH, the
			// one horizontal direction not named. For this inner corner, seven boxes fill the
			// whole lower half (y 0 to 8). The upper boxes fill the back row and one side and step
			// down between them, leaving the quarter at x 0 to 8, z 0 to 8 at half height.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8),
								box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12),
								box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8),
								box(8, 0, 8, 12, 8, 16), box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16),
								box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8), box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16),
								box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4),
								box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16), box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16),
								box(0, 0, 8, 8, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8),
								box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 12, 16));
					}
				}
			}
			// In the NORTH outer corner, only the 4 by 4 column at x 12 to 16, z 12 to 16 reaches
			// full height. The boxes around it drop to 12, then 8, then 4 at the far edges x 0 to
			// 4 and z 0 to 4, so the block climbs diagonally toward that one corner.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16),
								box(4, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12),
								box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16), box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8),
								box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16), box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12),
								box(0, 0, 12, 16, 4, 16), box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
					}
				}
			}
			// Flipped forms mirror the upright ones top to bottom. Here the upper half (y 8 to 16)
			// is solid and the steps hang below it, so the underside is stepped and the top is
			// flat.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8),
								box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12),
								box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					}
					case EAST -> {
						return Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8),
								box(8, 8, 8, 12, 16, 16), box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16),
								box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16), box(8, 4, 8, 16, 8, 12));
					}
					case WEST -> {
						return Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16),
								box(4, 8, 0, 8, 16, 8), box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4),
								box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4), box(0, 4, 4, 8, 8, 8));
					}
					default -> {
						return Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16),
								box(0, 8, 8, 8, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8),
								box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16), box(4, 4, 8, 8, 8, 16));
					}
				}
			}
			// This keeps the same full-height corner column as STEPS_OUTER, but each other box
			// reaches from its height up to 16. For example, NORTH box(12, 4, 8, ...) fills y 4 to
			// 16 where the upright form filled y 0 to 12.
			if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16),
								box(4, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12),
								box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16), box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8),
								box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16), box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12),
								box(0, 12, 12, 16, 16, 16), box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
					}
				}
			}
			// In the NORTH case, four full-width slices run along z with bottoms at 12, 8, 4 and 0
			// as z goes from 0 to 16. All four are topped at 16.
			if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				switch (state.getValue(FACING)) {
					case NORTH -> {
						return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					}
					case EAST -> {
						return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					}
					case WEST -> {
						return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					}
					default -> {
						return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
					}
				}
			}
			// For the upright straight flight, the NORTH slices rise to heights 4, 8, 12 and 16 as
			// z goes from 0 to 16. The full-height edge is therefore on the south side, opposite
			// the facing.
			switch (state.getValue(FACING)) {
				case NORTH -> {
					return Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
				}
				case EAST -> {
					return Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
				}
				case WEST -> {
					return Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
				}
				default -> {
					return Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
				}
			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Only the state picks the shape; world, position and context are not consulted.
		return this.shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// A dry state falls through to the inherited empty fluid, so sky light passes. A
		// waterlogged state holds water and does not let sky light through.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Paired with propagatesSkylightDown, a dry block takes away 0 light and a waterlogged one
		// takes away 1.
		return (this.propagatesSkylightDown(state) ? 0 : 1);
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// These three properties must match those read in makeShapes and set in the default state,
		// because setValue on a property the block lacks throws.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The check compares against Fluids.WATER, the source fluid, so placing the block into
		// flowing water leaves it dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the direction the player looks. Placement always starts as
		// STEPS_STRAIGHT, and no method in this class sets any other form.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; FORM and WATERLOGGED are kept. For example, CLOCKWISE_90 takes NORTH
		// to EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes the rotation it implies for this facing, and state.rotate routes back
		// to rotate above. For example, LEFT_RIGHT gives CLOCKWISE_180 for NORTH, which yields
		// SOUTH, but gives NONE for EAST.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// getSource(false) is a still water source, the fluid a waterlogged cell reports.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// On every neighbor change, a waterlogged block schedules a water tick so the water it
		// holds can spread into newly opened cells. Dry blocks skip this.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			// The serialized name and toString return the same lowercase string, so saved states
			// and debug text agree.
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
