/*
 * Defines a redstone lamp block that lights when powered and, when nothing below supports its
 * centre, drops one block per scheduled tick while lit, marked by its GRAVITY flag. Redstone
 * events arrive through onPlace and neighborChanged, which choose between lighting in place,
 * starting a fall or switching off; tick then moves a falling lamp down until it meets support or
 * a cell it cannot enter. A powered lamp also lights unlit lamps of the same block beside it
 * horizontally. A nested event handler watches falling-block entities carrying a lit falling lamp,
 * keeps each one's last power reading by UUID, and switches the lamp off when a new signal reaches
 * it in midair or when it lands.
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

public class DropLampBlackBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	// True while the lamp is lit and falling one block per tick
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampBlackBlock(BlockBehaviour.Properties properties) {
		// Light level follows LIT alone, 15 when lit and 0 otherwise; the block is never a
		// redstone conductor, so power reaching it is not passed through to blocks beyond it.
		super(properties.sound(SoundType.GLASS).strength(0.3F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, false));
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
		// Only source water counts, since Fluids.WATER is the still source fluid; flowing water
		// leaves the lamp dry.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState().setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// A waterlogged lamp schedules a water tick on every shape update so its water can
			// spread like a normal source.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.onPlace(state, level, pos, oldState, isMoving);
		if (level.isClientSide)
			return;

		// A lit falling state arriving here is the lamp just moved down by tick; scheduling one
		// tick ahead keeps the fall going.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, 1);
			return;
		}

		// Only a fresh placement of an unlit lamp on a powered spot reacts; the oldState check
		// keeps the lamp's own state changes, such as turnOff, from relighting it while power is
		// still present.
		if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
			if (canFallFrom(level, pos))
				turnOnAndStartFalling(level, pos, state);
			else
				lightAndStay(level, pos, state);
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean isMoving) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, isMoving);
		if (level.isClientSide)
			return;

		final boolean powered = level.hasNeighborSignal(pos);
		// Without power a lit resting lamp turns off, but a falling one keeps falling.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY))
				turnOff(level, pos, state);
			return;
		}

		// A signal reaching a lamp that is already falling stops it where it is, switched off.
		// Updates sent by neighbouring lamps of this block are not a new signal.
		if (state.getValue(GRAVITY)) {
			if (neighborBlock != this)
				turnOff(level, pos, state);
			return;
		}

		// Powered and at rest, the lamp falls if the centre below is unsupported and otherwise
		// lights in place; this repeats on each neighbour update while powered, even when already
		// lit.
		if (canFallFrom(level, pos))
			turnOnAndStartFalling(level, pos, state);
		else
			lightAndStay(level, pos, state);

		// Unlit lamps of this block to the north, south, east and west are lit too, whether or not
		// they receive a signal of their own.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Ticks that arrive after the lamp was stopped or switched off do nothing.
		if (!state.getValue(LIT) || !state.getValue(GRAVITY))
			return;

		// Support may have appeared below since the last tick; the lamp then stops there, still
		// lit.
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		BlockPos below = pos.below();

		// Example: a lamp at y=64 over air at y=63 moves to y=63 on this tick and schedules its
		// next step there, so it drops one block per tick.
		if (canPlaceLampAt(level, below)) {
			// The flag is taken from the target cell, so a lamp entering or leaving source water
			// gets the right value.
			boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;

			// Move the lamp one block down and keep it falling
			BlockState newState = state.setValue(WATERLOGGED, waterlogged).setValue(LIT, true).setValue(GRAVITY, true);
			// The lamp is placed below before the old cell is cleared; flag 3 notifies neighbours
			// and sends the change to clients.
			level.setBlock(below, newState, 3);
			level.removeBlock(pos, false);
			level.scheduleTick(below, newState.getBlock(), 1);
			return;
		}

		// The cell below has collision yet no centre support on top, so the lamp stops here lit.
		lightAndStay(level, pos, state);
	}

	private static void turnOnAndStartFalling(Level world, BlockPos pos, BlockState state) {
		// The fall check is repeated so callers may invoke this without checking first; a
		// supported lamp just lights in place.
		if (!canFallFrom(world, pos)) {
			lightAndStay(world, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);
		BlockState newState = state.setValue(LIT, true).setValue(GRAVITY, true).setValue(WATERLOGGED, waterlogged);

		world.setBlock(pos, newState, 3);
		world.scheduleTick(pos, newState.getBlock(), 1);
	}

	private static void turnOff(Level world, BlockPos pos, BlockState state) {
		// WATERLOGGED stays set if the cell holds source water or the state was already
		// waterlogged, so switching off never drains the lamp.
		boolean waterlogged = world.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		world.setBlock(pos, newState, 3);
	}

	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos below = pos.below();
		// A lamp can fall whenever the block below cannot support something at the centre of its
		// top face; air, for example, gives true.
		return !Block.canSupportCenter(level, below, Direction.UP);
	}

	private static boolean canPlaceLampAt(Level world, BlockPos pos) {
		BlockState replaceState = world.getBlockState(pos);
		// A target cell counts as free if it is air, a water block, or anything with an empty
		// collision shape.
		return replaceState.isAir() || replaceState.is(Blocks.WATER) || replaceState.getCollisionShape(world, pos).isEmpty();
	}

	private static boolean isPoweredAround(Level world, BlockPos pos) {
		// True if the lamp's own cell or any of its six neighbouring cells receives a signal, a
		// wider test than the resting lamp's hasNeighborSignal check.
		return world.hasNeighborSignal(pos) || world.hasNeighborSignal(pos.above()) || world.hasNeighborSignal(pos.below())
				|| world.hasNeighborSignal(pos.north()) || world.hasNeighborSignal(pos.south()) || world.hasNeighborSignal(pos.east())
				|| world.hasNeighborSignal(pos.west());
	}

	private static void stopFallingKeepLit(Level world, BlockPos pos, BlockState state) {
		boolean waterlogged = world.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state.setValue(LIT, true).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		world.setBlock(pos, newState, 3);
	}

	private static void lightAndStay(Level world, BlockPos pos, BlockState state) {
		// Ends any fall with LIT on and GRAVITY off, using the same waterlogging rule as turnOff.
		boolean waterlogged = world.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state.setValue(LIT, true).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);
		world.setBlock(pos, newState, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		Direction[] horizontals = { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST };
		Block myBlock = level.getBlockState(pos).getBlock();
		for (Direction d : horizontals) {
			BlockPos np = pos.relative(d);
			BlockState ns = level.getBlockState(np);
			// Lit neighbours are skipped, so lamps that are already on are not set again.
			if (ns.getBlock() == myBlock && !ns.getValue(LIT)) {
				if (canFallFrom(level, np))
					turnOnAndStartFalling(level, np, ns);
				else
					lightAndStay(level, np, ns);
			}
		}
	}

	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {

		/**
		 * Last power reading per falling entity, keyed by UUID; an entry is dropped when the
		 * entity stops, lands or no longer carries a lit falling lamp.
		 */
		private final static Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling)) {
				return;
			}
			if (!(falling.level() instanceof ServerLevel level)) {
				return;
			}

			BlockState fallingState = falling.getBlockState();
			// Entities carrying any other block, or a lamp that is unlit or not falling, lose
			// their entry and are ignored.
			if (!(fallingState.getBlock() instanceof DropLampBlackBlock)) {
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
			// On the first reading the default equals the current one, so a lamp that starts
			// falling next to power does not see that as a new signal.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// A new redstone signal while falling stops the lamp in midair, switched off
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				// The entity is removed whether or not a block could be placed.
				falling.discard();
				return;
			}

			WAS_POWERED.put(id, poweredNow);

			// On the tick the entity touches ground, the lamp block is switched off.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos stopPos, BlockState fallingState) {
			BlockPos placePos = stopPos;

			// If the entity's own cell is taken, the cell above is tried; if neither is free, no
			// block is placed.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = stopPos.above();
			}

			if (!canPlaceLampAt(level, placePos)) {
				return;
			}

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;

			// WATERLOGGED is recomputed from the chosen cell rather than kept from the carried
			// state.
			BlockState newState = fallingState.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);

			level.setBlock(placePos, newState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos landPos, BlockState fallingState) {
			// The landed block is looked for at the entity's position, then one below, then one
			// above; the first lamp of this class found is switched off and the search ends.
			BlockPos[] possiblePositions = new BlockPos[] { landPos, landPos.below(), landPos.above() };

			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);

				if (!(checkState.getBlock() instanceof DropLampBlackBlock)) {
					continue;
				}

				boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER || checkState.getValue(WATERLOGGED);

				BlockState newState = checkState.setValue(LIT, false).setValue(GRAVITY, false).setValue(WATERLOGGED, waterlogged);

				level.setBlock(checkPos, newState, 3);
				return;
			}
		}
	}
}
