/*
 * Tests the shadow skinner in three ways. A skinner ambushes a survival player riding a napella
 * boat. A sound clock kept in the world variables is mirrored to the client. A living skinner
 * close to the client player turns the fog pink. ambience() counts played ambient sounds for the
 * first two tests. Tests that touch Minecraft install a client level and player and null both in
 * finally.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.network.CosmicdecorModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class ShadowSkinnerTest {
	/**
	 * Counts the level's recorded sounds whose id path is shadowskinner.entity.ambient. Entries
	 * with no sound are skipped, and the namespace is not checked.
	 */
	static long ambience(ServerLevel level) {
		return level.playedSounds().stream().filter(s -> s.sound() != null && s.sound().location().getPath().equals("shadowskinner.entity.ambient")).count();
	}

	@Test
	void aSkinnerAmbushesARidingSurvivalPlayer() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// One floor is laid under the rider at the origin and one near the creative player at
		// x=200. The players are 200 blocks apart, so their 40-block search boxes never overlap.
		DeagleTest.floor(level, -4, -4, 8);
		DeagleTest.floor(level, 196, -4, 8);
		// The creative player is a control: it rides the same kind of boat and must draw no
		// skinner.
		ServerPlayer creative = TestGame.player(level, 200.5, 1, 0.5);
		creative.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
		creative.startRiding(CosmicdecorModEntities.NAPELLA_BOAT.get().spawn(level, new BlockPos(200, 1, 0), EntitySpawnReason.SPAWN_ITEM_USE));
		// The walker stands 100 blocks away on foot and is the second control.
		ServerPlayer walker = TestGame.player(level, 0.5, 1, 100.5);
		ServerPlayer rider = TestGame.player(level, 0.5, 1, 0.5);
		Boat boat = CosmicdecorModEntities.NAPELLA_BOAT.get().spawn(level, new BlockPos(0, 1, 0), EntitySpawnReason.SPAWN_ITEM_USE);
		rider.startRiding(boat);
		// A 25% chance each tick: 60 ticks without one are all but impossible.
		for (int i = 0; i < 60 && level.getEntitiesOfClass(ShadowSkinnerEntity.class, rider.getBoundingBox().inflate(40), e -> true).isEmpty(); i++)
			TestGame.tick(server, 1);
		// The skinner must be within 3 blocks of the rider's box, that is right beside it, not
		// merely inside the 40-block search.
		assertTrue(level.getEntitiesOfClass(ShadowSkinnerEntity.class, rider.getBoundingBox().inflate(3), e -> true).size() == 1, "beside the rider");
		// At the per-tick chance, twenty more ticks would very likely add a skinner. A count of
		// exactly 1 afterwards therefore tests the rule that blocks new spawns while one is near.
		TestGame.tick(server, 20);
		assertEquals(1, level.getEntitiesOfClass(ShadowSkinnerEntity.class, rider.getBoundingBox().inflate(40), e -> true).size(), "one skinner, and none while one is near");
		assertTrue(level.getEntitiesOfClass(ShadowSkinnerEntity.class, creative.getBoundingBox().inflate(40), e -> true).isEmpty());
		assertTrue(level.getEntitiesOfClass(ShadowSkinnerEntity.class, walker.getBoundingBox().inflate(40), e -> true).isEmpty());
		assertTrue(ambience(level) >= 1);
	}

	@Test
	void theWorldClockDrivesAmbientBurstsAndIsSharedWithTheClient() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		Minecraft minecraft = Minecraft.getInstance();
		try {
			// A client level and local player are installed so the client copy of the world
			// variables can be read below.
			minecraft.level = new ClientLevel(Level.OVERWORLD, level.dimensionType(), server.registryAccess());
			minecraft.player = new LocalPlayer(minecraft.level, "Viewer");
			DeagleTest.floor(level, -4, -4, 8);
			TestGame.player(level, 0.5, 1, 0.5);
			// NoAi keeps the skinner in place while the clock runs.
			CosmicdecorModEntities.SHADOW_SKINNER.get().spawn(level, new BlockPos(0, 1, 0), EntitySpawnReason.MOB_SUMMONED).setNoAi(true);
			TestGame.tick(server, 3);
			CosmicdecorModVariables.WorldVariables vars = CosmicdecorModVariables.WorldVariables.get(level);
			// Three ticks: the first takes the timer from 0 to -4, the second resets it to 400,
			// and the third counts it down to 399.
			assertEquals(399.0, vars.shadow_sound_timer, "0 steps to -4, resets to 400, then counts down");
			// The client copy is expected to read 400, one step behind the server's 399.
			assertEquals(400.0, CosmicdecorModVariables.WorldVariables.get(minecraft.level).shadow_sound_timer, "the client got the value sent this tick");
			// The saved data stays marked dirty after the timer changes.
			assertTrue(vars.isDirty());
			// The baseline keeps sounds from the first three ticks out of the later count.
			long before = ambience(level);
			TestGame.tick(server, 252);
			assertEquals(before + 10, ambience(level), "five sounds on each of the two ticks the clock is inside its window");
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}

	@Test
	void aLivingSkinnerWithinFourBlocksFogsTheViewPink() {
		MinecraftServer server = TestGame.start();
		Minecraft minecraft = Minecraft.getInstance();
		try {
			minecraft.level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
			minecraft.player = new LocalPlayer(minecraft.level, "Viewer");
			minecraft.player.snapTo(0.5, 1, 0.5);
			ShadowSkinnerEntity skinner = CosmicdecorModEntities.SHADOW_SKINNER.get().create(minecraft.level, EntitySpawnReason.LOAD);
			skinner.snapTo(6.5, 1, 0.5);
			minecraft.level.addFreshEntity(skinner);
			// renderLevel at partial tick 0 recomputes fogData and fogColor, which the assertions
			// read.
			minecraft.gameRenderer.renderLevel(0.0F);
			// At 6 blocks the skinner is outside the 4-block range, so the fog end must be farther
			// than the 2.5 used near a skinner.
			assertTrue(minecraft.gameRenderer.fogData.environmentalEnd > 2.5F);
			// At 3 blocks from the viewer at x=0.5, the skinner is inside the range.
			skinner.snapTo(3.5, 1, 0.5);
			minecraft.gameRenderer.renderLevel(0.0F);
			assertEquals(2.5F, minecraft.gameRenderer.fogData.environmentalEnd);
			assertEquals(2.5F, minecraft.gameRenderer.fogData.skyEnd);
			// The Vec3 is built from float literals widened to double. Equality therefore holds
			// only if the fog colour is set from the same float values 1.0, 0.3 and 0.7.
			assertEquals(new Vec3(1.0F, 0.3F, 0.7F), minecraft.gameRenderer.fogColor);
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}
}
