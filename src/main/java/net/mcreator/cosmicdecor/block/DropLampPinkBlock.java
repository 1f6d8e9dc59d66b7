/*
 * Implements a glass lamp block that a redstone signal lights and sends down through open space,
 * one block per scheduled tick, until something below supports it. The state holds three flags:
 * LIT with GRAVITY means "falling", LIT without GRAVITY means lit and resting, and WATERLOGGED
 * tracks source water in the cell. onPlace and neighborChanged call turnOnAndStartFalling, which
 * sets both flags and schedules a tick. Each tick moves the block down until canFallFrom or
 * canPlaceLampAt fails, then lightAndStay settles it. A nested event handler follows
 * FallingBlockEntity instances carrying this block, remembering per-entity power by UUID so that a
 * fresh signal or a landing leaves the lamp placed unlit.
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

public class DropLampPinkBlock extends Block implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * Custom flag marking the falling mode; the shown code only sets it to true together with LIT.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	public DropLampPinkBlock(BlockBehaviour.Properties properties) {
		// Light level follows LIT alone: 15 while lit (falling or resting) and 0 when off.
		super(properties
				.sound(SoundType.GLASS)
				.strength(0.3F)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.lightLevel(state -> state.getValue(LIT) ? 15 : 0));
		registerDefaultState(stateDefinition.any()
				.setValue(LIT, Boolean.valueOf(false))
				.setValue(GRAVITY, Boolean.valueOf(false))
				.setValue(WATERLOGGED, Boolean.valueOf(false)));
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		// The visual shape is empty while the outline and collision shapes stay full cubes.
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
		// Only source water counts, since Fluids.WATER is the source fluid type; placing into
		// flowing water leaves WATERLOGGED false.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState()
				.setValue(LIT, Boolean.valueOf(false))
				.setValue(GRAVITY, Boolean.valueOf(false))
				.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess,
			BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// A waterlogged lamp keeps scheduling water ticks so that surrounding water keeps
			// flowing around it.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		if (level.isClientSide)
			return;
		// When tick writes a falling state one block lower, setBlock runs onPlace there, and this
		// schedules the next step. The other branch starts a freshly placed, unlit lamp at once if
		// it already sits next to an active signal.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, 1);
		} else if (!state.getValue(LIT) && !oldState.is(this) && level.hasNeighborSignal(pos)) {
			turnOnAndStartFalling(level, pos, state);
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
			Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide)
			return;

		boolean powered = level.hasNeighborSignal(pos);
		// Losing power turns off only a resting lit lamp; a falling one keeps going.
		if (!powered) {
			if (state.getValue(LIT) && !state.getValue(GRAVITY)) {
				turnOff(level, pos, state);
			}
			return;
		}

		// A powered lamp that is already falling is switched off, which stops its fall; an unlit
		// or resting lamp starts falling instead.
		if (state.getValue(GRAVITY)) {
			// Updates sent by neighbouring lamps of this block are not a new signal.
			if (neighborBlock != this)
				turnOff(level, pos, state);
		} else {
			turnOnAndStartFalling(level, pos, state);
		}

		// Runs after either powered branch and lights same-block lamps on the four horizontal
		// sides.
		propagatePowerToAdjacent(level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Ticks do nothing unless the lamp is in falling mode.
		if (state.getValue(LIT) && state.getValue(GRAVITY)) {
			if (!canFallFrom(level, pos)) {
				lightAndStay(level, pos, state);
				return;
			}

			BlockPos below = pos.below();
			// Example: a falling lamp at y=64 with air at y=63 is rewritten at 63, removed from 64
			// and ticked again at 63 one tick later. This repeats until the cell below supports
			// it.
			if (canPlaceLampAt(level, below)) {
				boolean waterlogged = level.getFluidState(below).getType() == Fluids.WATER;
				BlockState newState = state
						.setValue(WATERLOGGED, Boolean.valueOf(waterlogged))
						.setValue(LIT, Boolean.valueOf(true))
						.setValue(GRAVITY, Boolean.valueOf(true));
				level.setBlock(below, newState, 3);
				level.removeBlock(pos, false);
				level.scheduleTick(below, newState.getBlock(), 1);
			} else {
				// Reached when the block below does not support this lamp's center yet still has a
				// collision shape, so the lamp cannot move into it.
				lightAndStay(level, pos, state);
			}
		}
	}

	/**
	 * When the lamp is supported, it lights and stays without falling. Otherwise it only switches
	 * to the falling state here; the first move down happens in tick.
	 */
	private static void turnOnAndStartFalling(Level level, BlockPos pos, BlockState state) {
		if (!canFallFrom(level, pos)) {
			lightAndStay(level, pos, state);
			return;
		}

		boolean waterlogged = state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, Boolean.valueOf(true))
				.setValue(GRAVITY, Boolean.valueOf(true))
				.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));

		level.setBlock(pos, newState, 3);
		level.scheduleTick(pos, newState.getBlock(), 1);
	}

	/**
	 * Water is kept if either the cell holds source water or the old state was already
	 * waterlogged.
	 */
	private static void turnOff(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, Boolean.valueOf(false))
				.setValue(GRAVITY, Boolean.valueOf(false))
				.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));
		level.setBlock(pos, newState, 3);
	}

	/**
	 * True when the block below cannot support the center of its top face; air below gives true.
	 */
	private static boolean canFallFrom(Level level, BlockPos pos) {
		BlockPos belowPos = pos.below();
		return !Block.canSupportCenter(level, belowPos, Direction.UP);
	}

	/**
	 * A cell accepts the moving lamp if it is air, a water block, or anything with an empty
	 * collision shape.
	 */
	private static boolean canPlaceLampAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return state.isAir()
				|| state.is(Blocks.WATER)
				|| state.getCollisionShape(level, pos).isEmpty();
	}

	/**
	 * Checks the signal at the position and at each of its six neighbours, so redstone next to any
	 * adjacent cell counts.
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
	 * Ends falling mode while keeping the lamp lit, carrying over water found in the current cell.
	 */
	private static void stopFallingKeepLit(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, Boolean.valueOf(true))
				.setValue(GRAVITY, Boolean.valueOf(false))
				.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));
		level.setBlock(pos, newState, 3);
	}

	/**
	 * Settles a lamp that cannot fall, or can no longer fall, as lit and resting.
	 */
	private static void lightAndStay(Level level, BlockPos pos, BlockState state) {
		boolean waterlogged = level.getFluidState(pos).getType() == Fluids.WATER || state.getValue(WATERLOGGED);
		BlockState newState = state
				.setValue(LIT, Boolean.valueOf(true))
				.setValue(GRAVITY, Boolean.valueOf(false))
				.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));
		level.setBlock(pos, newState, 3);
	}

	private static void propagatePowerToAdjacent(Level level, BlockPos pos) {
		Block blockType = level.getBlockState(pos).getBlock();
		// Only horizontal neighbours are lit here; lamps directly above or below are left as they
		// are.
		for (Direction dir : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			BlockPos adjacentPos = pos.relative(dir);
			BlockState adjacentState = level.getBlockState(adjacentPos);
			// Lamps that are already lit are skipped, so two lamps never keep relighting each
			// other.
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
	 * Registered by annotation for the cosmicdecor mod id; it reacts after every entity tick.
	 */
	@EventBusSubscriber(modid = "cosmicdecor")
	public static class FallingDropLampHandler {
		/**
		 * Last seen power per falling lamp entity, keyed by UUID. Entries are dropped on a mid-air
		 * stop, on landing, or when the entity no longer carries a lit falling lamp.
		 */
		private static final Map<UUID, Boolean> WAS_POWERED = new ConcurrentHashMap<>();

		@SubscribeEvent
		public static void onFallingLampTick(EntityTickEvent.Post event) {
			if (!(event.getEntity() instanceof FallingBlockEntity falling))
				return;
			if (!(falling.level() instanceof ServerLevel level))
				return;

			BlockState fallingState = falling.getBlockState();
			// Other falling blocks are ignored; the remove also covers a UUID that once belonged
			// to a lamp.
			if (!(fallingState.getBlock() instanceof DropLampPinkBlock)) {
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
			// On an entity's first tracked tick, the default equals poweredNow. A lamp that starts
			// falling already beside power therefore does not count as a new signal.
			boolean poweredBefore = WAS_POWERED.getOrDefault(id, poweredNow);

			// A newly received redstone signal stops the falling lamp in midair
			// and places it as an unlit block.
			if (falling.tickCount > 3 && poweredNow && !poweredBefore) {
				placeOffLampForMidairStop(level, pos, fallingState);
				WAS_POWERED.remove(id);
				falling.discard();
				return;
			}

			// Stored only when the lamp keeps falling, so the next tick compares against this
			// tick's reading.
			WAS_POWERED.put(id, poweredNow);

			// A landed entity leaves its lamp as a block, which is searched for and turned off.
			if (falling.onGround()) {
				turnLandedLampOff(level, pos, fallingState);
				WAS_POWERED.remove(id);
			}
		}

		private static void placeOffLampForMidairStop(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos placePos = pos;

			// Tries the entity's own cell first, then the cell above. If neither is free nothing
			// is placed, although the caller still discards the entity.
			if (!canPlaceLampAt(level, placePos)) {
				placePos = pos.above();
			}

			if (!canPlaceLampAt(level, placePos))
				return;

			boolean waterlogged = level.getFluidState(placePos).getType() == Fluids.WATER;
			BlockState offState = fallingState
					.setValue(LIT, Boolean.valueOf(false))
					.setValue(GRAVITY, Boolean.valueOf(false))
					.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));

			level.setBlock(placePos, offState, 3);
		}

		private static void turnLandedLampOff(ServerLevel level, BlockPos pos, BlockState fallingState) {
			BlockPos[] possiblePositions = new BlockPos[] {
					pos,
					pos.below(),
					pos.above()
			};

			// Checks the entity's cell, then the one below, then the one above; only the first
			// lamp found is switched off.
			for (BlockPos checkPos : possiblePositions) {
				BlockState checkState = level.getBlockState(checkPos);
				if (checkState.getBlock() instanceof DropLampPinkBlock) {
					boolean waterlogged = level.getFluidState(checkPos).getType() == Fluids.WATER
							|| checkState.getValue(WATERLOGGED);
					BlockState offState = checkState
							.setValue(LIT, Boolean.valueOf(false))
							.setValue(GRAVITY, Boolean.valueOf(false))
							.setValue(WATERLOGGED, Boolean.valueOf(waterlogged));
					level.setBlock(checkPos, offState, 3);
					return;
				}
			}
		}
	}
}
