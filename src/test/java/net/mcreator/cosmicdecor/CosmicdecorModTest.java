/*
 * Starts a fresh server with the mod loaded before each test, then checks the per-registry entry
 * counts and the behaviour of CosmicdecorMod.queueServerWork. The counts pin the exact number of
 * mod entries, so adding or removing any block, item or other entry means updating them. The queue
 * tests advance the server one tick at a time and record the tick count each task sees.
 */
package net.mcreator.cosmicdecor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

class CosmicdecorModTest {
	private MinecraftServer server;

	@BeforeEach
	void start() {
		server = TestGame.start();
	}

	private static long modEntries(Registry<?> registry) {
		// Counts only ids in the cosmicdecor namespace, so vanilla entries never change the
		// totals.
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("cosmicdecor")).count();
	}

	@Test
	void loadingAttachesAndFillsEveryRegister() {
		assertEquals(203, modEntries(BuiltInRegistries.BLOCK));
		assertEquals(220, modEntries(BuiltInRegistries.ITEM));
		assertEquals(11, modEntries(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(18, modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE));
		assertEquals(6, modEntries(BuiltInRegistries.FLUID));
		assertEquals(3, modEntries(NeoForgeRegistries.FLUID_TYPES));
		assertEquals(9, modEntries(BuiltInRegistries.FEATURE));
		assertEquals(18, modEntries(BuiltInRegistries.SOUND_EVENT));
		assertEquals(1, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
		assertTrue(DefaultAttributes.hasSupplier(CosmicdecorModEntities.HERODEER.get()));
		assertEquals(SpawnPlacementTypes.NO_RESTRICTIONS, SpawnPlacements.getPlacementType(CosmicdecorModEntities.DEAGLE.get()));
		// Confirms KnockoutCooldownTickEvents was picked up as an event-bus subscriber.
		assertTrue(ModLoader.subscribedClasses().contains(KnockoutCooldownTickEvents.class.getName()));
	}

	@Test
	void queuedWorkRunsOnItsTickAndMayQueueMore() {
		List<String> ran = new ArrayList<>();
		// With delay 3 the task runs on tick 3. Its nested task, queued from inside it with delay
		// 2, runs at tick 5, which shows the queue accepts additions while it runs.
		CosmicdecorMod.queueServerWork(3, () -> {
			ran.add("first@" + server.getTickCount());
			CosmicdecorMod.queueServerWork(2, () -> ran.add("second@" + server.getTickCount()));
		});
		TestGame.tick(server, 2);
		// After two ticks nothing has run.
		assertEquals(List.of(), ran);
		TestGame.tick(server, 1);
		assertEquals(List.of("first@3"), ran);
		TestGame.tick(server, 2);
		assertEquals(List.of("first@3", "second@5"), ran);
	}

	@Test
	void workQueuedOffTheServerThreadIsDropped() throws InterruptedException {
		List<String> ran = new ArrayList<>();
		// Queued from another thread, this task is expected to be dropped and never run.
		Thread other = new Thread(() -> CosmicdecorMod.queueServerWork(1, () -> ran.add("off-thread")));
		other.start();
		other.join();
		// Three ticks is past the one-tick delay, so an accepted task would already have run.
		TestGame.tick(server, 3);
		assertEquals(List.of(), ran);
	}
}
