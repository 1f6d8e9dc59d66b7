/*
 * Tests the nykari: by day it hovers and stays solid; at night in a forest it turns translucent
 * and hunts the player, and on the client it draws its glow in place of its body. forest builds a
 * separate ServerLevel keyed to the forest biome with a stone floor, and the tests tick that level
 * directly; the part run outside a forest uses the server overworld and TestGame.tick. translucent
 * asks the transparency procedure about the nykari at its current position.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.procedures.NykariIsEntityModelTransparentProcedure;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

class NykariTest {
	/** A level whose ground is forest, with a stone floor at y 0. */
	static ServerLevel forest(MinecraftServer server) {
		// The level is built with the forest biome key so the nykari's biome checks see forest.
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD, server.overworld().dimensionType(), ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("forest")));
		DeagleTest.floor(level, -8, -8, 16);
		return level;
	}

	static void tick(ServerLevel level, int ticks) {
		// Ticks only this one level, without going through the server tick.
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	static boolean translucent(NykariEntity nykari) {
		return NykariIsEntityModelTransparentProcedure.execute(nykari.level(), nykari.getX(), nykari.getY(), nykari.getZ(), nykari);
	}

	@Test
	void byDayANykariHoversOverTheGroundAndStaysSolid() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = forest(server);
		// Time 1000 is day and 18000 is night; the tests pick one or the other.
		level.setDayTime(1000);
		// Column x = 0 is a 10-block pillar; the nykari floats over column x = -1 beside it.
		for (int y = 1; y < 10; y++)
			level.setBlock(new BlockPos(0, y, 0), Blocks.STONE.defaultBlockState(), 3);
		NykariEntity nykari = CosmicdecorModEntities.NYKARI.get().spawn(level, new BlockPos(-1, 1, 0), EntitySpawnReason.NATURAL);
		// The "translucent" key must already be set when the nykari spawns, before any tick.
		assertTrue(nykari.getPersistentData().contains("translucent"));
		assertFalse(translucent(nykari));
		tick(level, 80);
		// The floor top is at y 1, so this is the height above its own ground; hovering over the
		// pillar top at y 10 would give a far larger value.
		double above = nykari.getY() - 1;
		assertTrue(above > 1.0 && above < 3.5, "hovers 1.5 to 2.5 over its own ground, not the pillar's: " + above);
		assertFalse(translucent(nykari));
		assertEquals(null, nykari.getTarget());
	}

	@Test
	void atNightInAForestANykariTurnsTranslucentAndHuntsThePlayer() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = forest(server);
		level.setDayTime(18000);
		NykariEntity nykari = CosmicdecorModEntities.NYKARI.get().spawn(level, new BlockPos(0, 2, 0), EntitySpawnReason.NATURAL);
		ServerPlayer player = TestGame.player(level, 5.5, 1, 0.5);
		tick(level, 1);
		assertTrue(translucent(nykari));
		// One tick must be enough to lock onto a player 5 blocks away.
		assertEquals(player, nykari.getTarget());
		tick(level, 40);
		assertTrue(player.getHealth() < player.getMaxHealth(), "it reaches and bites the player");

		ServerLevel plains = server.overworld();
		plains.setDayTime(18000);
		// The overworld, named plains here, is not a forest, so at the same time of night the
		// nykari must stay opaque and leave the player alone.
		NykariEntity outside = CosmicdecorModEntities.NYKARI.get().spawn(plains, new BlockPos(0, 2, 0), EntitySpawnReason.NATURAL);
		TestGame.player(plains, 5.5, 1, 0.5);
		TestGame.tick(server, 5);
		assertFalse(translucent(outside));
		assertEquals(null, outside.getTarget(), "only forests make it hostile");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	void onTheClientANykariIsDrawnTranslucentOnlyAtNightInAForest() {
		ServerLevel server = TestGame.start().overworld();
		// Overriding generatorBiome makes the client-side biome check see forest at any position.
		ClientLevel level = new ClientLevel(Level.OVERWORLD, server.dimensionType(), server.registryAccess()) {
			@Override
			protected Holder<Biome> generatorBiome() {
				return registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("forest")));
			}
		};
		ClientLevel plains = new ClientLevel(Level.OVERWORLD, server.dimensionType(), server.registryAccess());
		RenderType body = RenderType.entityCutoutNoCull(ResourceLocation.parse("cosmicdecor:textures/entities/nykari.png"));
		RenderType glow = RenderType.eyes(ResourceLocation.parse("cosmicdecor:textures/entities/nykari_glow.png"));
		// Each row holds a level, a time of day and whether the nykari should be translucent; for
		// example, {plains, 18000, false} expects it opaque.
		for (Object[] sky : new Object[][] { { level, 18000L, true }, { level, 1000L, false }, { plains, 18000L, false } }) {
			ClientLevel client = (ClientLevel) sky[0];
			client.setDayTime((Long) sky[1]);
			NykariEntity nykari = CosmicdecorModEntities.NYKARI.get().create(client, EntitySpawnReason.MOB_SUMMONED);
			EntityRenderer renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(nykari);
			MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
			renderer.render(renderer.createRenderState(nykari, 0.0F), new PoseStack(), buffers, 15728880);
			// When translucent, the cutout body stays empty and the glow is drawn; when opaque,
			// the reverse.
			assertEquals(sky[2], buffers.vertices(body).isEmpty(), "body hidden at " + sky[1]);
			assertEquals(sky[2], !buffers.vertices(glow).isEmpty(), "glow drawn at " + sky[1]);
		}
	}
}
