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

public class DropLampLightBlueBlock extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampLightBlueBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GLASS)
				.strength(0.3f)
				.noOcclusion()
				.isRedstoneConductor((state, level, pos) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0));

		registerDefaultState(this.stateDefinition.any()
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
		boolean wasWaterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, wasWaterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED)
				? Fluids.WATER.getSource(false)
				: super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Keeps the water inside a waterlogged lamp flowing after neighbour changes.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}

		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	/**
	 * A lamp placed in the falling state keeps falling; an unlit lamp placed
	 * next to a redstone signal turns on and starts falling.
	 */
	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);

		if (level.isClientSide)
			return;

		// Placed while already lit and falling.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			// Resumes the falling loop for a lamp placed already lit and falling.
			level.scheduleTick(pos, this, 30);
			return;
		}

		// A lamp placed lit but not falling stays lit without a signal check.
		if (state.getValue(LIT))
			return;

		// Only a newly placed lamp checks for a signal; state changes of this block do not.
		if (!oldState.is(this) && level.hasNeighborSignal(pos))
			turnOnAndStartFalling(level, pos, state);
	}

	/**
	 * Redstone behavior:
	 * - No signal: a lit lamp that is not falling turns off.
	 * - Signal on a falling or lit lamp: it turns off.
	 * - Signal on an unlit lamp: it lights up and starts falling, and so do
	 *   unlit lamps of the same block next to it horizontally.
	 */
	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

		if (level.isClientSide)
			return;

		boolean poweredNow = isPoweredAround(level, pos);

		// With no signal, a lamp that is lit and falling keeps falling; only a resting lit lamp
		// turns off.
		if (!poweredNow) {
			// Lit + no signal.
			if (state.getValue(LIT) && !state.getValue(GRAVITY))
				turnOff(level, pos, state);

			return;
		}

		// Updates caused by other lamps of this block do not count as a new signal.
		if (neighborBlock == this)
			return;

		// Powered while falling: stop and turn off.
		if (state.getValue(GRAVITY)) {
			turnOff(level, pos, state);
			return;
		}

		// Powered while lit: turn off.
		if (state.getValue(LIT)) {
			turnOff(level, pos, state);
			return;
		}

		turnOnAndStartFalling(level, pos, state);
		propagatePowerToAdjacent(level, pos);
	}

	/**
	 * Moves a falling lamp one block down per scheduled tick; when it cannot
	 * move further it stays in place, still lit.
	 */
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!state.getValue(LIT) || !state.getValue(GRAVITY))
			return;

		if (!canFallFrom(level, pos)) {
			stopFallingKeepLit(level, pos, state);
			return;
		}

		BlockPos below = pos.below();

		if (canPlaceLampAt(level, below)) {
			// Only a water source counts as water here. Flowing water has a different fluid type,
			// so a lamp moving into it is not waterlogged.
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState moved = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			// This block is removed before the one below is written, so the two never toggle each
			// other. removeBlock leaves this block's fluid (water or air) behind.
			level.removeBlock(pos, false);
			level.setBlock(below, moved, 3);

			// Each step waits 30 game ticks, so at 20 ticks per second a lamp drops one block
			// every 1.5 seconds.
			level.scheduleTick(below, moved.getBlock(), 30);
		} else {
			lightAndStay(level, pos, state);
		}
	}

	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);

		BlockState dropping = state
				.setValue(LIT, true)
				.setValue(GRAVITY, true)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, dropping, 3);
		level.scheduleTick(pos, dropping.getBlock(), 30);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// Stays waterlogged if either the world fluid or the old state says water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState off = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, off, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos below = pos.below();
		// The lamp keeps falling unless the block below has a sturdy centre on its top face.
		return !net.minecraft.world.level.block.Block.canSupportCenter(level, below, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState target = level.getBlockState(pos);

		// Air, water source or any block without a collision shape is replaced by the lamp.
		return target.isAir()
				|| target.is(Blocks.WATER)
				|| target.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// Checks all 27 positions including pos itself. Because each one tests its own six
		// neighbours, a signal up to two blocks away along an axis counts.
		for (int x = -1; x <= 1; x++) {
			for (int y = -1; y <= 1; y++) {
				for (int z = -1; z <= 1; z++) {
					BlockPos checkPos = pos.offset(x, y, z);

					if (level.hasNeighborSignal(checkPos))
						return true;
				}
			}
		}

		return false;
	}

	private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState stopped = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, stopped, 3);
	}

	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState stayed = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, stayed, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		net.minecraft.world.level.block.Block blockType = level.getBlockState(pos).getBlock();

		for (Direction direction : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			BlockPos adjacentPos = pos.relative(direction);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			if (adjacentState.getBlock() != blockType)
				continue;

			// Lit neighbours, including falling ones, are left alone. Spreading is only one block
			// horizontally from the powered lamp.
			if (adjacentState.getValue(LIT))
				continue;

			if (canFallFrom(level, adjacentPos))
				turnOnAndStartFalling(level, adjacentPos, adjacentState);
			else
				lightAndStay(level, adjacentPos, adjacentState);
		}
	}

	/**
	 * Handles lamps that fall as a FallingBlockEntity.
	 *
	 * If the lamp enters a powered area while it is falling, it stops there as an unlit lamp;
	 * when it lands, the resulting block is turned off.
	 */
	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {

		/**
		 * Keyed by falling entity UUID. Each entry is removed when the lamp stops mid-air, lands,
		 * or the entity no longer holds a lit falling lamp.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling))
				return;

			if (!(falling.level() instanceof ServerLevel level))
				return;

			BlockState fallingState = falling.getBlockState();

			if (!(fallingState.getBlock() instanceof DropLampLightBlueBlock)) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			// Only lit, falling lamps are tracked; any other state clears the stored entry.
			if (!fallingState.getValue(LIT) || !fallingState.getValue(GRAVITY)) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			UUID id = falling.getUUID();
			BlockPos pos = falling.blockPosition();

			boolean poweredNow = isPoweredAround(level, pos);
			// On the first tick seen for an entity there is no stored value, so the default makes
			// poweredBefore equal poweredNow. A lamp that starts falling inside a powered area
			// therefore never counts as a rising signal there.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// Only a rising signal after the first two ticks stops the lamp mid-air.
			if (falling.tickCount > 2 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				// The entity is discarded even when neither position accepted a block, so the lamp
				// can vanish.
				falling.discard();
				return;
			}

			WAS_POWERED.put(id, poweredNow);

			// Not a mid-air stop: if the falling lamp lands normally, turn the resulting block off.
			if (falling.onGround()) {
				// Checks the entity position, then below, then above. It turns off the first block
				// of this class it finds, whether or not that is the block this entity became.
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// Tries the entity's block position first, then one block higher; if both are blocked,
			// nothing is placed.
			if (!canPlaceLampAt(level, placePos))
				placePos = pos.above();

			if (!canPlaceLampAt(level, placePos))
				return;

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos[] candidates = new BlockPos[] {
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos candidate : candidates) {
				BlockState state = level.getBlockState(candidate);

				if (!(state.getBlock() instanceof DropLampLightBlueBlock))
					continue;

				boolean waterlogged = level.getFluidState(candidate).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

				BlockState offState = state
						.setValue(LIT, false)
						.setValue(GRAVITY, false)
						.setValue(WATERLOGGED, waterlogged);

				level.setBlock(candidate, offState, 3);
				return;
			}
		}
	}
}
