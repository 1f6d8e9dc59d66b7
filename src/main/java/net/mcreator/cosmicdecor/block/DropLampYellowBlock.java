/*
 * Implements a redstone lamp that, when powered, lights up and drops one block per scheduled tick
 * until it reaches a supporting block, where it stays lit. The block state carries LIT, GRAVITY
 * and WATERLOGGED: GRAVITY is set only while a lit lamp is still descending. onPlace and
 * neighborChanged start the descent through turnOnAndStartFalling, and tick moves the block down
 * and reschedules itself. The nested handler watches falling-block entities that carry a lit,
 * descending lamp. A fresh signal stops such an entity midair as an unlit lamp, and landing
 * switches the lamp off.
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

public class DropLampYellowBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * Custom flag: true while a lit lamp is descending. LIT with GRAVITY false means it has come
	 * to rest lit.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampYellowBlock(BlockBehaviour.Properties properties) {
		// Emits full light level 15 only while LIT is true, otherwise 0.
		super(properties
				.sound(SoundType.GLASS)
				.strength(0.3f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(s -> s.getValue(LIT) ? 15 : 0));

		registerDefaultState(this.stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false));
	}

	/**
	 * Empty visual shape, while the outline and collision shapes below stay a full cube.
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
		// Only a water source reports Fluids.WATER here, so flowing water does not waterlog the
		// placed lamp.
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
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// Keeps the contained water flowing into neighbours after any shape update.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));

		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (!level.isClientSide) {
			// A lamp placed lit and descending (for example the copy that tick writes one block
			// lower) needs its next step scheduled, or it would hang in place.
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
		if (level.isClientSide) return;

		boolean powered = level.hasNeighborSignal(pos);

		// With no signal, only a lamp that has settled lit is switched off. A descending lamp
		// keeps moving.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		// A powered update reaching a descending lamp switches it off and ends its descent, unless
		// the update came from another lamp.
		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
		} else {
			// Also runs for a lamp that is already lit and settled. It is then re-lit, and falls
			// again if the support below has gone.
			turnOnAndStartFalling(level, pos, state);
		}
		// Lights unlit lamps in the four horizontal neighbours after this lamp's own state has
		// been updated.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			// Worked case: a lamp lit at y=70 over air, with stone at y=64. Each tick moves it one
			// block lower, until at y=65 the stone supports the centre and it settles lit there.
			if (!canFallFrom(level, pos)) {
				lightAndStay(level, pos, state);
				return;
			}

			BlockPos below = pos.below();

			// A block below that has collision but no sturdy top centre lets canFallFrom pass but
			// fails here, so the lamp settles lit above it.
			if (canPlaceLampAt(level, below)) {
				// The lamp overwrites whatever non-colliding block or water was below, taking on
				// waterlogging only from a water source there.
				boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;
				BlockState newState = state
						.setValue(WATERLOGGED, waterlogged)
						.setValue(LIT, true)
						.setValue(GRAVITY, true);

				// Flag 3 notifies neighbours and syncs clients. The old position is cleared only
				// after the lower copy exists.
				level.setBlock(below, newState, 3);
				level.removeBlock(pos, false);
				level.scheduleTick(below, newState.getBlock(), 1);
			} else {
				lightAndStay(level, pos, state);
			}
		}
	}

	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		// Without room to fall, the lamp lights where it is and never enters the descending state.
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
		// Keeps waterlogging if either the stored flag or the current fluid says water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, newState, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();

		// The lamp may fall whenever the block below cannot support a centred block on its top
		// face, including air.
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);

		// The lamp may move into air, a water block, or any block with an empty collision shape.
		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// Checks the signal at the position itself and at all six neighbours, so a signal one
		// block away from the entity still counts.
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
		BlockState newState =
				state
						.setValue(LIT, true)
						.setValue(GRAVITY, false)
						.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	/**
	 * Ends any descent but leaves the lamp lit, keeping or picking up waterlogging from the
	 * current fluid.
	 */
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState =
				state
						.setValue(LIT, true)
						.setValue(GRAVITY, false)
						.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		Block blockType = level.getBlockState(pos).getBlock();

		// Spreads only horizontally. Each newly lit neighbour's block update then reaches its own
		// neighbours through neighborChanged.
		for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			// Only unlit lamps of the same block are changed, so lit neighbours end the spread and
			// it cannot loop.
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
		 * Last seen power state per falling entity UUID. Entries are removed when the entity stops
		 * matching, is stopped midair, or lands.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling)) return;
			if (!(falling.level() instanceof ServerLevel level)) return;

			BlockState fallingState = falling.getBlockState();
			if (!(fallingState.getBlock() instanceof DropLampYellowBlock)) {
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
			// On the first tick an entity is seen, poweredBefore equals poweredNow. A signal
			// already present at that point is therefore not treated as new. Only an off-to-on
			// change seen later stops the lamp.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// A new redstone signal while falling stops the lamp in midair, switched off
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			WAS_POWERED.put(id, poweredNow);

			// The power state is recorded before the landing check, so a landed entity whose entry
			// is removed leaves nothing behind.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// If the entity's own block is occupied, the lamp goes one block higher. If neither
			// spot is free, nothing is placed but the entity is still discarded.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos)) return;

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;
			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// The landed lamp may sit at, below or above the entity's position. The first lamp
			// found is switched off and the search stops.
			BlockPos[] possiblePositions = {pos, pos.below(), pos.above()};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (checkState.getBlock() instanceof DropLampYellowBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER || checkState.getValue(WATERLOGGED);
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
