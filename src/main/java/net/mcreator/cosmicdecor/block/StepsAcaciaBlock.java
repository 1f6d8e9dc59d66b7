/*
 * A decorative staircase block that can hold water. Its state has a horizontal facing, one of six
 * step forms and a waterlogged flag. The constructor builds one shape lookup up front from
 * makeShapes, which turns each form and facing pair into a union of boxes. getShape only reads
 * that cached result. Placement always starts in the straight form turned away from the player.
 * Water behaviour depends on WATERLOGGED being read the same way by getFluidState, the light
 * methods and updateShape.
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

public class StepsAcaciaBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the vanilla horizontal facing property, so only NORTH, SOUTH, EAST and WEST can
	 * occur. That is why every shape switch below can send SOUTH to its default branch.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * The values stored in block states come from FormProperty.getSerializedName, so renaming an
	 * enum string changes the saved and model-facing state names.
	 */
	public static final EnumProperty<FormProperty> FORM = EnumProperty.create("form", FormProperty.class);
	/**
	 * Filled once in the constructor, and read only by getShape.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsAcaciaBlock(BlockBehaviour.Properties properties) {
		// Hardness is 1.8 and blast resistance is 4. Entities move and jump 1.2 times as far on
		// it. noOcclusion keeps neighbouring faces rendered, since the block is not a full cube.
		// It never conducts redstone.
		super(properties.sound(SoundType.WOOD).strength(1.8f, 4f).speedFactor(1.2f).jumpFactor(1.2f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Runs after super because getShapeForEachState walks the state definition. The super
		// constructor builds that definition through createBlockStateDefinition.
		this.shapes = makeShapes();
		// A freshly registered block is a dry, straight step facing north.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// The lambda runs for every state, but WATERLOGGED is passed as an ignored property, so
		// wet and dry states share one shape. Box coordinates are in sixteenths of a block,
		// ordered minX, minY, minZ, maxX, maxY, maxZ.
		return getShapeForEachState((state) -> {
			// The inner corner fills the whole lower half from y 0 to 8. On top it adds two
			// full-height quarter strips along adjacent sides, plus 4-pixel stair pieces between
			// them. For NORTH these strips lie along z 12 to 16 and x 12 to 16.
			if (state.getValue(FORM) == FormProperty.STEPS_INNER) {
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8d, 0d, 12d, 16d, 8d, 16d), box(8d, 0d, 8d, 16d, 8d, 12d), box(0d, 0d, 12d, 8d, 8d, 16d), box(0d, 0d, 8d, 8d, 8d, 12d), box(0d, 0d, 0d, 8d, 8d, 8d), box(8d, 0d, 4d, 16d, 8d, 8d), box(8d, 0d, 0d, 16d, 8d, 4d),
							box(8d, 8d, 12d, 16d, 16d, 16d), box(0d, 8d, 12d, 8d, 16d, 16d), box(12d, 12d, 8d, 16d, 16d, 12d), box(8d, 8d, 8d, 16d, 12d, 12d), box(0d, 8d, 8d, 8d, 12d, 12d), box(12d, 8d, 0d, 16d, 16d, 8d), box(8d, 8d, 0d, 12d, 12d, 8d));
					case EAST -> Shapes.or(box(0d, 0d, 8d, 4d, 8d, 16d), box(4d, 0d, 8d, 8d, 8d, 16d), box(0d, 0d, 0d, 4d, 8d, 8d), box(4d, 0d, 0d, 8d, 8d, 8d), box(8d, 0d, 0d, 16d, 8d, 8d), box(8d, 0d, 8d, 12d, 8d, 16d), box(12d, 0d, 8d, 16d, 8d, 16d),
							box(0d, 8d, 8d, 4d, 16d, 16d), box(0d, 8d, 0d, 4d, 16d, 8d), box(4d, 12d, 12d, 8d, 16d, 16d), box(4d, 8d, 8d, 8d, 12d, 16d), box(4d, 8d, 0d, 8d, 12d, 8d), box(8d, 8d, 12d, 16d, 16d, 16d), box(8d, 8d, 8d, 16d, 12d, 12d));
					case WEST -> Shapes.or(box(12d, 0d, 0d, 16d, 8d, 8d), box(8d, 0d, 0d, 12d, 8d, 8d), box(12d, 0d, 8d, 16d, 8d, 16d), box(8d, 0d, 8d, 12d, 8d, 16d), box(0d, 0d, 8d, 8d, 8d, 16d), box(4d, 0d, 0d, 8d, 8d, 8d), box(0d, 0d, 0d, 4d, 8d, 8d),
							box(12d, 8d, 0d, 16d, 16d, 8d), box(12d, 8d, 8d, 16d, 16d, 16d), box(8d, 12d, 0d, 12d, 16d, 4d), box(8d, 8d, 0d, 12d, 12d, 8d), box(8d, 8d, 8d, 12d, 12d, 16d), box(0d, 8d, 0d, 8d, 16d, 4d), box(0d, 8d, 4d, 8d, 12d, 8d));
					// Only SOUTH reaches this default branch, because FACING is horizontal.
					default -> Shapes.or(box(0d, 0d, 0d, 8d, 8d, 4d), box(0d, 0d, 4d, 8d, 8d, 8d), box(8d, 0d, 0d, 16d, 8d, 4d), box(8d, 0d, 4d, 16d, 8d, 8d), box(8d, 0d, 8d, 16d, 8d, 16d), box(0d, 0d, 8d, 8d, 8d, 12d), box(0d, 0d, 12d, 8d, 8d, 16d),
							box(0d, 8d, 0d, 8d, 16d, 4d), box(8d, 8d, 0d, 16d, 16d, 4d), box(0d, 12d, 4d, 4d, 16d, 8d), box(0d, 8d, 4d, 8d, 12d, 8d), box(8d, 8d, 4d, 16d, 12d, 8d), box(0d, 8d, 8d, 4d, 16d, 16d), box(4d, 8d, 8d, 8d, 12d, 16d));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER) {
				// The outer corner rises to full height only in a single 4 by 4 column. For NORTH
				// that column is x 12 to 16, z 12 to 16. Lower rings step down around it, ending
				// in 4-pixel-high strips along the two far edges.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12d, 0d, 12d, 16d, 16d, 16d), box(12d, 0d, 8d, 16d, 12d, 12d), box(8d, 0d, 8d, 12d, 12d, 12d), box(8d, 0d, 12d, 12d, 12d, 16d), box(4d, 0d, 4d, 16d, 8d, 8d), box(0d, 0d, 0d, 16d, 4d, 4d), box(0d, 0d, 4d, 4d, 4d, 16d),
							box(4d, 0d, 8d, 8d, 8d, 16d));
					case EAST -> Shapes.or(box(0d, 0d, 12d, 4d, 16d, 16d), box(4d, 0d, 12d, 8d, 12d, 16d), box(4d, 0d, 8d, 8d, 12d, 12d), box(0d, 0d, 8d, 4d, 12d, 12d), box(8d, 0d, 4d, 12d, 8d, 16d), box(12d, 0d, 0d, 16d, 4d, 16d), box(0d, 0d, 0d, 12d, 4d, 4d),
							box(0d, 0d, 4d, 8d, 8d, 8d));
					case WEST -> Shapes.or(box(12d, 0d, 0d, 16d, 16d, 4d), box(8d, 0d, 0d, 12d, 12d, 4d), box(8d, 0d, 4d, 12d, 12d, 8d), box(12d, 0d, 4d, 16d, 12d, 8d), box(4d, 0d, 0d, 8d, 8d, 12d), box(0d, 0d, 0d, 4d, 4d, 16d), box(4d, 0d, 12d, 16d, 4d, 16d),
							box(8d, 0d, 8d, 16d, 8d, 12d));
					default -> Shapes.or(box(0d, 0d, 0d, 4d, 16d, 4d), box(0d, 0d, 4d, 4d, 12d, 8d), box(4d, 0d, 4d, 8d, 12d, 8d), box(4d, 0d, 0d, 8d, 12d, 4d), box(0d, 0d, 8d, 12d, 8d, 12d), box(0d, 0d, 12d, 16d, 4d, 16d), box(12d, 0d, 0d, 16d, 4d, 12d),
							box(8d, 0d, 0d, 12d, 8d, 8d));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_INNER_FLIPPED) {
				// This is the inner corner mirrored top to bottom. Each y range is replaced by 16
				// minus it. For example, inner NORTH box y 12 to 16 becomes y 0 to 4, and the full
				// slab moves to y 8 to 16.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(8d, 8d, 12d, 16d, 16d, 16d), box(8d, 8d, 8d, 16d, 16d, 12d), box(0d, 8d, 12d, 8d, 16d, 16d), box(0d, 8d, 8d, 8d, 16d, 12d), box(0d, 8d, 0d, 8d, 16d, 8d), box(8d, 8d, 4d, 16d, 16d, 8d), box(8d, 8d, 0d, 16d, 16d, 4d),
							box(8d, 0d, 12d, 16d, 8d, 16d), box(0d, 0d, 12d, 8d, 8d, 16d), box(12d, 0d, 8d, 16d, 4d, 12d), box(8d, 4d, 8d, 16d, 8d, 12d), box(0d, 4d, 8d, 8d, 8d, 12d), box(12d, 0d, 0d, 16d, 8d, 8d), box(8d, 4d, 0d, 12d, 8d, 8d));
					case EAST -> Shapes.or(box(0d, 8d, 8d, 4d, 16d, 16d), box(4d, 8d, 8d, 8d, 16d, 16d), box(0d, 8d, 0d, 4d, 16d, 8d), box(4d, 8d, 0d, 8d, 16d, 8d), box(8d, 8d, 0d, 16d, 16d, 8d), box(8d, 8d, 8d, 12d, 16d, 16d), box(12d, 8d, 8d, 16d, 16d, 16d),
							box(0d, 0d, 8d, 4d, 8d, 16d), box(0d, 0d, 0d, 4d, 8d, 8d), box(4d, 0d, 12d, 8d, 4d, 16d), box(4d, 4d, 8d, 8d, 8d, 16d), box(4d, 4d, 0d, 8d, 8d, 8d), box(8d, 0d, 12d, 16d, 8d, 16d), box(8d, 4d, 8d, 16d, 8d, 12d));
					case WEST -> Shapes.or(box(12d, 8d, 0d, 16d, 16d, 8d), box(8d, 8d, 0d, 12d, 16d, 8d), box(12d, 8d, 8d, 16d, 16d, 16d), box(8d, 8d, 8d, 12d, 16d, 16d), box(0d, 8d, 8d, 8d, 16d, 16d), box(4d, 8d, 0d, 8d, 16d, 8d), box(0d, 8d, 0d, 4d, 16d, 8d),
							box(12d, 0d, 0d, 16d, 8d, 8d), box(12d, 0d, 8d, 16d, 8d, 16d), box(8d, 0d, 0d, 12d, 4d, 4d), box(8d, 4d, 0d, 12d, 8d, 8d), box(8d, 4d, 8d, 12d, 8d, 16d), box(0d, 0d, 0d, 8d, 8d, 4d), box(0d, 4d, 4d, 8d, 8d, 8d));
					default -> Shapes.or(box(0d, 8d, 0d, 8d, 16d, 4d), box(0d, 8d, 4d, 8d, 16d, 8d), box(8d, 8d, 0d, 16d, 16d, 4d), box(8d, 8d, 4d, 16d, 16d, 8d), box(8d, 8d, 8d, 16d, 16d, 16d), box(0d, 8d, 8d, 8d, 16d, 12d), box(0d, 8d, 12d, 8d, 16d, 16d),
							box(0d, 0d, 0d, 8d, 8d, 4d), box(8d, 0d, 0d, 16d, 8d, 4d), box(0d, 0d, 4d, 4d, 4d, 8d), box(0d, 4d, 4d, 8d, 8d, 8d), box(8d, 4d, 4d, 16d, 8d, 8d), box(0d, 0d, 8d, 4d, 8d, 16d), box(4d, 4d, 8d, 8d, 8d, 16d));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_OUTER_FLIPPED) {
				// The outer corner is mirrored vertically. The corner column stays full height,
				// while the remaining steps hang down from the ceiling instead of rising from the
				// floor.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(12d, 0d, 12d, 16d, 16d, 16d), box(12d, 4d, 8d, 16d, 16d, 12d), box(8d, 4d, 8d, 12d, 16d, 12d), box(8d, 4d, 12d, 12d, 16d, 16d), box(4d, 8d, 4d, 16d, 16d, 8d), box(0d, 12d, 0d, 16d, 16d, 4d), box(0d, 12d, 4d, 4d, 16d, 16d),
							box(4d, 8d, 8d, 8d, 16d, 16d));
					case EAST -> Shapes.or(box(0d, 0d, 12d, 4d, 16d, 16d), box(4d, 4d, 12d, 8d, 16d, 16d), box(4d, 4d, 8d, 8d, 16d, 12d), box(0d, 4d, 8d, 4d, 16d, 12d), box(8d, 8d, 4d, 12d, 16d, 16d), box(12d, 12d, 0d, 16d, 16d, 16d), box(0d, 12d, 0d, 12d, 16d, 4d),
							box(0d, 8d, 4d, 8d, 16d, 8d));
					case WEST -> Shapes.or(box(12d, 0d, 0d, 16d, 16d, 4d), box(8d, 4d, 0d, 12d, 16d, 4d), box(8d, 4d, 4d, 12d, 16d, 8d), box(12d, 4d, 4d, 16d, 16d, 8d), box(4d, 8d, 0d, 8d, 16d, 12d), box(0d, 12d, 0d, 4d, 16d, 16d), box(4d, 12d, 12d, 16d, 16d, 16d),
							box(8d, 8d, 8d, 16d, 16d, 12d));
					default -> Shapes.or(box(0d, 0d, 0d, 4d, 16d, 4d), box(0d, 4d, 4d, 4d, 16d, 8d), box(4d, 4d, 4d, 8d, 16d, 8d), box(4d, 4d, 0d, 8d, 16d, 4d), box(0d, 8d, 8d, 12d, 16d, 12d), box(0d, 12d, 12d, 16d, 16d, 16d), box(12d, 12d, 0d, 16d, 16d, 12d),
							box(8d, 8d, 0d, 12d, 16d, 8d));
				};
			} else if (state.getValue(FORM) == FormProperty.STEPS_STRAIGHT_FLIPPED) {
				// The straight step hangs from above. For NORTH, the slice at z 12 to 16 is full
				// height, and each 4-pixel slice toward z 0 starts 4 higher, ending at y 12 to 16.
				return switch (state.getValue(FACING)) {
					case NORTH -> Shapes.or(box(0d, 0d, 12d, 16d, 16d, 16d), box(0d, 4d, 8d, 16d, 16d, 12d), box(0d, 8d, 4d, 16d, 16d, 8d), box(0d, 12d, 0d, 16d, 16d, 4d));
					case EAST -> Shapes.or(box(0d, 0d, 0d, 4d, 16d, 16d), box(4d, 4d, 0d, 8d, 16d, 16d), box(8d, 8d, 0d, 12d, 16d, 16d), box(12d, 12d, 0d, 16d, 16d, 16d));
					case WEST -> Shapes.or(box(12d, 0d, 0d, 16d, 16d, 16d), box(8d, 4d, 0d, 12d, 16d, 16d), box(4d, 8d, 0d, 8d, 16d, 16d), box(0d, 12d, 0d, 4d, 16d, 16d));
					default -> Shapes.or(box(0d, 0d, 0d, 16d, 16d, 4d), box(0d, 4d, 4d, 16d, 16d, 8d), box(0d, 8d, 8d, 16d, 16d, 12d), box(0d, 12d, 12d, 16d, 16d, 16d));
				};
			}
			// STEPS_STRAIGHT is the only form left here. For NORTH, four 4-pixel slices along z
			// have heights 16, 12, 8 and 4, so the tall end sits at z 12 to 16.
			return switch (state.getValue(FACING)) {
				case NORTH -> Shapes.or(box(0d, 0d, 12d, 16d, 16d, 16d), box(0d, 0d, 8d, 16d, 12d, 12d), box(0d, 0d, 4d, 16d, 8d, 8d), box(0d, 0d, 0d, 16d, 4d, 4d));
				case EAST -> Shapes.or(box(0d, 0d, 0d, 4d, 16d, 16d), box(4d, 0d, 0d, 8d, 12d, 16d), box(8d, 0d, 0d, 12d, 8d, 16d), box(12d, 0d, 0d, 16d, 4d, 16d));
				case WEST -> Shapes.or(box(12d, 0d, 0d, 16d, 16d, 16d), box(8d, 0d, 0d, 12d, 12d, 16d), box(4d, 0d, 0d, 8d, 8d, 16d), box(0d, 0d, 0d, 4d, 4d, 16d));
				default -> Shapes.or(box(0d, 0d, 0d, 16d, 16d, 4d), box(0d, 0d, 4d, 16d, 12d, 8d), box(0d, 0d, 8d, 16d, 8d, 12d), box(0d, 0d, 12d, 16d, 4d, 16d));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// Ignores the collision context, so every entity, and both the outline and collision, see
		// the same per-state shape.
		return shapes.apply(blockstate);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes straight through only when the block holds no fluid, that is, when it is
		// not waterlogged.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block lets light through unchanged. A waterlogged one dims it by one level, like
		// plain water.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns an empty visual shape for every state, whatever the step form is.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Called from the super constructor, so all three properties exist before the constructor
		// queries stateDefinition.
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Compares against the still water fluid type, so only a water source block at the clicked
		// spot makes the placed block waterlogged. Flowing water does not.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The facing is the opposite of the player's horizontal look direction. A player looking
		// north gets SOUTH, whose default shape puts the tall slice at z 0 to 4. So the tall side
		// lies away from the player, and they walk up it going forward.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only the facing turns, and the form is kept. For example, CLOCKWISE_90 turns NORTH into
		// EAST, which selects the matching EAST box set.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation for the current facing and applied through rotate.
		// A FRONT_BACK mirror of a NORTH block therefore becomes a 180-degree turn to SOUTH, with
		// the form unchanged.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a non-falling water source, so it looks and behaves like
		// still water to fluid logic.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// When a neighbour changes, this schedules a water tick at this position so surrounding
		// water can flow out of, or settle against, the waterlogged block.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Lists the six step forms stored in FORM. Each value's name string doubles as its serialized
	 * state value.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"), STEPS_OUTER_FLIPPED(
				"steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		FormProperty(String name) {
			this.name = name;
		}

		public String getSerializedName() {
			return this.name;
		}

		@Override
		public String toString() {
			// Returns the same name as getSerializedName, so logs and debug output match the
			// stored state value.
			return this.name;
		}
	}
}
