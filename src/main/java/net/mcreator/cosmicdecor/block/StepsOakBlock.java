/*
 * Defines a wooden step block whose state combines a horizontal facing, one of six step forms and
 * a waterlogged flag. The constructor sets the block's material behaviour and builds a lookup of
 * one outline per state before registering the default state. The shape lambda picks its boxes
 * first by form and then by facing, and getShape only reads from that lookup. Placement takes the
 * facing from the player's view and the waterlogged flag from the water already at the spot, and
 * always starts in the straight form. The waterlogged flag then drives the fluid state, the light
 * blocking and the water ticks.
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

public class StepsOakBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Only holds horizontal directions, so each shape switch below needs explicit NORTH, EAST and
	 * WEST arms, and its default arm in practice serves SOUTH.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Takes every FormProperty constant as an allowed value, stored under the enum's serialized
	 * name, for example form=steps_outer_flipped.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Maps a full block state to its precomputed outline, so getShape does no geometry work per
	 * call.
	 */
	private final Function<BlockState, VoxelShape> shapes;
	public StepsOakBlock(BlockBehaviour.Properties properties) {
		// Hardness 1.8 with blast resistance 4. Entities walking on the block move 1.2 times as
		// fast and jump 1.2 times as high. It never conducts redstone, and noOcclusion keeps
		// neighbouring faces from being culled against its partial shape.
		super(properties.sound(SoundType.WOOD).strength(1.8f, 4f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Runs after super has built the state definition from createBlockStateDefinition, so the
		// shape table covers every facing and form combination.
		this.shapes = this.makeShapes();
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, false));
	}

	// Shapes are precomputed per state; the waterlogged property does not affect them
	private Function<BlockState, VoxelShape> makeShapes() {
		// There are 4 facings times 6 forms times 2 waterlogged values, giving 48 states. They
		// share 24 distinct shapes because WATERLOGGED is passed as an ignored property.
		return getShapeForEachState(state -> {
			// Every box below is in sixteenths of a block. The lower half (y 0 to 8) is fully
			// filled, and full-height walls run along two edges that meet in a corner, with 4-high
			// steps between them.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (state.getValue(FACING)) {
					// Serves SOUTH. For example, it fills y 8 to 16 along the z 0 to 4 strip and
					// along the x 0 to 4 strip, forming an inner corner at the north-west.
					default ->
							Shapes.or(box(0, 0, 0, 8, 8, 4),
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
					case NORTH ->
							Shapes.or(box(8, 0, 12, 16, 8, 16),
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
					case EAST ->
							Shapes.or(box(0, 0, 8, 4, 8, 16),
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
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 8, 8),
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
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// A 4 by 4 full-height post stands in one corner, with terraces falling away from
				// it at heights 12, 8 and 4. In the default (SOUTH) arm the post sits at x 0 to 4,
				// z 0 to 4, and the lowest 4-high ring lies along the south and east edges.
				return switch (state.getValue(FACING)) {
					default ->
							Shapes.or(box(0, 0, 0, 4, 16, 4),
									box(0, 0, 4, 4, 12, 8),
									box(4, 0, 4, 8, 12, 8),
									box(4, 0, 0, 8, 12, 4),
									box(0, 0, 8, 12, 8, 12),
									box(0, 0, 12, 16, 4, 16),
									box(12, 0, 0, 16, 4, 12),
									box(8, 0, 0, 12, 8, 8)
									);
					case NORTH ->
							Shapes.or(box(12, 0, 12, 16, 16, 16),
									box(12, 0, 8, 16, 12, 12),
									box(8, 0, 8, 12, 12, 12),
									box(8, 0, 12, 12, 12, 16),
									box(4, 0, 4, 16, 8, 8),
									box(0, 0, 0, 16, 4, 4),
									box(0, 0, 4, 4, 4, 16),
									box(4, 0, 8, 8, 8, 16)
									);
					case EAST ->
							Shapes.or(box(0, 0, 12, 4, 16, 16),
									box(4, 0, 12, 8, 12, 16),
									box(4, 0, 8, 8, 12, 12),
									box(0, 0, 8, 4, 12, 12),
									box(8, 0, 4, 12, 8, 16),
									box(12, 0, 0, 16, 4, 16),
									box(0, 0, 0, 12, 4, 4),
									box(0, 0, 4, 8, 8, 8)
									);
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 16, 4),
									box(8, 0, 0, 12, 12, 4),
									box(8, 0, 4, 12, 12, 8),
									box(12, 0, 4, 16, 12, 8),
									box(4, 0, 0, 8, 8, 12),
									box(0, 0, 0, 4, 4, 16),
									box(4, 0, 12, 16, 4, 16),
									box(8, 0, 8, 16, 8, 12)
									);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// The same footprint as STEPS_INNER, but upside down: the upper half is full and
				// the partial steps hang below it. The default arm sits between the NORTH and EAST
				// arms here, which has no effect on how a switch arm is chosen.
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(8, 8, 12, 16, 16, 16),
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
					default ->
							Shapes.or(box(0, 8, 0, 8, 16, 4),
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
					case EAST ->
							Shapes.or(box(0, 8, 8, 4, 16, 16),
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
					case WEST ->
							Shapes.or(box(12, 8, 0, 16, 16, 8),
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
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// Mirrors STEPS_OUTER vertically: the corner post stays full height while each
				// terrace reaches down from the top. For example, the ring at x 12 to 16 only
				// covers y 12 to 16.
				return switch (state.getValue(FACING)) {
					default ->
							Shapes.or(box(0, 0, 0, 4, 16, 4),
									box(0, 4, 4, 4, 16, 8),
									box(4, 4, 4, 8, 16, 8),
									box(4, 4, 0, 8, 16, 4),
									box(0, 8, 8, 12, 16, 12),
									box(0, 12, 12, 16, 16, 16),
									box(12, 12, 0, 16, 16, 12),
									box(8, 8, 0, 12, 16, 8)
									);
					case NORTH ->
							Shapes.or(box(12, 0, 12, 16, 16, 16),
									box(12, 4, 8, 16, 16, 12),
									box(8, 4, 8, 12, 16, 12),
									box(8, 4, 12, 12, 16, 16),
									box(4, 8, 4, 16, 16, 8),
									box(0, 12, 0, 16, 16, 4),
									box(0, 12, 4, 4, 16, 16),
									box(4, 8, 8, 8, 16, 16)
									);
					case EAST ->
							Shapes.or(box(0, 0, 12, 4, 16, 16),
									box(4, 4, 12, 8, 16, 16),
									box(4, 4, 8, 8, 16, 12),
									box(0, 4, 8, 4, 16, 12),
									box(8, 8, 4, 12, 16, 16),
									box(12, 12, 0, 16, 16, 16),
									box(0, 12, 0, 12, 16, 4),
									box(0, 8, 4, 8, 16, 8)
									);
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 16, 4),
									box(8, 4, 0, 12, 16, 4),
									box(8, 4, 4, 12, 16, 8),
									box(12, 4, 4, 16, 16, 8),
									box(4, 8, 0, 8, 16, 12),
									box(0, 12, 0, 4, 16, 16),
									box(4, 12, 12, 16, 16, 16),
									box(8, 8, 8, 16, 16, 12)
									);
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// Hangs a staircase from the ceiling. For NORTH the full column is at z 12 to 16,
				// and each 4-deep slice toward z 0 starts 4 higher, at y 4, 8 and 12.
				return switch (state.getValue(FACING)) {
					case NORTH ->
							Shapes.or(box(0, 0, 12, 16, 16, 16),
									box(0, 4, 8, 16, 16, 12),
									box(0, 8, 4, 16, 16, 8),
									box(0, 12, 0, 16, 16, 4)
									);
					default ->
							Shapes.or(box(0, 0, 0, 16, 16, 4),
									box(0, 4, 4, 16, 16, 8),
									box(0, 8, 8, 16, 16, 12),
									box(0, 12, 12, 16, 16, 16)
									);
					case EAST ->
							Shapes.or(box(0, 0, 0, 4, 16, 16),
									box(4, 4, 0, 8, 16, 16),
									box(8, 8, 0, 12, 16, 16),
									box(12, 12, 0, 16, 16, 16)
									);
					case WEST ->
							Shapes.or(box(12, 0, 0, 16, 16, 16),
									box(8, 4, 0, 12, 16, 16),
									box(4, 8, 0, 8, 16, 16),
									box(0, 12, 0, 4, 16, 16)
									);
				};
			}
			// Reached only for STEPS_STRAIGHT, the form used by getStateForPlacement and the
			// default state, because every other form returns above.
			return switch (state.getValue(FACING)) {
				// The SOUTH profile climbs toward the north: heights 16, 12, 8 and 4 across z 0 to
				// 4, 4 to 8, 8 to 12 and 12 to 16.
				default ->
						Shapes.or(box(0, 0, 0, 16, 16, 4),
								box(0, 0, 4, 16, 12, 8),
								box(0, 0, 8, 16, 8, 12),
								box(0, 0, 12, 16, 4, 16)
								);
				case NORTH ->
						Shapes.or(box(0, 0, 12, 16, 16, 16),
								box(0, 0, 8, 16, 12, 12),
								box(0, 0, 4, 16, 8, 8),
								box(0, 0, 0, 16, 4, 4)
								);
				case EAST ->
						Shapes.or(box(0, 0, 0, 4, 16, 16),
								box(4, 0, 0, 8, 12, 16),
								box(8, 0, 0, 12, 8, 16),
								box(12, 0, 0, 16, 4, 16)
								);
				case WEST ->
						Shapes.or(box(12, 0, 0, 16, 16, 16),
								box(8, 0, 0, 12, 12, 16),
								box(4, 0, 0, 8, 8, 16),
								box(0, 0, 0, 4, 4, 16)
								);
			};
		}, WATERLOGGED);
	}

	/**
	 * Ignores the world, the position and the context, so every block sharing a state returns the
	 * same shape instance.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes through only while no water is held; a waterlogged block reports false
		// here.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// Gives 0 when dry and 1 when waterlogged, so the two light methods always agree.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns no visual shape for any form, unlike the detailed outline that getShape gives.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// All three properties must be registered here, or setValue in the constructor and in
		// placement would fail for an unknown property.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Checks the fluid type at the clicked position, so any water there, source or flowing,
		// makes the placed block waterlogged.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the player's view. A player looking north gets FACING SOUTH,
		// whose straight shape is tallest at the north edge, so the steps rise away from the
		// player.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite())
				.setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns. FORM and WATERLOGGED are carried over unchanged.
		return state.setValue(FACING, rot.rotate((Direction) state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as the rotation that the mirror applies to the current facing, so
		// it goes through rotate above and also changes FACING alone.
		return state.rotate(mirrorIn.getRotation((Direction) state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source, which is what the placement check
		// above and the waterlogged container logic rely on.
		return state.getValue(WATERLOGGED).booleanValue() ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Scheduling a water tick on every neighbour change lets the held water spread into space
		// that has just opened up next to the block.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Supplies the values of FORM. The serialized names are what appear in blockstate files and
	 * commands, so renaming a constant's string breaks existing data that uses the old name.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"),
		STEPS_OUTER("steps_outer"),
		STEPS_STRAIGHT("steps_straight"),
		STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"),
		STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		private FormProperty(String name) {
			this.name = name;
		}

		/**
		 * Required by StringRepresentable. EnumProperty uses it to map stored strings back to
		 * constants.
		 */
		public String getSerializedName() {
			return this.name;
		}

		/**
		 * Returns the serialized name as well, so logs and debug output show the same text that a
		 * blockstate stores.
		 */
		public String toString() {
			return this.name;
		}
	}
}
