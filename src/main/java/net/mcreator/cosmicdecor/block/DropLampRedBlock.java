/*
 * Implements a red glass lamp that lights and drops when it gains redstone power, and goes dark
 * when the power stops. A powered, unlit lamp sets LIT and GRAVITY and then moves down through
 * scheduled ticks. Each tick shifts its state one block lower into air, water or any block with no
 * collision, until a sturdy top face stops it lit in place. neighborChanged handles the on and off
 * edges and also lights lamps of the same block on the four horizontal sides. The nested handler
 * watches falling block entities that carry this lamp, remembering each one's power so it can stop
 * them mid-air or switch them off when they land.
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

public class DropLampRedBlock extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * Marks a lamp that is descending by scheduled ticks. LIT together with GRAVITY means falling,
	 * while LIT alone means resting and lit.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampRedBlock(BlockBehaviour.Properties properties) {
		// Light is 15 while LIT and 0 otherwise. Because it is not a redstone conductor, the lamp
		// does not pass power through itself to blocks beyond it.
		super(properties.sound(SoundType.GLASS)
				.strength(0.3f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0));

		this.registerDefaultState(this.stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false)
		);
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter reader, BlockPos pos, CollisionContext context) {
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
		// Placing the lamp into water fluid keeps that water as a waterlogged state.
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
		// A waterlogged lamp reports a still water source, so the water it holds stays in the
		// world.
		return state.getValue(WATERLOGGED)
				? Fluids.WATER.getSource(false)
				: super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(
			BlockState state,
			LevelReader world,
			ScheduledTickAccess scheduledTickAccess,
			BlockPos currentPos,
			Direction facing,
			BlockPos facingPos,
			BlockState facingState,
			RandomSource random
	) {
		// Schedules a water tick so water next to a waterlogged lamp keeps reacting after a
		// neighbour changes.
		if (state.getValue(WATERLOGGED)) {
			scheduledTickAccess.scheduleTick(
					currentPos,
					Fluids.WATER,
					Fluids.WATER.getTickDelay(world)
			);
		}

		return super.updateShape(
				state,
				world,
				scheduledTickAccess,
				currentPos,
				facing,
				facingPos,
				facingState,
				random
		);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);

		// All lamp state changes happen on the server only.
		if (level.isClientSide) {
			return;
		}

		// A lamp written one block lower by tick() arrives already LIT and GRAVITY, so its next
		// step is queued one tick later.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, 1);
			return;
		}

		// Only a lamp newly placed over another block and already powered turns on here. Property
		// changes within this same block do not trigger it again.
		if (!state.getValue(LIT) && !oldState.is(this)) {
			if (level.hasNeighborSignal(pos)) {
				turnOnAndStartFalling(level, pos, state);
			}
		}
	}

	@Override
	protected void neighborChanged(
			BlockState state,
			Level level,
			BlockPos pos,
			Block neighborBlock,
			Orientation orientation,
			boolean movedByPiston
	) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

		if (level.isClientSide) {
			return;
		}

		boolean powered = level.hasNeighborSignal(pos);

		// Losing power switches off only a resting lit lamp; a falling lamp keeps descending.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}

			return;
		}

		// Падающая лампа, получившая сигнал, останавливается и гаснет.
		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
			return;
		}

		if (state.getValue(LIT)) {
			return;
		}

		// Only the unlit case gets here, because a lit resting lamp returned just above.
		turnOnAndStartFalling(level, pos, state);
		// Only the four horizontal neighbours that are this block and unlit are lit. Each one
		// falls if nothing sturdy is beneath it, otherwise it stays lit where it is.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Ignores stale ticks on a lamp that has since stopped or been switched off.
		if (!state.getValue(LIT) || !state.getValue(GRAVITY)) {
			return;
		}

		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		// Each tick writes the new state below first, then clears the old position, then queues
		// the next step at the new position, so the lamp moves one block per step.
		BlockPos below = pos.below();

		if (canPlaceLampAt(level, below)) {
			// Waterlogging is recomputed from the destination, so a lamp moving out of water into
			// air loses the flag.
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState moved = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			level.setBlock(below, moved, 3);
			level.removeBlock(pos, false);
			level.scheduleTick(below, moved.getBlock(), 1);
		} else {
			// The block below is not sturdy on top but is also not air, water or free of
			// collision, so the fall ends lit in place.
			lightAndStay(level, pos, state);
		}
	}

	/**
	 * With a sturdy block beneath, the lamp just lights where it stands instead of starting to
	 * fall.
	 */
	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);

		BlockState moving = state
				.setValue(LIT, true)
				.setValue(GRAVITY, true)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, moving, 3);
		level.scheduleTick(pos, moving.getBlock(), 1);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// Waterlogging stays true if either the world fluid or the old state says water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER
				|| state.getValue(WATERLOGGED);

		BlockState off = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, off, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos below = pos.below();

		// The lamp may fall only when the block below cannot support something at the centre of
		// its top face.
		return !Block.canSupportCenter(level, below, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);

		// Water is accepted explicitly, in addition to blocks whose collision shape is empty.
		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// Checks the position itself and its six neighbours, so power reaching any adjacent block
		// also counts.
		return level.hasNeighborSignal(pos)
				|| level.hasNeighborSignal(pos.above())
				|| level.hasNeighborSignal(pos.below())
				|| level.hasNeighborSignal(pos.north())
				|| level.hasNeighborSignal(pos.south())
				|| level.hasNeighborSignal(pos.east())
				|| level.hasNeighborSignal(pos.west());
	}

	private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER
				|| state.getValue(WATERLOGGED);

		BlockState stopped = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, stopped, 3);
	}

	/**
	 * Ends a fall by keeping LIT and clearing GRAVITY. tick() then ignores the lamp, and a later
	 * loss of power switches it off through neighborChanged.
	 */
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER
				|| state.getValue(WATERLOGGED);

		BlockState stable = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, stable, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		// Read after turnOnAndStartFalling, which only rewrites the state in place, so this is
		// still the lamp's own block.
		Block blockType = level.getBlockState(pos).getBlock();

		for (Direction dir : new Direction[]{
				Direction.NORTH,
				Direction.SOUTH,
				Direction.EAST,
				Direction.WEST
		}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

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
		 * Holds the power seen on the previous tick for each falling entity, keyed by UUID. An
		 * entry is removed when its entity stops mid-air, lands, or no longer carries a falling
		 * lamp.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		// FallingBlockEntity — это Entity, поэтому его тики ловятся через EntityTickEvent.
		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling)) {
				return;
			}

			if (!(falling.level() instanceof ServerLevel level)) {
				return;
			}

			BlockState fallingState = falling.getBlockState();

			if (!(fallingState.getBlock() instanceof DropLampRedBlock)) {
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
			// Defaulting to poweredNow means an entity's first tracked tick never counts as a
			// rising edge. For example, an entity first seen next to power gives before = now =
			// true and keeps falling, while one moving from unpowered into powered air gives
			// false, then true, and stops.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// Сигнал появился во время полёта:
			// ставим обычную стоячую лампу и убираем FallingBlockEntity.
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				// The tickCount > 3 guard ignores the first ticks of an entity. If the lamp cannot
				// be placed, the entity is still discarded.
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			// Recorded only after the edge check, so the comparison always uses the previous
			// tick's value.
			WAS_POWERED.put(id, poweredNow);

			// После обычного приземления лампа гаснет.
			if (falling.onGround()) {
				// Switches off the first lamp block found around the entity's position.
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// Tries the entity's own block position first, then the one above. If neither is free,
			// nothing is placed.
			BlockPos placePos = pos;

			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos)) {
				return;
			}

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

			BlockState placedOff = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, placedOff, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// Search order is the entity's own position, then below, then above. The first lamp
			// found is switched off and the search stops.
			BlockPos[] possiblePositions = new BlockPos[]{
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (checkState.getBlock() instanceof DropLampRedBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
							|| checkState.getValue(WATERLOGGED);

					BlockState off = checkState
							.setValue(LIT, false)
							.setValue(GRAVITY, false)
							.setValue(WATERLOGGED, waterlogged);

					level.setBlock(checkPos, off, 3);
					return;
				}
			}
		}
	}
}
