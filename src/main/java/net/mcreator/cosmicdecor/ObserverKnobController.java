/*
 * Lets a player sneak-right-click a vanilla observer with the main hand to tune it, and then, on
 * every server tick, watches the block two spaces in front of each tuned observer and fires extra
 * redstone pulses when that block changes. Tunings are kept in a static map keyed first by
 * dimension and then by position, so the click handler and the tick handler share it. A pulse sets
 * POWERED, schedules the observer's own tick to clear it, and notifies the block behind the
 * observer. Each tuned observer moves through three phases: a settle countdown, a queue of pulses
 * spaced by a delay, and change detection.
 */
package net.mcreator.cosmicdecor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.redstone.ExperimentalRedstoneUtils;
import net.minecraft.world.level.redstone.Orientation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public class ObserverKnobController {
	/**
	 * Sentinel for "no baseline yet": the first detection pass only stores the fingerprint and
	 * never pulses.
	 */
	private static final int UNSET = Integer.MIN_VALUE;
	/**
	 * Entries are removed when their observer is reset or the block stops being an observer, and a
	 * dimension's inner map is dropped once it is empty.
	 */
	private static final Map<ResourceKey<Level>, Map<BlockPos, Tuning>> TUNED_OBSERVERS = new HashMap<>();

	/**
	 * The mode runs from 1 to 3. The three counters each count down once per tick, and
	 * tickTunedObserver gives them priority in the order settleTicks, then pulseDelayTicks and
	 * queuedPulses, then detection.
	 */
	private static class Tuning {
		int mode;
		int lastFingerprint = UNSET;
		int queuedPulses = 0;
		int pulseDelayTicks = 0;
		int settleTicks = 0;
	}

	@SubscribeEvent
	public static void onRightClickObserver(PlayerInteractEvent.RightClickBlock event) {
		// The event fires once for each hand, so filtering to the main hand means one click
		// advances the mode only once.
		if (event.getHand() != InteractionHand.MAIN_HAND) {
			return;
		}

		Level level = event.getLevel();
		BlockPos pos = event.getPos();
		BlockState state = level.getBlockState(pos);
		Player player = event.getEntity();

		if (!state.is(Blocks.OBSERVER)) {
			return;
		}

		if (!player.isShiftKeyDown()) {
			return;
		}

		// The event is cancelled on both client and server so the observer is not used normally,
		// but the tuning itself changes only on the server.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);

		if (level.isClientSide()) {
			return;
		}

		if (level instanceof ServerLevel serverLevel) {
			ResourceKey<Level> dimension = serverLevel.dimension();
			Map<BlockPos, Tuning> map = TUNED_OBSERVERS.computeIfAbsent(dimension, key -> new HashMap<>());
			// The event position may be a mutable BlockPos, so an immutable copy is used as the
			// map key.
			BlockPos cleanPos = pos.immutable();

			Tuning oldTuning = map.get(cleanPos);
			int oldMode = oldTuning == null ? 0 : oldTuning.mode;
			// The mode cycles 0→1→2→3→0, and reaching 0 deletes the entry.
			int nextMode = oldMode + 1;

			if (nextMode > 3) {
				nextMode = 0;
			}

			if (nextMode == 0) {
				map.remove(cleanPos);

				if (map.isEmpty()) {
					TUNED_OBSERVERS.remove(dimension);
				}
			} else {
				Tuning tuning = new Tuning();
				tuning.mode = nextMode;
				// The watched block is captured as the baseline right away, so whatever is already
				// there does not count as a change.
				tuning.lastFingerprint = watchedFingerprint(serverLevel, pos, state);
				tuning.queuedPulses = 0;
				tuning.pulseDelayTicks = 0;
				tuning.settleTicks = 0;

				map.put(cleanPos, tuning);
			}

			serverLevel.sendParticles(ParticleTypes.POOF, pos.getX() + 0.5D, pos.getY() + 0.65D, pos.getZ() + 0.5D, 14, 0.25D, 0.25D, 0.25D, 0.02D);

			BlockPos watchedPos = watchedPos(pos, state);
			BlockState watchedState = serverLevel.getBlockState(watchedPos);

			player.displayClientMessage(Component.literal("Observer knob: " + modeName(nextMode) + " | watching " + watchedState.getBlock().getName().getString() + " at "
					+ watchedPos.getX() + " " + watchedPos.getY() + " " + watchedPos.getZ()), true);
		}
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Explicit iterators allow tunings and dimensions to be removed while looping.
		Iterator<Map.Entry<ResourceKey<Level>, Map<BlockPos, Tuning>>> dimensionIterator = TUNED_OBSERVERS.entrySet().iterator();

		while (dimensionIterator.hasNext()) {
			Map.Entry<ResourceKey<Level>, Map<BlockPos, Tuning>> dimensionEntry = dimensionIterator.next();
			ServerLevel level = event.getServer().getLevel(dimensionEntry.getKey());

			// If the dimension is not currently available, its tunings are kept untouched.
			if (level == null) {
				continue;
			}

			Map<BlockPos, Tuning> observers = dimensionEntry.getValue();
			Iterator<Map.Entry<BlockPos, Tuning>> observerIterator = observers.entrySet().iterator();

			while (observerIterator.hasNext()) {
				Map.Entry<BlockPos, Tuning> observerEntry = observerIterator.next();
				BlockPos pos = observerEntry.getKey();
				Tuning tuning = observerEntry.getValue();

				// Tunings in unloaded chunks are skipped but kept, so they resume once the chunk
				// loads.
				if (!level.isLoaded(pos)) {
					continue;
				}

				BlockState state = level.getBlockState(pos);

				if (!state.is(Blocks.OBSERVER)) {
					observerIterator.remove();
					continue;
				}

				tickTunedObserver(level, pos, state, tuning);
			}

			if (observers.isEmpty()) {
				dimensionIterator.remove();
			}
		}
	}

	/**
	 * Worked example for mode 2: a change at tick T fires pulse 1 at once and leaves 1 pulse
	 * queued with a delay of 4. Ticks T+1 to T+4 count the delay down to 0, and T+5 fires pulse 2,
	 * which sets settle to 4. Ticks T+6 to T+9 only refresh the fingerprint, and detection resumes
	 * at T+10.
	 */
	private static void tickTunedObserver(ServerLevel level, BlockPos pos, BlockState state, Tuning tuning) {
		boolean observerPowered = state.getValue(ObserverBlock.POWERED);

		if (tuning.settleTicks > 0) {
			tuning.settleTicks--;
			// During settling, any changes are absorbed into the baseline instead of queueing new
			// pulses.
			tuning.lastFingerprint = watchedFingerprint(level, pos, state);
			return;
		}

		if (tuning.queuedPulses > 0) {
			if (tuning.pulseDelayTicks > 0) {
				tuning.pulseDelayTicks--;
				return;
			}

			// While the observer is still powered, the delay is already 0, so the pulse is simply
			// retried on the next tick.
			if (!observerPowered) {
				fireExtraPulse(level, pos, state, tuning);
			}

			return;
		}

		if (observerPowered) {
			return;
		}

		int fingerprint = watchedFingerprint(level, pos, state);

		if (tuning.lastFingerprint == UNSET) {
			tuning.lastFingerprint = fingerprint;
			return;
		}

		if (tuning.lastFingerprint != fingerprint) {
			tuning.lastFingerprint = fingerprint;
			tuning.queuedPulses = pulsesForMode(tuning.mode);

			if (tuning.queuedPulses > 0) {
				fireExtraPulse(level, pos, state, tuning);
			}
		}
	}

	private static void fireExtraPulse(ServerLevel level, BlockPos pos, BlockState state, Tuning tuning) {
		if (!state.is(Blocks.OBSERVER)) {
			return;
		}

		if (state.getValue(ObserverBlock.POWERED)) {
			return;
		}

		if (tuning.queuedPulses <= 0) {
			return;
		}

		tuning.queuedPulses--;

		BlockState poweredState = state.setValue(ObserverBlock.POWERED, true);

		// Flag 2 only syncs the new state to clients without any neighbour updates. The scheduled
		// vanilla observer tick two ticks later sees POWERED and turns it back off.
		level.setBlock(pos, poweredState, 2);
		level.scheduleTick(pos, Blocks.OBSERVER, 2);
		notifyVanillaOutput(level, pos, poweredState);

		if (tuning.queuedPulses > 0) {
			tuning.pulseDelayTicks = 4;
		} else {
			// Mode 3 settles for only 1 tick after its pulse, while the other modes settle for 4.
			tuning.settleTicks = tuning.mode == 3 ? 1 : 4;
		}
	}

	private static void notifyVanillaOutput(ServerLevel level, BlockPos pos, BlockState state) {
		Direction facing = state.getValue(ObserverBlock.FACING);
		// Observers emit from their back face. The block behind is notified, and then its
		// neighbours are notified except the observer itself, which is the neighbour in the FACING
		// direction from outputPos.
		Direction outputDirection = facing.getOpposite();
		BlockPos outputPos = pos.relative(outputDirection);

		Orientation orientation = ExperimentalRedstoneUtils.initialOrientation(level, outputDirection, null);

		level.neighborChanged(outputPos, state.getBlock(), orientation);
		level.updateNeighborsAtExceptFromFacing(outputPos, state.getBlock(), facing, orientation);
	}

	private static BlockPos watchedPos(BlockPos observerPos, BlockState observerState) {
		Direction facing = observerState.getValue(ObserverBlock.FACING);
		// This is two blocks along FACING, one block beyond the block a vanilla observer watches.
		return observerPos.relative(facing, 2);
	}

	private static int watchedFingerprint(ServerLevel level, BlockPos observerPos, BlockState observerState) {
		BlockPos watchedPos = watchedPos(observerPos, observerState);
		BlockState watchedState = level.getBlockState(watchedPos);

		// A state's string form includes its block and property values, so a change to either one
		// changes the hash.
		return watchedState.toString().hashCode();
	}

	/**
	 * Mode 0 and any unknown mode give 0 pulses, so a change is recorded but nothing fires.
	 */
	private static int pulsesForMode(int mode) {
		return switch (mode) {
		case 1 -> 1;
		case 2 -> 2;
		case 3 -> 1;
		default -> 0;
		};
	}

	private static String modeName(int mode) {
		return switch (mode) {
		case 1 -> "one / 1 pulse per far job";
		case 2 -> "two / 2 pulses per far job";
		case 3 -> "three / unlimited far detection";
		default -> "four / reset";
		};
	}
}
