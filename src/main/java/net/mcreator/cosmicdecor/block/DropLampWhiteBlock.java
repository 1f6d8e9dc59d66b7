/*
 * Defines a redstone-driven lamp block that, when powered, lights up and, if nothing supports it
 * from below, moves down one block per scheduled tick until something stops it, then stays lit.
 * Three state flags drive it: LIT and GRAVITY together mean resting-off, falling-lit or
 * resting-lit, and WATERLOGGED lets it sit in water. Server-side neighbour updates start or stop
 * the fall and light unlit lamps of the same block on the four horizontal sides. A nested event
 * handler watches falling block entities that carry a lit, falling lamp. It remembers for each
 * entity whether power was seen on the previous tick, places an unlit lamp when power newly
 * appears in midair, and turns the lamp off when it lands.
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

public class DropLampWhiteBlock extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * True only while the lamp is in its falling phase; it is always paired with LIT true, and
	 * every resting state has it false.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampWhiteBlock(BlockBehaviour.Properties properties) {
		// Light follows LIT (15 when lit, 0 otherwise), so each setBlock that flips LIT also
		// changes the emitted light.
		super(properties
				.sound(SoundType.GLASS)
				.strength(0.3f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0)
		);

		this.registerDefaultState(this.stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false));
	}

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
		// A placed lamp always starts unlit and not falling; onPlace then decides whether existing
		// power lights it.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;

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
		if (state.getValue(WATERLOGGED)) {
			// Keeps water flowing around a waterlogged lamp after a neighbour changes.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}

		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);

		if (!level.isClientSide()) {
			// A lit, falling lamp written one block lower by tick schedules its next step here.
			// The oldState check matters: turnOff rewrites this same block as unlit while power is
			// still present, and without the check that rewrite would light the lamp and start it
			// falling again at once.
			if (state.getValue(LIT) && state.getValue(GRAVITY)) {
				level.scheduleTick(pos, this, 1);
			} else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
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

		if (level.isClientSide()) {
			return;
		}

		// Counts a signal arriving from any of the six sides.
		boolean powered = level.hasNeighborSignal(pos);

		if (!powered) {
			// Without power, a lit lamp that is not falling turns off.
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}

			return;
		}

		// With power, a falling lamp stops and turns off; a resting one lights up and starts falling.
		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
		} else {
			turnOnAndStartFalling(level, pos, state);
		}

		// Lights the unlit lamps of the same block on the four horizontal sides.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// A lamp that was turned off after its tick was scheduled ignores that tick.
		if (!state.getValue(LIT) || !state.getValue(GRAVITY)) {
			return;
		}

		// For example, stone below supports a centred post, so the lamp stops here and stays lit.
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		BlockPos below = pos.below();

		// canFallFrom alone is not enough. A bottom slab below supports no centred post but still
		// has a collision shape, so the lamp stops on it.
		if (canPlaceLampAt(level, below)) {
			// Waterlogging is recomputed for the new cell, so the lamp gains it on entering water
			// and loses it on leaving.
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState newState = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			// The copy is written below and the old cell is cleared, so each tick moves the lamp
			// one block; ten blocks of open space take ten ticks.
			level.setBlock(below, newState, Block.UPDATE_ALL);
			level.removeBlock(pos, false);
			level.scheduleTick(below, newState.getBlock(), 1);
		} else {
			lightAndStay(level, pos, state);
		}
	}

	/**
	 * Only marks the lamp lit and falling and schedules the first tick; the actual movement
	 * happens in tick. A lamp with support below just lights.
	 */
	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(WATERLOGGED, waterlogged)
				.setValue(LIT, true)
				.setValue(GRAVITY, true);

		level.setBlock(pos, newState, Block.UPDATE_ALL);
		level.scheduleTick(pos, newState.getBlock(), 1);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// The OR keeps an already waterlogged lamp waterlogged, and marks one that is standing in
		// water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(WATERLOGGED, waterlogged)
				.setValue(LIT, false)
				.setValue(GRAVITY, false);

		level.setBlock(pos, newState, Block.UPDATE_ALL);
	}

	/**
	 * True when the block below cannot hold a centred post on its top face, for example air, water
	 * or a bottom slab.
	 */
	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();

		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	/**
	 * Accepts air, any water state of the water block, or any block without collision such as
	 * grass; the lamp is written over whatever is there.
	 */
	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);

		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	/**
	 * True if the cell itself or any of its six neighbours receives a signal, so power within one
	 * block of the falling entity counts.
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
				.setValue(WATERLOGGED, waterlogged)
				.setValue(LIT, true)
				.setValue(GRAVITY, false);

		level.setBlock(pos, newState, Block.UPDATE_ALL);
	}

	/**
	 * Ends in the resting-lit state and keeps an existing WATERLOGGED flag even if the water is
	 * gone.
	 */
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(WATERLOGGED, waterlogged)
				.setValue(LIT, true)
				.setValue(GRAVITY, false);

		level.setBlock(pos, newState, Block.UPDATE_ALL);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		// Read after the caller has rewritten this cell, which is still the same block, so only
		// lamps of this exact block are lit.
		Block blockType = level.getBlockState(pos).getBlock();

		for (Direction dir : new Direction[] {
				Direction.NORTH,
				Direction.SOUTH,
				Direction.EAST,
				Direction.WEST
		}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			// Lamps that are already lit are skipped, so two neighbours cannot keep relighting
			// each other through this loop.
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
		 * Holds, for each falling entity UUID, whether isPoweredAround was true on its previous
		 * tick. An entry is dropped when the entity stops midair, lands, or no longer carries a
		 * lit, falling lamp.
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

			if (!(fallingState.getBlock() instanceof DropLampWhiteBlock)) {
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
			// On the first tick an entity is seen, the default equals the current value, so that
			// tick can never count as newly powered.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// Only a rising edge after the third tick stops the fall. If power appears on tick 2,
			// true is stored, and on tick 4 poweredNow and poweredBefore are both true, so the
			// lamp keeps falling.
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);

				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			WAS_POWERED.put(id, poweredNow);

			// On landing, the lamp found at or next to the entity's cell is turned off.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// If the entity's own cell is taken, the cell above is tried; if both are taken,
			// nothing is placed.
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

			level.setBlock(placePos, offState, Block.UPDATE_ALL);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// Checked in this order: the entity's cell, below, then above. Only the first lamp of
			// this class that is found is turned off.
			BlockPos[] possiblePositions = new BlockPos[] {
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (checkState.getBlock() instanceof DropLampWhiteBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
							|| checkState.getValue(WATERLOGGED);

					BlockState offState = checkState
							.setValue(LIT, false)
							.setValue(GRAVITY, false)
							.setValue(WATERLOGGED, waterlogged);

					level.setBlock(checkPos, offState, Block.UPDATE_ALL);
					return;
				}
			}
		}
	}
}
