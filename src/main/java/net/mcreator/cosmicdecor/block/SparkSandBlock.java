/*
 * Sand-like block that powers redstone at full strength on every side and, on the server, reacts
 * to pistons. When a piston head or moving piston on one side faces into it, a vertical push swaps
 * it for the gravity spark sand block. A horizontal push sets SLIP, records the direction in the
 * shared SLIDE_DIRECTIONS map, and moves the block one cell per scheduled tick until it meets a
 * non-air cell. A GRAVITY state instead drops one cell per tick, hopping past a piston piece
 * directly below. tick drives every step and reschedules itself every MOVE_TICK_DELAY ticks while
 * movement continues.
 */
package net.mcreator.cosmicdecor.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SparkSandBlock extends Block {
	/**
	 * Marks a horizontally sliding block; its direction is kept in SLIDE_DIRECTIONS, not in the
	 * state.
	 */
	public static final BooleanProperty SLIP = BooleanProperty.create("slip");
	/**
	 * Marks a block falling one cell per scheduled tick; with both flags false the block is at
	 * rest.
	 */
	public static final BooleanProperty GRAVITY = BooleanProperty.create("gravity");

	/**
	 * Slide direction per position, static and so shared by every instance and level; entries
	 * follow the block through moveSlideDirection and are removed when it stops or turns to
	 * gravity. Keys are made immutable because a mutable BlockPos changing after insertion would
	 * break the hash lookup.
	 */
	private static final Map<BlockPos, Direction> SLIDE_DIRECTIONS = new HashMap<>();
	/**
	 * Ticks between movement steps; at 20 ticks per second a moving block covers 2.5 blocks per
	 * second.
	 */
	private static final int MOVE_TICK_DELAY = 8;

	public SparkSandBlock(BlockBehaviour.Properties properties) {
		// Friction 0.3 is below the usual 0.6, so entities walking on it lose speed faster;
		// strength sets destroy time 0.5 and explosion resistance 1.0.
		super(properties.sound(SoundType.GRAVEL)
				.strength(0.5F, 1.0F)
				.friction(0.3F)
				.instrument(NoteBlockInstrument.SNARE));

		registerDefaultState(stateDefinition.any()
				.setValue(SLIP, false)
				.setValue(GRAVITY, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Registering both flags here is what makes getValue and setValue on them legal for this
		// block's states.
		builder.add(SLIP, GRAVITY);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState state = super.getStateForPlacement(context);

		if (state == null)
			state = defaultBlockState();

		// Placement clears both flags, so a block placed from an item never starts moving by
		// itself.
		return state.setValue(SLIP, false).setValue(GRAVITY, false);
	}

	/**
	 * With getSignal, makes the block a strength 15 power source toward every side, whatever its
	 * flags.
	 */
	@Override
	public boolean isSignalSource(BlockState state) {
		return true;
	}

	@Override
	public int getSignal(BlockState state, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		return 15;
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);

		// Movement runs only on the server, where scheduled ticks are processed.
		if (level.isClientSide())
			return;

		// After a piston move, a tick one tick later finds the state at rest and looks for a
		// piston piece facing into it.
		if (movedByPiston)
			level.scheduleTick(pos, this, 1);

		if (state.getValue(SLIP) || state.getValue(GRAVITY))
			level.scheduleTick(pos, this, MOVE_TICK_DELAY);
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos,
			Block neighborBlock, Orientation orientation, boolean movedByPiston) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);

		if (level.isClientSide())
			return;

		// A moving block only reschedules its step on neighbour updates; a resting one checks at
		// once whether a piston is pushing it.
		if (state.getValue(SLIP) || state.getValue(GRAVITY)) {
			level.scheduleTick(pos, this, MOVE_TICK_DELAY);
			return;
		}

		if (level instanceof ServerLevel serverLevel)
			tryStartMovingFromPiston(serverLevel, pos, state);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// SLIP is tested first, so a state with both flags set slides rather than falls.
		if (state.getValue(SLIP)) {
			tickSlide(level, pos, state);
			return;
		}

		if (state.getValue(GRAVITY)) {
			tickFakeGravity(level, pos, state);
			return;
		}

		// Not moving yet: check whether an adjacent piston is pushing this block
		tryStartMovingFromPiston(level, pos, state);
	}

	/**
	 * For each push direction d, the piston piece must sit on the side opposite d and face d. For
	 * example, a piston head west of the block facing east gives d = EAST and starts an eastward
	 * slide, while one below facing up gives UP and swaps in the gravity block. Returns true once
	 * movement starts; returns false for other blocks, for states already moving, or when no
	 * piston piece matches.
	 */
	private static boolean tryStartMovingFromPiston(ServerLevel level, BlockPos pos, BlockState state) {
		// Guards the getValue calls below, which need this class's properties.
		if (!(state.getBlock() instanceof SparkSandBlock))
			return false;

		if (state.getValue(SLIP) || state.getValue(GRAVITY))
			return false;

		for (Direction pushDirection : Direction.values()) {
			BlockPos pistonHeadPos = pos.relative(pushDirection.getOpposite());
			BlockState pistonHeadState = level.getBlockState(pistonHeadPos);

			if (pistonHeadState.getBlock() != Blocks.PISTON_HEAD
					&& pistonHeadState.getBlock() != Blocks.MOVING_PISTON) {
				continue;
			}

			// Null when the piece has no facing property, which never equals pushDirection, so
			// that side is skipped.
			Direction pistonFacing = getDirectionFromBlockState(pistonHeadState);
			if (pistonFacing == pushDirection) {
				if (pushDirection == Direction.UP || pushDirection == Direction.DOWN)
					startFakeGravity(level, pos, state);
				else
					startSliding(level, pos, state, pushDirection);
				return true;
			}
		}

		return false;
	}

	private static void startSliding(ServerLevel level, BlockPos pos, BlockState state, Direction direction) {
		// Vertical directions go to startFakeGravity, so callers may pass any direction.
		if (direction == Direction.UP || direction == Direction.DOWN) {
			startFakeGravity(level, pos, state);
			return;
		}

		BlockState movingState = state.setValue(SLIP, true).setValue(GRAVITY, false);

		SLIDE_DIRECTIONS.put(pos.immutable(), direction);
		// Flag 3 both notifies neighbours and sends the change to clients.
		level.setBlock(pos, movingState, 3);
		level.scheduleTick(pos, movingState.getBlock(), MOVE_TICK_DELAY);
	}

	/**
	 * Replaces this block with the separate gravity block rather than setting GRAVITY, first
	 * dropping any slide entry so no direction lingers at this position.
	 */
	private static void startFakeGravity(ServerLevel level, BlockPos pos, BlockState state) {
		clearSlideDirection(pos);

		BlockState sandState = CosmicdecorModBlocks.GRAVITY_SPARK_SAND.get().defaultBlockState();

		// The hasProperty guard keeps setValue from throwing if the gravity block's state lacks
		// SLIP.
		if (sandState.hasProperty(GravitySparkSandBlock.SLIP))
			sandState = sandState.setValue(GravitySparkSandBlock.SLIP, false);

		level.setBlock(pos, sandState, 3);
	}

	/**
	 * A slide step stops the block if the direction is missing or vertical, or if the next cell is
	 * not air.
	 */
	private static void tickSlide(ServerLevel level, BlockPos pos, BlockState state) {
		Direction direction = getSlideDirection(pos);

		if (direction == null || direction == Direction.UP || direction == Direction.DOWN) {
			stopMoving(level, pos, state);
			return;
		}

		BlockPos nextPos = pos.relative(direction);

		if (!canMoveInto(level, nextPos)) {
			stopMoving(level, pos, state);
			return;
		}

		// When only entities block the next cell, the block keeps SLIP and retries after the delay
		// instead of stopping.
		if (!pushEntitiesForwardAndCheckClear(level, nextPos, direction)) {
			level.scheduleTick(pos, state.getBlock(), MOVE_TICK_DELAY);
			return;
		}

		BlockState movingState = state.setValue(SLIP, true).setValue(GRAVITY, false);

		// Removing first and then placing at nextPos moves the block without leaving a copy; the
		// map entry moves afterwards so the next tick finds it.
		level.removeBlock(pos, false);
		level.setBlock(nextPos, movingState, 3);
		moveSlideDirection(pos, nextPos, direction);

		level.scheduleTick(nextPos, movingState.getBlock(), MOVE_TICK_DELAY);
	}

	/**
	 * With a piston piece right below, the block jumps two cells down if that cell is air and
	 * otherwise waits. In all other cases it drops one cell into air or comes to rest. Example: a
	 * block at y 64 above a piston head at y 63 lands at y 62 when that cell is empty.
	 */
	private static void tickFakeGravity(ServerLevel level, BlockPos pos, BlockState state) {
		BlockPos below = pos.below();
		BlockState belowState = level.getBlockState(below);

		BlockState fallingState = state.setValue(SLIP, false).setValue(GRAVITY, true);

		clearSlideDirection(pos);

		if (isTemporaryPistonBlock(belowState)) {
			BlockPos belowPiston = below.below();

			if (canMoveInto(level, belowPiston)) {
				level.removeBlock(pos, false);
				level.setBlock(belowPiston, fallingState, 3);
				level.scheduleTick(belowPiston, fallingState.getBlock(), MOVE_TICK_DELAY);
			} else {
				level.scheduleTick(pos, state.getBlock(), MOVE_TICK_DELAY);
			}

			return;
		}

		if (canMoveInto(level, below)) {
			level.removeBlock(pos, false);
			level.setBlock(below, fallingState, 3);
			level.scheduleTick(below, fallingState.getBlock(), MOVE_TICK_DELAY);
		} else {
			stopMoving(level, pos, state);
		}
	}

	/**
	 * Clears the direction entry and both flags, leaving the block where it is; the instanceof
	 * check avoids setting properties on a block that lacks them.
	 */
	private static void stopMoving(ServerLevel level, BlockPos pos, BlockState state) {
		clearSlideDirection(pos);

		if (state.getBlock() instanceof SparkSandBlock) {
			BlockState stoppedState = state.setValue(SLIP, false).setValue(GRAVITY, false);
			level.setBlock(pos, stoppedState, 3);
		}
	}

	/**
	 * isEmptyBlock is true only for air, so fluids and replaceable plants also halt movement.
	 */
	private static boolean canMoveInto(Level level, BlockPos pos) {
		return level.isEmptyBlock(pos);
	}

	private static boolean isTemporaryPistonBlock(BlockState state) {
		return state.getBlock() == Blocks.PISTON_HEAD
				|| state.getBlock() == Blocks.MOVING_PISTON;
	}

	/*
	 * Pushes entities in the target cell one block along the slide direction.
	 * Returns true once no live entity is left in the cell.
	 */
	private static boolean pushEntitiesForwardAndCheckClear(ServerLevel level, BlockPos targetPos,
			Direction direction) {
		AABB targetBox = new AABB(targetPos);
		List<Entity> entities = level.getEntities(null, targetBox);

		if (entities.isEmpty())
			return true;

		// Horizontal unit step along the slide; for EAST this is (1, 0, 0), one full block.
		Vec3 pushVector = new Vec3(direction.getStepX(), 0.0D, direction.getStepZ());

		for (Entity entity : entities) {
			if (entity.isRemoved())
				continue;

			// move applies block collision, so an entity against a wall can stay in the cell and
			// make the step wait.
			entity.move(MoverType.PISTON, pushVector);
		}

		List<Entity> remainingEntities = level.getEntities(null, targetBox);

		for (Entity entity : remainingEntities) {
			if (!entity.isRemoved())
				return false;
		}

		return true;
	}

	private static Direction getSlideDirection(BlockPos pos) {
		return SLIDE_DIRECTIONS.get(pos.immutable());
	}

	private static void clearSlideDirection(BlockPos pos) {
		SLIDE_DIRECTIONS.remove(pos.immutable());
	}

	private static void moveSlideDirection(BlockPos oldPos, BlockPos newPos, Direction direction) {
		SLIDE_DIRECTIONS.remove(oldPos.immutable());
		SLIDE_DIRECTIONS.put(newPos.immutable(), direction);
	}

	/**
	 * Finds facing by name so one lookup serves both piston head and moving piston states; returns
	 * null without a Direction-valued facing.
	 */
	private static Direction getDirectionFromBlockState(BlockState blockState) {
		Property<?> property = getPropertyByName(blockState, "facing");

		if (property instanceof EnumProperty enumProperty && enumProperty.getValueClass() == Direction.class)
			return (Direction) blockState.getValue(enumProperty);

		return null;
	}

	/**
	 * Linear search over the state's properties; returns null when none has the name.
	 */
	private static Property<?> getPropertyByName(BlockState state, String name) {
		for (Property<?> property : state.getProperties()) {
			if (property.getName().equals(name))
				return property;
		}

		return null;
	}
}
