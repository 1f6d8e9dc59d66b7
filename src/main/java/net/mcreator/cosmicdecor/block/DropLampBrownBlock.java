/*
 * Implements a redstone-driven, waterloggable lamp that drops when lit. When a newly placed lamp,
 * or one receiving a neighbour update, has power, it lights up. If the cell below cannot support
 * it, it also gets GRAVITY, and scheduled ticks move it down one cell per tick until it reaches
 * support, where it stays lit without GRAVITY. Losing power turns a resting lit lamp off, and a
 * non-lamp update while it falls and is powered stops it unlit. A nested event handler watches
 * falling block entities carrying a lit, falling lamp state, keeping each entity's power history
 * in a shared map.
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

public class DropLampBrownBlock extends Block implements SimpleWaterloggedBlock {

	/**
	 * Each state is a combination of the three flags. LIT alone means resting and lit, LIT with
	 * GRAVITY means falling, and neither means off.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampBrownBlock(BlockBehaviour.Properties properties) {
		// Light comes only from the LIT flag, giving level 15 when lit and 0 otherwise.
		super(properties
				.sound(SoundType.GLASS)
				.strength(0.3F)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(s -> s.getValue(LIT) ? 15 : 0)
		);

		this.registerDefaultState(this.stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false));
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// The visual shape is empty, while the outline and collision shapes below remain full
		// cubes.
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(LIT, GRAVITY, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only the fluid already in the clicked cell decides waterlogging, and the lamp always
		// starts unlit and still.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged lamp reports a water source, so water behaves as if it fills the cell.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world,
			ScheduledTickAccess scheduledTickAccess,
			BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState,
			RandomSource random) {

		if (state.getValue(WATERLOGGED)) {
			// Scheduling a water tick on every shape update lets surrounding water keep flowing
			// around a waterlogged lamp.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}

		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (level.isClientSide)
			return;

		// This branch is reached when tick has just placed a falling lamp one cell lower, so the
		// fall continues on the next tick.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, 1);
			return;
		}

		// The check on oldState means only a lamp replacing another block reacts here; state
		// changes of an existing lamp go through neighborChanged instead.
		if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
			if (canFallFrom(level, pos)) {
				turnOnAndStartFalling(level, pos, state);
			} else {
				lightAndStay(level, pos, state);
			}
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide)
			return;

		boolean powered = level.hasNeighborSignal(pos);

		if (!powered) {
			// A falling lamp is not turned off by losing power; only a lit lamp at rest is.
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		// Renewed power during a fall stops the lamp where it is, unlit, because turnOff also
		// clears GRAVITY.
		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
			return;
		}

		if (canFallFrom(level, pos)) {
			turnOnAndStartFalling(level, pos, state);
		} else {
			lightAndStay(level, pos, state);
		}

		// This runs only for a lamp that was not falling, after it has been lit or set falling.
		propagatePowerToAdjacent(level, pos);
	}

	// A lit falling lamp moves one block down per tick until something supports it.
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Scheduled ticks may arrive after the state has changed, for example after turnOff, so
		// anything other than lit and falling is ignored.
		if (!(state.getValue(LIT) && state.getValue(GRAVITY)))
			return;

		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		BlockPos below = pos.below();
		// The cell below may fail to support the lamp and still be blocked by a collision shape;
		// in that case the lamp stops lit in place.
		if (canPlaceLampAt(level, below)) {
			// Waterlogging follows the destination cell, so a lamp falling out of water into air
			// becomes dry.
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState newState = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			// Flag 3 both updates neighbours and sends the change to clients.
			level.setBlock(below, newState, 3);
			// removeBlock replaces the old cell with the block of its current fluid, so a
			// waterlogged lamp leaves water behind.
			level.removeBlock(pos, false);
			level.scheduleTick(below, newState.getBlock(), 1);
		} else {
			lightAndStay(level, pos, state);
		}
	}

	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		// This guard repeats the callers' check, so the helper is correct even when called
		// directly.
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, true)
				.setValue(WATERLOGGED, waterlogged);

		// Setting the state in place does not move the lamp; the first move happens in tick one
		// game tick later.
		level.setBlock(pos, newState, 3);
		level.scheduleTick(pos, newState.getBlock(), 1);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// The current fluid is ORed with the stored flag, so a lamp never loses its waterlogging
		// here.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();
		// For example, air below gives no centre support, so this returns true and the lamp may
		// fall.
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// A lamp can move into air, a water block, or any block with no collision shape.
		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// This checks power reaching the cell itself and each of its six neighbours, so power two
		// cells away also counts.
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

	/**
	 * The lamp is lit and GRAVITY is cleared, so this both lights a resting lamp and ends a fall.
	 */
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);
		level.setBlock(pos, newState, 3);
	}

	/**
	 * blockType is read after the caller has changed the cell, but the block type is still this
	 * lamp.
	 */
	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		Block blockType = level.getBlockState(pos).getBlock();

		// Only the four horizontal neighbours are reached; lamps above or below are never lit from
		// here.
		for (Direction dir : new Direction[]{
				Direction.NORTH,
				Direction.SOUTH,
				Direction.EAST,
				Direction.WEST
		}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			if (adjacentState.getBlock() != blockType) {
				continue;
			}

			// Skipping lamps that are already lit, whether falling or resting, leaves their state
			// unchanged.
			if (adjacentState.getValue(LIT)) {
				continue;
			}

			// Each neighbour lamp either starts falling or stays lit depending on its own support,
			// not on this lamp's.
			if (canFallFrom(level, adjacentPos)) {
				turnOnAndStartFalling(level, adjacentPos, adjacentState);
			} else {
				lightAndStay(level, adjacentPos, adjacentState);
			}
		}
	}

	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {

		/**
		 * The map holds the last power reading for each falling entity, keyed by UUID. Entries are
		 * removed on the paths that stop tracking an entity.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling))
				return;

			if (!(falling.level() instanceof ServerLevel level))
				return;

			BlockState fallingState = falling.getBlockState();

			// Any falling block that is not this lamp has its entry dropped and is otherwise
			// ignored.
			if (!(fallingState.getBlock() instanceof DropLampBrownBlock)) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			if (!(fallingState.getValue(LIT) && fallingState.getValue(GRAVITY))) {
				WAS_POWERED.remove(falling.getUUID());
				return;
			}

			UUID id = falling.getUUID();
			BlockPos pos = falling.blockPosition();

			boolean poweredNow = isPoweredAround(level, pos);
			// Defaulting to the current reading means the first observed tick can never count as
			// newly powered.
			boolean wasPowered = WAS_POWERED.getOrDefault(id, poweredNow);

			// Stopping requires a rising edge, unpowered then powered, after the entity's tick
			// count passes 3. For example, an entity powered from its first tick onward never
			// stops in midair.
			if (falling.tickCount > 3 && poweredNow && !wasPowered) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				// The entity is discarded whether or not a block could be placed.
				falling.discard();
				return;
			}

			// The reading is stored before the ground check, so a landing on this tick still sees
			// the latest value.
			WAS_POWERED.put(id, poweredNow);

			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// The entity's own cell is tried first, then the cell above it.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos)) {
				return;
			}

			// A lamp stopped in midair is placed off and still, so it will not fall again until it
			// is powered again.
			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// The landed lamp may not sit in the entity's cell, so the cell below and the cell
			// above are checked too.
			BlockPos[] possiblePositions = new BlockPos[]{
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (!(checkState.getBlock() instanceof DropLampBrownBlock)) {
					continue;
				}

				// As in turnOff, existing waterlogging is kept.
				boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
						|| checkState.getValue(WATERLOGGED);

				BlockState offState = checkState
						.setValue(LIT, false)
						.setValue(GRAVITY, false)
						.setValue(WATERLOGGED, waterlogged);

				// Only the first lamp found, in the order entity cell, below, above, is switched
				// off.
				level.setBlock(checkPos, offState, 3);
				return;
			}
		}
	}
}
