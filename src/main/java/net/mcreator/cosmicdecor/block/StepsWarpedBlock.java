/*
 * Defines a waterloggable staircase-like block whose state has a horizontal facing, one of six
 * step forms and a waterlogged flag. The constructor fixes the block's physical properties and
 * default state, then builds one outline per facing and form combination from 1/16-unit boxes;
 * getShape only looks these up. Placement sets the facing from the player, always starts in the
 * straight form, and waterlogs from the fluid at the clicked spot. While waterlogged, the block
 * reports a water source fluid, blocks one level of light and schedules water ticks whenever a
 * neighbour changes.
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

/**
 * Implementing SimpleWaterloggedBlock lets buckets fill and drain the WATERLOGGED property; the
 * fluid behaviour itself comes from getFluidState and updateShape below.
 */
public class StepsWarpedBlock extends Block implements SimpleWaterloggedBlock {
	/**
	 * Reuses the shared horizontal facing property, so FACING only ever holds NORTH, EAST, SOUTH
	 * or WEST.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * The state name "form" and the enum's serialized names become part of every stored block
	 * state, so renaming either changes how existing states are read.
	 */
	public static final EnumProperty<StepsWarpedBlock.FormProperty> FORM = EnumProperty.create("form", StepsWarpedBlock.FormProperty.class);
	/**
	 * Maps a full block state to its outline; filled once in the constructor and read on every
	 * getShape call.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public StepsWarpedBlock(BlockBehaviour.Properties properties) {
		// Strength 1.8 is the hardness and 4.0 the blast resistance; walking on the block is 20%
		// faster and jumps 20% higher; noOcclusion keeps neighbouring faces rendered through the
		// stepped gaps.
		super(properties.sound(SoundType.WOOD).strength(1.8F, 4.0F).speedFactor(1.2F).jumpFactor(1.2F).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// Setting these values works only because createBlockStateDefinition, run by the Block
		// constructor, has already added all three properties to stateDefinition.
		this.registerDefaultState(
				this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FORM, StepsWarpedBlock.FormProperty.STEPS_STRAIGHT).setValue(WATERLOGGED, false));
		// Shapes are precomputed per state instead of being rebuilt on each query; WATERLOGGED is
		// passed as a property the outline does not depend on, so wet and dry states share one
		// shape. Each box takes min x, y, z then max x, y, z in sixteenths of a block.
		this.shapes = this.getShapeForEachState($ -> {
			// Inner corner: the seven lower boxes tile the full 16x16 footprint up to y=8, and
			// seven upper boxes add the raised steps, 14 boxes in all.
			if ($.getValue(FORM) == StepsWarpedBlock.FormProperty.STEPS_INNER) {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					case NORTH -> shape = Shapes.or(box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D), box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D), box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D), box(8.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D), box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D),
							box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D), box(12.0D, 12.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 12.0D, 12.0D), box(0.0D, 8.0D, 8.0D, 8.0D, 12.0D, 12.0D), box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 12.0D, 8.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D),
							box(4.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D), box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D), box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D), box(8.0D, 0.0D, 8.0D, 12.0D, 8.0D, 16.0D), box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D), box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D), box(4.0D, 12.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 8.0D, 8.0D, 12.0D, 16.0D), box(4.0D, 8.0D, 0.0D, 8.0D, 12.0D, 8.0D), box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 8.0D, 16.0D, 12.0D, 12.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 8.0D), box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(8.0D, 0.0D, 8.0D, 12.0D, 8.0D, 16.0D), box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D), box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D), box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D), box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(8.0D, 12.0D, 0.0D, 12.0D, 16.0D, 4.0D), box(8.0D, 8.0D, 0.0D, 12.0D, 12.0D, 8.0D), box(8.0D, 8.0D, 8.0D, 12.0D, 12.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D), box(0.0D, 8.0D, 4.0D, 8.0D, 12.0D, 8.0D));
					// Because FACING is horizontal, the default arm in each switch only ever
					// handles SOUTH.
					default -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D), box(8.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D), box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 8.0D, 8.0D, 8.0D, 12.0D), box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D), box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(0.0D, 12.0D, 4.0D, 4.0D, 16.0D, 8.0D), box(0.0D, 8.0D, 4.0D, 8.0D, 12.0D, 8.0D),
							box(8.0D, 8.0D, 4.0D, 16.0D, 12.0D, 8.0D), box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 8.0D, 8.0D, 8.0D, 12.0D, 16.0D));
				}
				return shape;
			} else if ($.getValue(FORM) == StepsWarpedBlock.FormProperty.STEPS_OUTER) {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					case NORTH -> shape = Shapes.or(box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(12.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
							box(8.0D, 0.0D, 8.0D, 12.0D, 12.0D, 12.0D), box(8.0D, 0.0D, 12.0D, 12.0D, 12.0D, 16.0D), box(4.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D),
							box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 4.0D, 4.0D, 16.0D), box(4.0D, 0.0D, 8.0D, 8.0D, 8.0D, 16.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 0.0D, 12.0D, 8.0D, 12.0D, 16.0D),
							box(4.0D, 0.0D, 8.0D, 8.0D, 12.0D, 12.0D), box(0.0D, 0.0D, 8.0D, 4.0D, 12.0D, 12.0D), box(8.0D, 0.0D, 4.0D, 12.0D, 8.0D, 16.0D),
							box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D), box(0.0D, 0.0D, 0.0D, 12.0D, 4.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 8.0D, 8.0D, 8.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 4.0D),
							box(8.0D, 0.0D, 4.0D, 12.0D, 12.0D, 8.0D), box(12.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D), box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D), box(4.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D), box(8.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D));
					default -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 4.0D, 12.0D, 8.0D),
							box(4.0D, 0.0D, 4.0D, 8.0D, 12.0D, 8.0D), box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 4.0D), box(0.0D, 0.0D, 8.0D, 12.0D, 8.0D, 12.0D),
							box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D), box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 12.0D), box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 8.0D));
				}
				return shape;
			} else if ($.getValue(FORM) == StepsWarpedBlock.FormProperty.STEPS_INNER_FLIPPED) {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					case NORTH -> shape = Shapes.or(box(8.0D, 8.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D), box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 12.0D), box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D), box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 12.0D, 8.0D, 8.0D, 16.0D), box(12.0D, 0.0D, 8.0D, 16.0D, 4.0D, 12.0D), box(8.0D, 4.0D, 8.0D, 16.0D, 8.0D, 12.0D),
							box(0.0D, 4.0D, 8.0D, 8.0D, 8.0D, 12.0D), box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D), box(8.0D, 4.0D, 0.0D, 12.0D, 8.0D, 8.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 8.0D, 8.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D), box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D), box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 8.0D, 12.0D, 16.0D, 16.0D), box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D), box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D),
							box(0.0D, 0.0D, 0.0D, 4.0D, 8.0D, 8.0D), box(4.0D, 0.0D, 12.0D, 8.0D, 4.0D, 16.0D), box(4.0D, 4.0D, 8.0D, 8.0D, 8.0D, 16.0D),
							box(4.0D, 4.0D, 0.0D, 8.0D, 8.0D, 8.0D), box(8.0D, 0.0D, 12.0D, 16.0D, 8.0D, 16.0D), box(8.0D, 4.0D, 8.0D, 16.0D, 8.0D, 12.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 8.0D, 0.0D, 16.0D, 16.0D, 8.0D), box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 8.0D),
							box(12.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D), box(8.0D, 8.0D, 8.0D, 12.0D, 16.0D, 16.0D), box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 8.0D), box(0.0D, 8.0D, 0.0D, 4.0D, 16.0D, 8.0D), box(12.0D, 0.0D, 0.0D, 16.0D, 8.0D, 8.0D),
							box(12.0D, 0.0D, 8.0D, 16.0D, 8.0D, 16.0D), box(8.0D, 0.0D, 0.0D, 12.0D, 4.0D, 4.0D), box(8.0D, 4.0D, 0.0D, 12.0D, 8.0D, 8.0D),
							box(8.0D, 4.0D, 8.0D, 12.0D, 8.0D, 16.0D), box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D), box(0.0D, 4.0D, 4.0D, 8.0D, 8.0D, 8.0D));
					default -> shape = Shapes.or(box(0.0D, 8.0D, 0.0D, 8.0D, 16.0D, 4.0D), box(0.0D, 8.0D, 4.0D, 8.0D, 16.0D, 8.0D),
							box(8.0D, 8.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(8.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D), box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 16.0D),
							box(0.0D, 8.0D, 8.0D, 8.0D, 16.0D, 12.0D), box(0.0D, 8.0D, 12.0D, 8.0D, 16.0D, 16.0D), box(0.0D, 0.0D, 0.0D, 8.0D, 8.0D, 4.0D),
							box(8.0D, 0.0D, 0.0D, 16.0D, 8.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 4.0D, 4.0D, 8.0D), box(0.0D, 4.0D, 4.0D, 8.0D, 8.0D, 8.0D),
							box(8.0D, 4.0D, 4.0D, 16.0D, 8.0D, 8.0D), box(0.0D, 0.0D, 8.0D, 4.0D, 8.0D, 16.0D), box(4.0D, 4.0D, 8.0D, 8.0D, 8.0D, 16.0D));
				}
				return shape;
			} else if ($.getValue(FORM) == StepsWarpedBlock.FormProperty.STEPS_OUTER_FLIPPED) {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					case NORTH -> shape = Shapes.or(box(12.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(12.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(8.0D, 4.0D, 8.0D, 12.0D, 16.0D, 12.0D), box(8.0D, 4.0D, 12.0D, 12.0D, 16.0D, 16.0D), box(4.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(0.0D, 12.0D, 4.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 8.0D, 8.0D, 8.0D, 16.0D, 16.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 0.0D, 12.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 4.0D, 12.0D, 8.0D, 16.0D, 16.0D),
							box(4.0D, 4.0D, 8.0D, 8.0D, 16.0D, 12.0D), box(0.0D, 4.0D, 8.0D, 4.0D, 16.0D, 12.0D), box(8.0D, 8.0D, 4.0D, 12.0D, 16.0D, 16.0D),
							box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D), box(0.0D, 12.0D, 0.0D, 12.0D, 16.0D, 4.0D), box(0.0D, 8.0D, 4.0D, 8.0D, 16.0D, 8.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 4.0D),
							box(8.0D, 4.0D, 4.0D, 12.0D, 16.0D, 8.0D), box(12.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D), box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 12.0D),
							box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(8.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D));
					default -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 4.0D), box(0.0D, 4.0D, 4.0D, 4.0D, 16.0D, 8.0D),
							box(4.0D, 4.0D, 4.0D, 8.0D, 16.0D, 8.0D), box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 4.0D), box(0.0D, 8.0D, 8.0D, 12.0D, 16.0D, 12.0D),
							box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 12.0D), box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 8.0D));
				}
				return shape;
			} else if ($.getValue(FORM) == StepsWarpedBlock.FormProperty.STEPS_STRAIGHT_FLIPPED) {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					case NORTH -> shape = Shapes.or(box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(0.0D, 4.0D, 8.0D, 16.0D, 16.0D, 12.0D),
							box(0.0D, 8.0D, 4.0D, 16.0D, 16.0D, 8.0D), box(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 4.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 4.0D, 0.0D, 8.0D, 16.0D, 16.0D),
							box(8.0D, 8.0D, 0.0D, 12.0D, 16.0D, 16.0D), box(12.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D), box(8.0D, 4.0D, 0.0D, 12.0D, 16.0D, 16.0D),
							box(4.0D, 8.0D, 0.0D, 8.0D, 16.0D, 16.0D), box(0.0D, 12.0D, 0.0D, 4.0D, 16.0D, 16.0D));
					default -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(0.0D, 4.0D, 4.0D, 16.0D, 16.0D, 8.0D),
							box(0.0D, 8.0D, 8.0D, 16.0D, 16.0D, 12.0D), box(0.0D, 12.0D, 12.0D, 16.0D, 16.0D, 16.0D));
				}
				return shape;
			} else {
				VoxelShape shape;
				switch ($.getValue(FACING)) {
					// Four 4-unit slices in steps of 4: for NORTH the slice at z 12-16 is 16 tall
					// and the one at z 0-4 is 4 tall, so the stair rises toward the south edge.
					case NORTH -> shape = Shapes.or(box(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D), box(0.0D, 0.0D, 8.0D, 16.0D, 12.0D, 12.0D),
							box(0.0D, 0.0D, 4.0D, 16.0D, 8.0D, 8.0D), box(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 4.0D));
					case EAST -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D), box(4.0D, 0.0D, 0.0D, 8.0D, 12.0D, 16.0D),
							box(8.0D, 0.0D, 0.0D, 12.0D, 8.0D, 16.0D), box(12.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D));
					case WEST -> shape = Shapes.or(box(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D), box(8.0D, 0.0D, 0.0D, 12.0D, 12.0D, 16.0D),
							box(4.0D, 0.0D, 0.0D, 8.0D, 8.0D, 16.0D), box(0.0D, 0.0D, 0.0D, 4.0D, 4.0D, 16.0D));
					default -> shape = Shapes.or(box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D), box(0.0D, 0.0D, 4.0D, 16.0D, 12.0D, 8.0D),
							box(0.0D, 0.0D, 8.0D, 16.0D, 8.0D, 12.0D), box(0.0D, 0.0D, 12.0D, 16.0D, 4.0D, 16.0D));
				}
				return shape;
			}
		}, WATERLOGGED);
	}

	/**
	 * The same precomputed outline is returned whatever the world, position or collision context
	 * is.
	 */
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// The fluid state is empty only when dry, so sky light passes straight down through a dry
		// block and a waterlogged one stops this.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightBlock(BlockState state) {
		// A dry block takes no light level away, while a waterlogged one takes 1, following the
		// skylight rule above.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Reports no visual shape at all, so nothing that queries the visual shape sees the steps'
		// outline.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be registered here, or the setValue calls in the constructor
		// and in getStateForPlacement would fail for an unknown property.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, FORM, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Reads the fluid already at the target position before the block replaces it.
		FluidState ifluidstate = context.getLevel().getFluidState(context.getClickedPos());
		// Compares against the water source type, so flowing water at the spot does not waterlog
		// the block.
		boolean flag = ifluidstate.getType() == Fluids.WATER;
		// The facing is the opposite of the player's horizontal look: a player looking north
		// places a block facing SOUTH. The form is always reset to straight, since nothing here
		// checks neighbouring blocks to choose a corner form.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(FORM, StepsWarpedBlock.FormProperty.STEPS_STRAIGHT)
				.setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Rotation only turns the facing; for example CLOCKWISE_90 turns NORTH into EAST while
		// FORM and WATERLOGGED stay as they were.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as the rotation the mirror gives for the current facing, for
		// example a 180-degree turn that maps EAST to WEST; the form is left unchanged, so corner
		// forms are not swapped.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source, which drives the skylight and
		// light-block answers above; otherwise it defers to the parent's fluid state.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// When a neighbour changes, a waterlogged block schedules a water tick after water's
		// normal delay so the water can flow into the updated surroundings; dry blocks schedule
		// nothing.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		// The block never changes its own state in response to neighbours; whatever the parent
		// returns is passed through as is.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * Values of the FORM property; getSerializedName supplies the text stored in block states and
	 * used when parsing them.
	 */
	public enum FormProperty implements StringRepresentable {
		STEPS_INNER("steps_inner"), STEPS_OUTER("steps_outer"), STEPS_STRAIGHT("steps_straight"), STEPS_INNER_FLIPPED("steps_inner_flipped"),
		STEPS_OUTER_FLIPPED("steps_outer_flipped"), STEPS_STRAIGHT_FLIPPED("steps_straight_flipped");

		private final String name;

		private FormProperty(final String name) {
			this.name = name;
		}

		public String getSerializedName() {
			return name;
		}

		@Override
		public String toString() {
			// toString returns the same lowercase name, so logs and debug output show the stored
			// value, not the constant's uppercase name.
			return name;
		}
	}
}
