/*
 * A redstone-driven lamp block that can light up and drop through open space, plus a server-side
 * listener for falling-block entities that carry it. A powered neighbour update lights the lamp
 * and sets GRAVITY. Each scheduled tick then moves it one block down until the space below can
 * support it, where it stays lit with GRAVITY cleared. Losing the signal turns a resting lit lamp
 * off, and powering sets unlit lamps on the four horizontal sides going too. The nested handler
 * tracks each matching falling entity's power state and, on a rising edge in midair, replaces the
 * entity with an unlit lamp.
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

public class DropLampLimeBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	/**
	 * True only while the lamp is lit and still descending; tick() and the entity handler ignore
	 * lamps without it.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampLimeBlock(BlockBehaviour.Properties properties) {
		// Light level follows LIT alone (15 or 0), so a lamp that is falling or resting lit both
		// glow.
		super(properties.sound(SoundType.GLASS).strength(0.3F).noOcclusion()
				.isRedstoneConductor((state, world, pos) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0));

		this.registerDefaultState(this.stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false));
	}

	/**
	 * Empty visual shape while the outline and collision shapes stay a full cube.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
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
		// Waterlogged only when the clicked position already holds water, so a placed lamp keeps
		// that water.
		boolean waterlogged = context.getLevel()
				.getFluidState(context.getClickedPos())
				.getType() == Fluids.WATER;

		return this.defaultBlockState()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world,
			ScheduledTickAccess scheduledTickAccess, BlockPos currentPos,
			Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// Waterlogged blocks schedule a water tick on shape updates so the contained water keeps
		// spreading to neighbours.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER,
					Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos,
				facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState,
			boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (level.isClientSide)
			return;

		// Covers a lamp that tick() has just moved down, already lit and falling, so its descent
		// continues on the next tick.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, 1);
			return;
		}

		// Only a lamp newly placed over a different block and already receiving power starts on
		// its own; a lamp swapping state in place does not.
		if (oldState.getBlock() != this && !state.getValue(LIT) && level.hasNeighborSignal(pos)) {
			turnOnAndStartFalling(level, pos, state);
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
			Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(
				state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide)
			return;

		boolean powered = level.hasNeighborSignal(pos);
		// Only a resting lit lamp turns off when power is lost; a falling lamp keeps its state
		// until it stops.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
			return;
		}

		// Lights this lamp, then lights unlit lamps of the same block on the four horizontal
		// sides; vertical neighbours are not reached.
		turnOnAndStartFalling(level, pos, state);
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Scheduled ticks matter only while falling; stale ticks on resting or unlit lamps do
		// nothing.
		if (!state.getValue(LIT) || !state.getValue(GRAVITY))
			return;

		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		// Move the lamp down one block per tick while there is room below
		BlockPos below = pos.below();
		// A space can lack top support yet still be blocked, e.g. above a bottom slab: canFallFrom
		// is true but canPlaceLampAt is false, so the lamp settles in place lit.
		if (canPlaceLampAt(level, below)) {
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState newState = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			// The copy is written below before the old position is removed, and onPlace for the
			// new block also schedules a tick there.
			level.setBlock(below, newState, 3);
			level.removeBlock(pos, false);
			level.scheduleTick(below, newState.getBlock(), 1);
		} else {
			lightAndStay(level, pos, state);
		}
	}

	/**
	 * Waterlogging is carried over unchanged here because the lamp has not moved yet.
	 */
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
		// Keeps the water if either the position's fluid or the current state reports water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	/**
	 * Falling is allowed whenever the block below cannot hold something at the centre of its top
	 * face, whether it is empty or only partly solid.
	 */
	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	/**
	 * Accepts air, water and blocks without collision, such as plants, which get overwritten when
	 * the lamp moves in.
	 */
	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	/**
	 * Checks the position itself and all six neighbours, so a signal up to two blocks away counts.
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
		Block blockType = level.getBlockState(pos).getBlock();

		for (Direction dir : new Direction[] {
				Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
		}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			// Already lit lamps are skipped, which keeps neighbouring lamps from relighting each
			// other endlessly.
			if (adjacentState.getBlock() == blockType && !adjacentState.getValue(LIT)) {
				if (canFallFrom(level, adjacentPos)) {
					turnOnAndStartFalling(level, adjacentPos, adjacentState);
				} else {
					lightAndStay(level, adjacentPos, adjacentState);
				}
			}
		}
	}

	/**
	 * Runs after each entity tick on every side, but returns early unless the entity is a falling
	 * block in a server level.
	 */
	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {
		// Last known redstone power state per falling lamp entity, used to detect a rising edge
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling))
				return;
			if (!(falling.level() instanceof ServerLevel level))
				return;

			BlockState fallingState = falling.getBlockState();

			if (!(fallingState.getBlock() instanceof DropLampLimeBlock)) {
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
			// With no stored entry, the current value is used as the previous one, so the first
			// tick an entity is seen can never count as a rising edge.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// Only a change from unpowered to powered after the entity's first three ticks stops
			// it midair; the entity is discarded even if no block could be placed.
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			WAS_POWERED.put(id, poweredNow);

			// On landing, the lamp found near the entity is switched off and tracking for this
			// entity ends.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// Tries the entity's own block first, then the one above; if neither is free, nothing
			// is placed.
			if (!canPlaceLampAt(level, placePos))
				placePos = pos.above();
			if (!canPlaceLampAt(level, placePos))
				return;

			boolean waterlogged = level.getFluidState(placePos)
					.getType() == Fluids.WATER;

			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		/**
		 * Checks the entity's block, then below, then above, and turns off only the first lamp of
		 * this type it finds, so another lamp further along that order stays as it is.
		 */
		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos[] possiblePositions = new BlockPos[] { pos, pos.below(), pos.above() };

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);
				if (!(checkState.getBlock() instanceof DropLampLimeBlock))
					continue;

				boolean waterlogged = level.getFluidState(checkPos)
						.getType() == Fluids.WATER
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
