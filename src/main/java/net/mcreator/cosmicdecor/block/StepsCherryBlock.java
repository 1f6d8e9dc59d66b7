/*
 * Defines a cherry-wood step block whose state combines a horizontal facing, one of six step forms
 * and a waterlogged flag. Each form and facing pair maps to a fixed set of 16-unit boxes, built
 * once in the constructor and looked up for every shape query. Placement always gives the straight
 * form, faced away from the player and waterlogged only in still water. Rotation and mirroring
 * only turn the facing. Waterlogging drives the fluid state, skylight, light blocking and the
 * water ticks scheduled on neighbour updates.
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

public class StepsCherryBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the shared horizontal facing property, so only NORTH, EAST, SOUTH and WEST occur,
	 * which is why each shape switch's default case covers SOUTH alone.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Values come from FormProperty, so renaming its serialized names changes the stored block
	 * state strings.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Filled once in the constructor and read on every getShape call, so no shape is rebuilt at
	 * query time.
	 */
	private final Function<BlockState, VoxelShape> shapes;
	public StepsCherryBlock(BlockBehaviour.Properties properties) {
		// Block settings: hardness 1.8, blast resistance 4, walking speed and jump height scaled
		// by 1.2, no occlusion culling, never a redstone conductor, and the iron xylophone note
		// when played under a note block.
		super(properties.sound(SoundType.WOOD).strength(1.8f, 4f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Must run after super, because the state definition that the shapes are computed over is
		// only built inside the parent constructor.
		this.shapes = this.makeShapes();
		// Each property set here must be registered in createBlockStateDefinition, or setValue
		// throws for an unknown property.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	// Shapes are cached per state; the waterlogged property does not affect them
	private Function<BlockState, VoxelShape> makeShapes() {
		// Box coordinates are in sixteenths of a block, so box(0, 0, 12, 16, 16, 16) is a
		// full-height quarter-block slab along the high-z edge.
		return this.getShapeForEachState(bstate -> {
			// The inner and outer corners are built from 4- and 8-unit pieces at 8 and 16 high;
			// form checks run in order, and a state matching none falls through to the straight
			// shape at the end.
			if(bstate.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (bstate.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 0, 12, 16, 8, 16), box(8, 0, 8, 16, 8, 12), box(0, 0, 12, 8, 8, 16), box(0, 0, 8, 8, 8, 12), box(0, 0, 0, 8, 8, 8),
							box(8, 0, 4, 16, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 8, 12, 16, 16, 16), box(0, 8, 12, 8, 16, 16), box(12, 12, 8, 16, 16, 12),
							box(8, 8, 8, 16, 12, 12), box(0, 8, 8, 8, 12, 12), box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 12, 8));
					case EAST -> Shapes.or(box(0, 0, 8, 4, 8, 16), box(4, 0, 8, 8, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 0, 8, 8, 8), box(8, 0, 0, 16, 8, 8), box(8, 0, 8, 12, 8, 16),
							box(12, 0, 8, 16, 8, 16), box(0, 8, 8, 4, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 12, 12, 8, 16, 16), box(4, 8, 8, 8, 12, 16), box(4, 8, 0, 8, 12, 8),
							box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 12, 12));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 8, 8), box(8, 0, 0, 12, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 8, 12, 8, 16), box(0, 0, 8, 8, 8, 16),
							box(4, 0, 0, 8, 8, 8), box(0, 0, 0, 4, 8, 8), box(12, 8, 0, 16, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 12, 0, 12, 16, 4), box(8, 8, 0, 12, 12, 8), box(8, 8, 8, 12, 12, 16),
							box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 12, 8));
					default -> Shapes.or(box(0, 0, 0, 8, 8, 4), box(0, 0, 4, 8, 8, 8), box(8, 0, 0, 16, 8, 4), box(8, 0, 4, 16, 8, 8), box(8, 0, 8, 16, 8, 16), box(0, 0, 8, 8, 8, 12),
							box(0, 0, 12, 8, 8, 16), box(0, 8, 0, 8, 16, 4), box(8, 8, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 8), box(0, 8, 4, 8, 12, 8), box(8, 8, 4, 16, 12, 8), box(0, 8, 8, 4, 16, 16),
							box(4, 8, 8, 8, 12, 16));
				};
			}
			if(bstate.getValue(FORM) == FormProperty.STEPS_OUTER) {
				return switch (bstate.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 0, 8, 16, 12, 12), box(8, 0, 8, 12, 12, 12), box(8, 0, 12, 12, 12, 16), box(4, 0, 4, 16, 8, 8),
							box(0, 0, 0, 16, 4, 4), box(0, 0, 4, 4, 4, 16), box(4, 0, 8, 8, 8, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 0, 12, 8, 12, 16), box(4, 0, 8, 8, 12, 12), box(0, 0, 8, 4, 12, 12), box(8, 0, 4, 12, 8, 16), box(12, 0, 0, 16, 4, 16),
							box(0, 0, 0, 12, 4, 4), box(0, 0, 4, 8, 8, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 0, 0, 12, 12, 4), box(8, 0, 4, 12, 12, 8), box(12, 0, 4, 16, 12, 8), box(4, 0, 0, 8, 8, 12), box(0, 0, 0, 4, 4, 16),
							box(4, 0, 12, 16, 4, 16), box(8, 0, 8, 16, 8, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 0, 4, 4, 12, 8), box(4, 0, 4, 8, 12, 8), box(4, 0, 0, 8, 12, 4), box(0, 0, 8, 12, 8, 12), box(0, 0, 12, 16, 4, 16),
							box(12, 0, 0, 16, 4, 12), box(8, 0, 0, 12, 8, 8));
				};
			}
			// Each flipped form is its unflipped shape mirrored top to bottom, each y becoming 16
			// - y: inner NORTH box(8, 0, 12, 16, 8, 16) becomes box(8, 8, 12, 16, 16, 16) here.
			if(bstate.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				return switch (bstate.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8, 8, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12), box(0, 8, 12, 8, 16, 16), box(0, 8, 8, 8, 16, 12), box(0, 8, 0, 8, 16, 8),
							box(8, 8, 4, 16, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 0, 12, 16, 8, 16), box(0, 0, 12, 8, 8, 16), box(12, 0, 8, 16, 4, 12),
							box(8, 4, 8, 16, 8, 12), box(0, 4, 8, 8, 8, 12), box(12, 0, 0, 16, 8, 8), box(8, 4, 0, 12, 8, 8));
					case EAST -> Shapes.or(box(0, 8, 8, 4, 16, 16), box(4, 8, 8, 8, 16, 16), box(0, 8, 0, 4, 16, 8), box(4, 8, 0, 8, 16, 8), box(8, 8, 0, 16, 16, 8), box(8, 8, 8, 12, 16, 16),
							box(12, 8, 8, 16, 16, 16), box(0, 0, 8, 4, 8, 16), box(0, 0, 0, 4, 8, 8), box(4, 0, 12, 8, 4, 16), box(4, 4, 8, 8, 8, 16), box(4, 4, 0, 8, 8, 8), box(8, 0, 12, 16, 8, 16),
							box(8, 4, 8, 16, 8, 12));
					case WEST -> Shapes.or(box(12, 8, 0, 16, 16, 8), box(8, 8, 0, 12, 16, 8), box(12, 8, 8, 16, 16, 16), box(8, 8, 8, 12, 16, 16), box(0, 8, 8, 8, 16, 16), box(4, 8, 0, 8, 16, 8),
							box(0, 8, 0, 4, 16, 8), box(12, 0, 0, 16, 8, 8), box(12, 0, 8, 16, 8, 16), box(8, 0, 0, 12, 4, 4), box(8, 4, 0, 12, 8, 8), box(8, 4, 8, 12, 8, 16), box(0, 0, 0, 8, 8, 4),
							box(0, 4, 4, 8, 8, 8));
					default -> Shapes.or(box(0, 8, 0, 8, 16, 4), box(0, 8, 4, 8, 16, 8), box(8, 8, 0, 16, 16, 4), box(8, 8, 4, 16, 16, 8), box(8, 8, 8, 16, 16, 16), box(0, 8, 8, 8, 16, 12),
							box(0, 8, 12, 8, 16, 16), box(0, 0, 0, 8, 8, 4), box(8, 0, 0, 16, 8, 4), box(0, 0, 4, 4, 4, 8), box(0, 4, 4, 8, 8, 8), box(8, 4, 4, 16, 8, 8), box(0, 0, 8, 4, 8, 16),
							box(4, 4, 8, 8, 8, 16));
				};
			}
			// Steps hang from the ceiling: outer NORTH box(12, 0, 8, 16, 12, 12) becomes box(12,
			// 4, 8, 16, 16, 12).
			if(bstate.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				return switch (bstate.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12, 0, 12, 16, 16, 16), box(12, 4, 8, 16, 16, 12), box(8, 4, 8, 12, 16, 12), box(8, 4, 12, 12, 16, 16), box(4, 8, 4, 16, 16, 8),
							box(0, 12, 0, 16, 16, 4), box(0, 12, 4, 4, 16, 16), box(4, 8, 8, 8, 16, 16));
					case EAST -> Shapes.or(box(0, 0, 12, 4, 16, 16), box(4, 4, 12, 8, 16, 16), box(4, 4, 8, 8, 16, 12), box(0, 4, 8, 4, 16, 12), box(8, 8, 4, 12, 16, 16), box(12, 12, 0, 16, 16, 16),
							box(0, 12, 0, 12, 16, 4), box(0, 8, 4, 8, 16, 8));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 4), box(8, 4, 0, 12, 16, 4), box(8, 4, 4, 12, 16, 8), box(12, 4, 4, 16, 16, 8), box(4, 8, 0, 8, 16, 12), box(0, 12, 0, 4, 16, 16),
							box(4, 12, 12, 16, 16, 16), box(8, 8, 8, 16, 16, 12));
					default -> Shapes.or(box(0, 0, 0, 4, 16, 4), box(0, 4, 4, 4, 16, 8), box(4, 4, 4, 8, 16, 8), box(4, 4, 0, 8, 16, 4), box(0, 8, 8, 12, 16, 12), box(0, 12, 12, 16, 16, 16),
							box(12, 12, 0, 16, 16, 12), box(8, 8, 0, 12, 16, 8));
				};
			}
			if(bstate.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				return switch (bstate.getValue(FACING)) {
					// For NORTH the slab at z 12 to 16 spans the full height, and each slab nearer
					// z 0 starts 4 units lower from the top, ending at y 12 to 16 for z 0 to 4.
					case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 4, 8, 16, 16, 12), box(0, 8, 4, 16, 16, 8), box(0, 12, 0, 16, 16, 4));
					case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 4, 0, 8, 16, 16), box(8, 8, 0, 12, 16, 16), box(12, 12, 0, 16, 16, 16));
					case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 4, 0, 12, 16, 16), box(4, 8, 0, 8, 16, 16), box(0, 12, 0, 4, 16, 16));
					default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 4, 4, 16, 16, 8), box(0, 8, 8, 16, 16, 12), box(0, 12, 12, 16, 16, 16));
				};
			}
			// Straight form: four 4-unit slabs of heights 16, 12, 8 and 4, so for NORTH the
			// full-height slab sits at z 12 to 16 and the 4-high one at z 0 to 4.
			return switch (bstate.getValue(FACING)) {
				case NORTH -> Shapes.or(box(0, 0, 12, 16, 16, 16), box(0, 0, 8, 16, 12, 12), box(0, 0, 4, 16, 8, 8), box(0, 0, 0, 16, 4, 4));
				case EAST -> Shapes.or(box(0, 0, 0, 4, 16, 16), box(4, 0, 0, 8, 12, 16), box(8, 0, 0, 12, 8, 16), box(12, 0, 0, 16, 4, 16));
				case WEST -> Shapes.or(box(12, 0, 0, 16, 16, 16), box(8, 0, 0, 12, 12, 16), box(4, 0, 0, 8, 8, 16), box(0, 0, 0, 4, 4, 16));
				default -> Shapes.or(box(0, 0, 0, 16, 16, 4), box(0, 0, 4, 16, 12, 8), box(0, 0, 8, 16, 8, 12), box(0, 0, 12, 16, 4, 16));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// One lookup in the cached table; WATERLOGGED never changes the result.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes through only while the block holds no fluid, so a waterlogged step stops
		// it.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Light blocking follows skylight: 0 when dry, 1 when waterlogged.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape keeps this block out of neighbour shading and culling calculations
		// while the outline shape stays full.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be added here, since the constructor and placement set each of
		// them.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against Fluids.WATER, the still source type, so flowing water, whose type is a
		// separate fluid, does not waterlog the placed block.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the player's look direction, so a player looking north places
		// a SOUTH-facing step; FORM is always reset to STEPS_STRAIGHT here.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; FORM is kept as it is, so an inner or outer corner keeps its form
		// under rotation.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirror.getRotation gives a half turn only when the facing lies on the mirrored axis, so
		// FRONT_BACK turns EAST into WEST and leaves NORTH unchanged.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged step reports a still water source, with falling set to false.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Schedules a water tick at this position on every neighbour update so the contained water
		// can spread into new space.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Serialized names are what block state data stores and matches, so changing one makes stored
	 * states with the old name unreadable.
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
			return this.name;
		}
		@Override
		public String toString() {
			// Returns the serialized name rather than the constant name, so logs and debug output
			// show the same lowercase form as stored data.
			return this.name;
		}
	}
}
