/*
 * Defines a redstone-activated lamp block. When powered and unsupported from below, it lights up
 * and moves down one block per game tick by rewriting its own state lower, then stops lit once
 * something supports or blocks it. GRAVITY marks a lamp in motion: onPlace and tick keep
 * scheduling one-tick updates while LIT and GRAVITY are both true, and neighborChanged clears both
 * to freeze a moving lamp, unlit, when power arrives. A resting lamp that loses power turns off,
 * and activating a lamp also lights unlit lamps of the same block on its four horizontal sides. A
 * nested event handler watches falling block entities carrying this lamp, stops them on a new
 * redstone signal and forces landed lamps off, keeping per-entity power memory in a shared
 * concurrent map.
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

public class DropLampBlueBlock extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * True only while the lamp is descending; every path that stops it clears this flag, and tick
	 * ignores any state lacking either this or LIT.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampBlueBlock(BlockBehaviour.Properties properties) {
		// Light follows LIT alone, 15 or 0, so a lamp frozen unlit in mid-air gives no light.
		super(properties
				.sound(SoundType.GLASS)
				.strength(0.3F)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0));

		registerDefaultState(stateDefinition.any()
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, false));
	}

	// -------------------------
	// Invisible / solid shapes
	// -------------------------

	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// No visual shape is reported, while the outline and collision shapes below stay a full
		// cube, so the lamp can still be targeted and stood on.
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

	// -------------------------
	// Placement / fluid
	// -------------------------

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// getType() equals Fluids.WATER only for a water source, so placing the lamp into flowing
		// water leaves it unwaterlogged.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return defaultBlockState()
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
								  ScheduledTickAccess scheduledTickAccess,
								  BlockPos currentPos, Direction facing,
								  BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Keeps contained water spreading to neighbours after any neighbour change, as
			// waterloggable blocks do.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	// -------------------------
	// Core Logic
	// -------------------------

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (level.isClientSide) return;

		// A lamp that tick has just written one block lower arrives here lit and falling, so this
		// branch continues the descent from the new position.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			// If placed falling for any reason, begin the intended drop.
			level.scheduleTick(pos, this, 1);
			return;
		}

		// Normal placement while powered: drop immediately, but do not allow horizontal spread.
		if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
			// The oldState check stops a state rewrite of this same block, such as turnOff or
			// lightAndStay, from counting as a fresh placement.
			if (canFallFrom(level, pos)) {
				// Light this block and mark it as falling.
				turnOnAndStartFalling(level, pos, state);
			} else {
				lightAndStay(level, pos, state);
			}
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

		if (level.isClientSide) return;

		boolean powered = level.hasNeighborSignal(pos);

		// Power removal must never make the placed lamp fall.
		if (!powered) {
			// Only a resting lit lamp is switched off; a lamp with GRAVITY set keeps falling even
			// when nearby power drops.
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		// A falling lamp that receives power is turned off where it is.
		if (state.getValue(GRAVITY)) {
			// Clearing GRAVITY here makes the pending tick return early, so the lamp stays where
			// it is, unlit.
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
			return;
		}

		// Reached by a resting lamp under power, whether lit or not: an unsupported one starts
		// descending, a supported one just lights.
		if (canFallFrom(level, pos)) {
			// The activated block turns itself on before falling.
			turnOnAndStartFalling(level, pos, state);
		} else {
			lightAndStay(level, pos, state);
		}
		// Runs on every powered update of a resting lamp, including repeats while it is already
		// lit, and reaches only the four horizontal neighbours one step away.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// A tick scheduled before turnOff or lightAndStay cleared a flag lands here and does
		// nothing.
		if (!state.getValue(LIT) || !state.getValue(GRAVITY)) {
			return;
		}

		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		BlockPos below = pos.below();

		// Example: a falling lamp at y=70 over air is written to y=69 lit and falling, y=70 is
		// cleared, and one game tick later the same checks run from y=69. This repeats until the
		// block below supports the lamp's centre, or until that block is not open, and then the
		// lamp stays lit.
		if (canPlaceLampAt(level, below)) {
			// Copy the current state directly instead of getStateForPlacement().
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			BlockState newState = state
					.setValue(WATERLOGGED, waterlogged)
					.setValue(LIT, true)
					.setValue(GRAVITY, true);

			// Flag 3 updates neighbours and sends the change to clients; the state is carried down
			// from the current one, so other properties survive the move.
			level.setBlock(below, newState, 3);
			level.removeBlock(pos, false);
			level.scheduleTick(below, newState.getBlock(), 1);
		} else {
			// If the path below is blocked, stop the fall and leave the lamp turned ON.
			lightAndStay(level, pos, state);
		}
	}

	// -------------------------
	// Helpers
	// -------------------------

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
		// The descent itself happens in tick, one game tick later.
		level.scheduleTick(pos, newState.getBlock(), 1);
	}

	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		// WATERLOGGED stays true if either the flag was set or the position holds source water, so
		// switching off never removes contained water.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, false)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();

		// The lamp can fall unless the block below gives full support on its top face.
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// Air, a water block at any level, or anything without collision counts as open, so
		// non-colliding blocks in the path are replaced by the moving lamp.
		return state.isAir() || state.is(Blocks.WATER) || state.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level level, BlockPos pos) {
		// Power reaching the position or any of its six neighbours counts, giving a falling entity
		// a wider detection range than a placed lamp's own hasNeighborSignal check.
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
		// Ends a descent: clearing GRAVITY makes any pending tick return early, while LIT stays
		// on.
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);

		BlockState newState = state
				.setValue(LIT, true)
				.setValue(GRAVITY, false)
				.setValue(WATERLOGGED, waterlogged);

		level.setBlock(pos, newState, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		// Read after the activation above, so this is the lamp block itself.
		Block blockType = level.getBlockState(pos).getBlock();

		for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);

			// Only activates already-placed, unlit lamps of the same block.
			if (adjacentState.getBlock() == blockType && !adjacentState.getValue(LIT)) {
				// Each neighbour is rewritten with flag 3, which sends it its own neighbour
				// updates, but this loop itself goes only one block out.
				if (canFallFrom(level, adjacentPos)) {
					// Each lamp turns itself on, then acts like a newly activated lamp.
					turnOnAndStartFalling(level, adjacentPos, adjacentState);
				} else {
					lightAndStay(level, adjacentPos, adjacentState);
				}
			}
		}
	}

	// -------------------------
	// Falling block interruption
	// -------------------------

	/**
	 * When a falling lamp touches a redstone signal mid-air, we stop the falling entity and place
	 * the same lamp turned OFF at its current position, or the one above it if that is blocked.
	 * This is what allows a lamp to remain in the air when power arrives during the fall.
	 */
	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {

		/**
		 * Remembers, per falling entity UUID, whether power was seen on its previous tick. An
		 * entry is dropped when the entity is stopped, lands or carries anything other than a lit,
		 * falling lamp.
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
			if (!(fallingState.getBlock() instanceof DropLampBlueBlock)) {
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
			// On the first tick an entity is seen, the previous value defaults to the current one,
			// so a lamp that starts falling inside powered space is not stopped; only a change
			// from unpowered to powered counts.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// A new redstone signal near a falling lamp stops it mid-air, turned OFF.
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				// Reached only after the entity's first three ticks and only on a rising edge of
				// power; the entity is discarded even if no open spot is found for the lamp.
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			// Stored only when no stop happened, so the next tick compares against this reading.
			WAS_POWERED.put(id, poweredNow);

			// If it landed normally, ensure the placed landing block is OFF.
			if (falling.onGround()) {
				// Runs on every tick in which onGround holds, looking for the lamp that landing
				// placed.
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// The entity's own block position is tried first, then the one above; if neither is
			// open, no lamp is placed.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos)) {
				return;
			}

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;
			// Copies the carried state so that any other properties are kept, with the lamp
			// switched off and at rest.
			BlockState offState = fallingState
					.setValue(LIT, false)
					.setValue(GRAVITY, false)
					.setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			// Searches the entity position, then below, then above, and switches off only the
			// first lamp of this class found there, whichever lamp that is.
			BlockPos[] possiblePositions = {
					pos,
					pos.below(),
					pos.above()
			};

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);
				if (checkState.getBlock() instanceof DropLampBlueBlock) {
					// As in turnOff, source water at the spot or an existing WATERLOGGED flag
					// keeps the lamp waterlogged.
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
