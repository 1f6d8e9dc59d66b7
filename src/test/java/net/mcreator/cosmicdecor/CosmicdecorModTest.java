package net.mcreator.cosmicdecor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

class CosmicdecorModTest {
	private MinecraftServer server;

	@BeforeEach
	void start() {
		server = TestGame.start();
	}

	private static long modEntries(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("cosmicdecor")).count();
	}

	@Test
	void loadingAttachesAndFillsEveryRegister() {
		assertEquals(18, modEntries(BuiltInRegistries.SOUND_EVENT));
		assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(ResourceLocation.parse("cosmicdecor:noteblock.sound.root.stone")));
		assertTrue(ModLoader.subscribedClasses().contains(KnockoutCooldownTickEvents.class.getName()));
	}

	@Test
	void queuedWorkRunsOnItsTickAndMayQueueMore() {
		List<String> ran = new ArrayList<>();
		CosmicdecorMod.queueServerWork(3, () -> {
			ran.add("first@" + server.getTickCount());
			CosmicdecorMod.queueServerWork(2, () -> ran.add("second@" + server.getTickCount()));
		});
		TestGame.tick(server, 2);
		assertEquals(List.of(), ran);
		TestGame.tick(server, 1);
		assertEquals(List.of("first@3"), ran);
		TestGame.tick(server, 2);
		assertEquals(List.of("first@3", "second@5"), ran);
	}

	@Test
	void workQueuedOffTheServerThreadIsDropped() throws InterruptedException {
		List<String> ran = new ArrayList<>();
		Thread other = new Thread(() -> CosmicdecorMod.queueServerWork(1, () -> ran.add("off-thread")));
		other.start();
		other.join();
		TestGame.tick(server, 3);
		assertEquals(List.of(), ran);
	}
}
