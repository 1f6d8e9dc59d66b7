/*
 * Defines a redstone-driven lamp block that lights up and then drops one cell per tick through any
 * cell it can replace. It also holds a server-side entity-tick listener for lamps carried by
 * falling block entities. The LIT and GRAVITY state flags drive everything. Power seen in onPlace
 * or neighborChanged sets both, and the scheduled tick moves the block down while both are set.
 * Reaching support keeps LIT but clears GRAVITY. Losing power turns a resting lit lamp off. The
 * listener keeps each falling entity's last powered reading so that a fresh signal can stop it in
 * mid-air.
 */
package net.mcreator.cosmicdecor.block;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class DropLampMagentaBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * True only while the lamp is moving down or waiting for its next fall tick. It is set
	 * together with LIT and cleared whenever the lamp stops or turns off.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampMagentaBlock(BlockBehaviour.Properties properties) {
		// Gives light level 15 when lit and 0 otherwise. Because it is not a redstone conductor,
		// power does not pass through it as it would through a solid block.
		super(properties.sound(SoundType.GLASS).strength(0.3f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, false));
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape, while selection and collision stay a full cube.
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(LIT, GRAVITY, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only source water counts, because flowing water has a separate fluid type, so placing
		// into flowing water gives WATERLOGGED false.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos())
				.getType() == Fluids.WATER;

		return this.defaultBlockState().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Lets the contained water keep flowing after a neighbour changes.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (!level.isClientSide()) {
			// A lamp placed already lit and falling keeps its descent going one tick later. This
			// is how each cell reached in tick continues.
			if (state.getValue(LIT) && state.getValue(GRAVITY)) {
				level.scheduleTick(pos, this, 1);
			} else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
				turnOnAndStartFalling(level, pos, state);
			}
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide()) {
			return;
		}

		boolean powered = level.hasNeighborSignal(pos);

		// Without power, only a resting lit lamp turns off. A falling lamp ignores the loss and
		// keeps dropping.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		if (state.getValue(GRAVITY)) {
			// Another lamp of this block carries no signal, so its change never brings new power.
			if (neighborBlock != this) {
				turnOff(level, pos, state);
			}
		} else {
			// Example: an unlit lamp over air gets power. It becomes lit and falling, then tick
			// moves it down each tick until a block below supports it.
			turnOnAndStartFalling(level, pos, state);
		}

		// Runs in both powered branches, including right after a falling lamp was turned off.
		propagatePowerToAdjacent(level, pos);
	}

	// A lit, falling lamp moves one block down per scheduled tick until something supports it
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Example: a lit lamp two cells above stone moves down one cell on each of two ticks. On
		// the next tick canFallFrom is false, so lightAndStay leaves it lit and resting.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			if (!canFallFrom(level, pos)) {
				lightAndStay(level, pos, state);
				return;
			}

			BlockPos below = pos.below();

			// A replaceable cell below is checked only after canFallFrom. A cell without support
			// but holding a solid collision shape also ends the fall lit.
			if (canPlaceLampAt(level, below)) {
				// Flowing water is Blocks.WATER and passes canPlaceLampAt, but only source water
				// sets WATERLOGGED here.
				boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;
				BlockState newState = state.setValue(WATERLOGGED, waterlogged).setValue(LIT, true).setValue(GRAVITY, true);
				level.setBlock(below, newState, 3);
				// removeBlock leaves the fluid state of the old cell behind, so a waterlogged lamp
				// leaves its water source where it was.
				level.removeBlock(pos, false);
				// Schedules the next one-cell step from the new position.
				level.scheduleTick(below, newState.getBlock(), 1);
			} else {
				lightAndStay(level, pos, state);
			}
			return;
		}
	}

	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, true)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
		level.scheduleTick(pos, newState.getBlock(), 1);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// WATERLOGGED is ORed with the stored flag, so this path can set waterlogging but never
		// clears it. lightAndStay and stopFallingKeepLit do the same.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();
		// The lamp can fall whenever the block below cannot hold something on the centre of its
		// top face, for example air, water or a fence-less gap.
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// Any block without a collision shape counts as free, and setBlock in the caller replaces
		// it.
		return state.isAir() || state.is(Blocks.WATER) || state.getCollisionShape(level, pos).isEmpty();
	}

	/**
	 * Checks the lamp's own cell and its six neighbours, so a signal reaching any of those seven
	 * cells counts.
	 */
	private static boolean isPoweredAround(Level level, BlockPos pos) {
		return level.hasNeighborSignal(pos)
				|| level.hasNeighborSignal(pos.above())
				|| level.hasNeighborSignal(pos.below())
				|| level.hasNeighborSignal(pos.north())
				|| level.hasNeighborSignal(pos.south())
				|| level.hasNeighborSignal(pos.east())
				|| level.hasNeighborSignal(pos.west());
	}

	/**
	 * Gives the same lit, resting result as lightAndStay.
	 */
	private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		// The method is static, so the lamp block type is read back from the level instead of from
		// this.
		Block blockType = level.getBlockState(pos).getBlock();

		for (Direction dir : new Direction[]{
				Direction.NORTH,
				Direction.SOUTH,
				Direction.EAST,
				Direction.WEST
		}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			// Only unlit lamps of the same block in the four horizontal directions are lit, each
			// falling or resting by its own support. The method does not call itself for lamps
			// further away.
			if (adjacentState.getBlock() == blockType && !adjacentState.getValue(LIT)) {
				if (canFallFrom(level, adjacentPos)) {
					turnOnAndStartFalling(level, adjacentPos, adjacentState);
				} else {
					lightAndStay(level, adjacentPos, adjacentState);
				}
			}
		}
	}

	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {

		/**
		 * Maps a falling entity's UUID to whether it was powered on its previous tick. It is
		 * shared by all levels and emptied per entity when the entity stops matching, stops in
		 * mid-air or lands.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling)) {
				return;
			}

			if (!(falling.level() instanceof ServerLevel level)) {
				return;
			}

			BlockState fallingState = falling.getBlockState();

			if (!(fallingState.getBlock() instanceof DropLampMagentaBlock)) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			if (!fallingState.getValue(LIT) || !fallingState.getValue(GRAVITY)) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			UUID id = falling.getUUID();
			BlockPos pos = falling.blockPosition();

			boolean poweredNow = isPoweredAround(level, pos);
			// On the first tick seen, the stored value defaults to the current reading, so the
			// first tick can never count as a newly received signal.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// A newly received signal while falling stops the lamp in mid-air, unlit
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				// If neither spot is placeable, nothing is placed, yet the entity is still
				// discarded below.
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			// Stores the reading so the next tick can detect an unpowered-to-powered edge.
			WAS_POWERED.put(id, poweredNow);

			// On landing, the lamp is turned off and the entity's record is dropped.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// Falls back to the cell above when the entity's own cell is occupied by something
			// with a collision shape.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos)) {
				return;
			}

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// Looks at the entity's cell, then below, then above, and turns off only the first
			// lamp block found in that order.
			BlockPos[] possiblePositions = new BlockPos[] {
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (checkState.getBlock() instanceof DropLampMagentaBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
							|| checkState.getValue(WATERLOGGED);

					BlockState offState = checkState
							.setValue(LIT, false)
							.setValue(GRAVITY, false)
							.setValue(WATERLOGGED, waterlogged);

					level.setBlock(checkPos, offState, 3);
					return;
				}
			}
		}
	}
}
