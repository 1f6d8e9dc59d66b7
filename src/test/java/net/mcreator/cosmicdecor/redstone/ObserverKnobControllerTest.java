/*
 * Checks the observer knob. Sneak clicks on an observer cycle its mode, and each mode sets how
 * many pulses the observer gives when a block two spaces in front of it changes. sneakClick posts
 * the right-click event and reports whether it was cancelled. pulses counts rising edges of the
 * observer's POWERED state tick by tick. The observer faces north, and the test always changes the
 * block at OBSERVER.north(2).
 */
package net.mcreator.cosmicdecor.redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

class ObserverKnobControllerTest {
	private static final BlockPos OBSERVER = new BlockPos(0, 64, 0);

	private static boolean sneakClick(ServerPlayer player) {
		// A cancelled event means the knob handled the click instead of the normal interaction.
		return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, OBSERVER, new BlockHitResult(OBSERVER.getCenter(), Direction.UP, OBSERVER, false))).isCanceled();
	}

	/** Rising edges of the observer's output over the given ticks. */
	private static int pulses(MinecraftServer server, ServerLevel level, int ticks) {
		int pulses = 0;
		// Starting with false means an output already on at the first tick still counts as one
		// pulse.
		boolean was = false;
		for (int i = 0; i < ticks; i++) {
			TestGame.tick(server, 1);
			// A pulse counts only when the output turns on after being off, so a long signal
			// counts once and two separate signals count twice.
			boolean now = level.getBlockState(OBSERVER).getValue(ObserverBlock.POWERED);
			if (now && !was)
				pulses++;
			was = now;
		}
		return pulses;
	}

	@Test
	void sneakClicksCycleTheModeAndATunedObserverPulsesPerFarChange() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(OBSERVER, Blocks.OBSERVER.defaultBlockState().setValue(ObserverBlock.FACING, Direction.NORTH), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 2.5);
		// The player is kept sneaking for every click that follows.
		player.setShiftKeyDown(true);

		assertTrue(sneakClick(player));
		// The first sneak click sets mode one, one pulse per far change, and the message text is
		// checked against that; the full message is the failure text.
		assertTrue(player.getLastMessage().getString().startsWith("Observer knob: one / 1 pulse per far job | watching "), player.getLastMessage().getString());
		level.setBlock(OBSERVER.north(2), Blocks.STONE.defaultBlockState(), 3);
		assertEquals(1, pulses(server, level, 20));

		sneakClick(player);
		level.setBlock(OBSERVER.north(2), Blocks.DIRT.defaultBlockState(), 3);
		// After the second click the same kind of change gives two pulses in 30 ticks.
		assertEquals(2, pulses(server, level, 30));
		// With no new change the observer stays quiet over 10 more ticks.
		assertEquals(0, pulses(server, level, 10), "no change, no pulse");

		sneakClick(player);
		sneakClick(player);
		// Two more clicks reach mode four, named reset.
		assertTrue(player.getLastMessage().getString().startsWith("Observer knob: four / reset"));
		level.setBlock(OBSERVER.north(2), Blocks.STONE.defaultBlockState(), 3);
		// In reset mode the far change gives no pulse at all.
		assertEquals(0, pulses(server, level, 20));
	}
}
