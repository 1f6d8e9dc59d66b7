/*
 * Defines a green drop lamp: a glass-like, waterloggable full-cube block that lights up when
 * redstone power reaches it. If nothing below supports it, the lamp steps down one cell every 30
 * game ticks while lit, carrying its LIT, GRAVITY and WATERLOGGED properties along. Redstone
 * changes reach onPlace and neighborChanged, which call the private helpers to write new states;
 * the scheduled tick performs each downward step and stops once the lamp is supported or blocked.
 * A fresh signal on a lit lamp turns it off, and a newly lit lamp also lights unlit lamps beside
 * it. A nested event handler watches falling block entities carrying a lit, falling lamp, keeping
 * a per-entity map of earlier power so it can stop them in mid-air on a new signal and turn the
 * lamp off once it lands.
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

public class DropLampGreenBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * Set together with LIT while the lamp is in falling mode; tick only moves a lamp when both
	 * are true, and a lit lamp with GRAVITY false is one resting in place.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");
	public DropLampGreenBlock(BlockBehaviour.Properties properties) {
		// Light level is 15 only while LIT is true; isRedstoneConductor returning false keeps the
		// lamp from acting as a solid redstone conductor.
		super(properties.sound(SoundType.GLASS).strength(0.3f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, false));
	}
	// waterlogged block shapes/visual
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
	// block state
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(LIT, GRAVITY, WATERLOGGED);
	}
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placement always starts unlit and out of falling mode; only WATERLOGGED depends on the
		// target cell, true when it already holds water.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
	}
	// waterlogging
	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}
	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// A waterlogged lamp schedules a water tick on each shape update so the water it holds can
		// flow into changed neighbours.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
	// redstone logic drop lamp
	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (!level.isClientSide) {
			// The oldState.is(this) check means a property change on an existing lamp, such as
			// turnOff writing LIT false while power is still present, does not relight it; only a
			// lamp newly placed into a powered cell starts by itself.
			if (state.getValue(LIT) && state.getValue(GRAVITY))
				// Keep lit+gravity blocks active after being physically moved.
				level.scheduleTick(pos, this, 30);
			else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos))
				turnOnAndStartFalling(level, pos, state);
		}
	}
	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide)
			return;
		// Power is searched in the whole 3x3x3 cube around the lamp, so a signal reaching a
		// diagonal neighbour also counts.
		boolean power = isPoweredAround(level, pos);
		if (!power) {
			// Losing power only turns off a lamp resting lit in place; one in falling mode keeps
			// falling.
			if (state.getValue(LIT) && !state.getValue(GRAVITY))
				turnOff(level, pos, state);
			return;
		}
		// Updates sent by other lamps of this block are not a new signal.
		if (neighborBlock == this)
			return;
		// A new signal toggles the lamp: a lamp that is lit or in falling mode is switched off,
		// and only an unlit one is lit.
		if (state.getValue(GRAVITY))
			turnOff(level, pos, state);
		else if (state.getValue(LIT))
			turnOff(level, pos, state);
		else {
			turnOnAndStartFalling(level, pos, state);
			// Neighbours are lit after this lamp, so the cell at pos already holds this block when
			// propagatePowerToAdjacent reads its type.
			propagatePowerToAdjacent(level, pos);
		}
	}
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!(state.getValue(LIT) && state.getValue(GRAVITY))) {
			// Not currently in gravity-fall mode anymore, so let the scheduled tick die.
			return;
		}
		if (!canFallFrom(level, pos)) {
			// Supported from below: stay lit but stop falling.
			stopFallingKeepLit(level, pos, state);
			return;
		}
		BlockPos below = pos.below();
		// Example: a lamp at y=70 over air moves to y=69 and schedules its next step there 30
		// ticks later, about 1.5 seconds at 20 ticks per second, repeating until canFallFrom or
		// canPlaceLampAt fails.
		if (canPlaceLampAt(level, below)) {
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;
			BlockState moved = state.setValue(WATERLOGGED, waterlogged).setValue(LIT, true).setValue(GRAVITY, true);
			// The old cell is cleared first, so the two cells never toggle each other.
			level.removeBlock(pos, false);
			level.setBlock(below, moved, Block.UPDATE_ALL);
			level.scheduleTick(below, moved.getBlock(), 30);
		} else {
			// It has nowhere to go, so it should stop falling immediately.
			lightAndStay(level, pos, state);
		}
	}
	/**
	 * Switches a lamp into falling mode and schedules its first step; a lamp with support below is
	 * lit in place instead and gets no tick.
	 */
	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			// No gravity from here, still lights up but does not behave like falling.
			lightAndStay(level, pos, state);
			return;
		}
		boolean waterlogged = state.getValue(WATERLOGGED);
		BlockState gravityState = state.setValue(LIT, true).setValue(GRAVITY, true).setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, gravityState, Block.UPDATE_ALL);
		level.scheduleTick(pos, gravityState.getBlock(), 30);
	}
	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// WATERLOGGED stays true if the cell holds water or the state already had it, so switching
		// off does not drain a waterlogged lamp.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState off = state.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, off, Block.UPDATE_ALL);
	}
	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();
		// Falling is allowed only when the block below gives no centre support on its top face; a
		// full block below, for example, stops it.
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}
	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState below = level.getBlockState(pos);
		// The cell accepts the lamp when it is air, replaceable water, or anything without
		// collision, such as a torch; the lamp then overwrites whatever was there.
		return below.isAir() || (below.getFluidState().getType() == Fluids.WATER && below.canBeReplaced()) || below.getCollisionShape(level, pos).isEmpty();
	}
	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// Checks 27 cells, the lamp's own included, and returns on the first one that receives a
		// signal from any side.
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos checkPos = pos.offset(dx, dy, dz);
					if (level.hasNeighborSignal(checkPos))
						return true;
				}
		return false;
	}
	// helper: keep this block lit but stop the gravity chain from acting at this specific block
	private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState lit = state.setValue(LIT, true).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, lit, Block.UPDATE_ALL);
	}
	// helper: keep this block lit in place without gravity
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState lit = state.setValue(LIT, true).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, lit, Block.UPDATE_ALL);
	}
	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		// Only the four horizontal neighbours are lit, one level deep: lamps lit here do not call
		// this method again, and the updates they send are ignored by neighborChanged because
		// their source is this block.
		Block blockType = level.getBlockState(pos).getBlock();
		for (Direction dir : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);
			if (adjacentState.getBlock() == blockType && !adjacentState.getValue(LIT))
				if (canFallFrom(level, adjacentPos))
					turnOnAndStartFalling(level, adjacentPos, adjacentState);
				else
					lightAndStay(level, adjacentPos, adjacentState);
		}
	}
	// extra redstone logic falling block entity
	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {
		/**
		 * Power seen on the previous tick for each falling entity, keyed by UUID; entries are
		 * dropped when the entity stops being a lit falling lamp, stops in mid-air or lands.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();
		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling))
				return;
			if (!(falling.level() instanceof ServerLevel level))
				return;
			BlockState fallingState = falling.getBlockState();
			if (!(fallingState.getBlock() instanceof DropLampGreenBlock)) {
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
			// On the first tick an entity is seen, the default equals poweredNow, so a rising edge
			// needs an earlier stored reading that was unpowered.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);
			// redstone stop in mid air for falling gravity blocks
			if (falling.tickCount > 2 && poweredNow && !poweredBefore) {
				// A rising edge after the entity's first two ticks replaces it with an unlit,
				// non-falling lamp block and discards the entity.
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}
			// The reading is stored before the landing check so the next tick compares against it;
			// landing then removes it again.
			WAS_POWERED.put(id, poweredNow);
			// Once it lands, turn the placed lamp fully off, not just LIT=false.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}
		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;
			// If the entity's own cell cannot take the lamp, the cell above is tried; if neither
			// can, no block is placed.
			if (!canPlaceLampAt(level, placePos))
				placePos = pos.above();
			if (!canPlaceLampAt(level, placePos))
				return;
			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;
			BlockState offState = fallingState.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, Block.UPDATE_ALL);
		}
		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// The landed position may differ slightly from the entity rounded position, so check nearby.
			BlockPos[] possiblePositions = new BlockPos[] {pos, pos.below(), pos.above()};
			// Cells are checked in the order entity cell, below, above; the first holding this
			// lamp is switched off, and if none does nothing changes.
			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);
				if (checkState.getBlock() instanceof DropLampGreenBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER || checkState.getValue(WATERLOGGED);
					BlockState offState = checkState.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
					level.setBlock(checkPos, offState, Block.UPDATE_ALL);
					return;
				}
			}
		}
	}
}
