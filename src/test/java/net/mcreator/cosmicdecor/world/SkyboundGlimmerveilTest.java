/*
 * Checks one mod dimension from the server side and from the client side, starting the game each
 * time through TestGame. The first test loads a chunk and samples biomes up one column: it expects
 * more than one biome from y 500 through 703 and plains just below that. The second test draws
 * single frames through renderFrom, which puts a new client level and player on the shared
 * Minecraft singleton. It then compares fog end, fog colour and vertex counts between the
 * overworld and the dimension, and between two viewer heights.
 */
package net.mcreator.cosmicdecor.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

class SkyboundGlimmerveilTest {
	/**
	 * Both tests look up the dimension under this key on the server that TestGame.start() returns.
	 */
	static final ResourceKey<Level> GLIMMERVEIL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"));

	@Test
	void loadingAGlimmerveilChunkPaintsItsHighLayer() {
		ServerLevel level = TestGame.start().getLevel(GLIMMERVEIL);
		// The test expects 703 as the top Y, so the sampling loop below ends on the level's last
		// block row.
		assertEquals(703, level.getMaxY());
		LevelChunk chunk = level.getChunk(3, -2);
		// The test expects the chunk to be flagged unsaved right after loading, which means
		// something changed it since it was last written.
		assertTrue(chunk.isUnsaved());
		Set<Holder<Biome>> painted = new HashSet<>();
		// Steps by 4 blocks (the height of one biome cell) from 500 up to 700, which is 51
		// samples. The Set keeps only distinct holders, so a size above 1 means at least two
		// biomes.
		for (int y = 500; y <= 703; y += 4)
			painted.add(level.getBiome(new BlockPos(50, y, -20)));
		assertTrue(painted.size() > 1, "patches get different biomes");
		// Y 499 sits one block below the sampled band and must still be plains, so the test
		// expects the painted layer to begin at 500.
		assertTrue(level.getBiome(new BlockPos(50, 499, -20)).is(Biomes.PLAINS));
	}

	/** One client frame of the level, seen from the given height. */
	private static void renderFrom(ServerLevel server, double y) {
		Minecraft minecraft = Minecraft.getInstance();
		// Every call replaces the singleton's level and player without restoring them, so whoever
		// calls this must clear them afterwards.
		minecraft.level = new ClientLevel(server.dimension(), server.dimensionType(), server.registryAccess());
		minecraft.player = new LocalPlayer(minecraft.level, "Viewer");
		// The viewer stands at the centre of column 0,0, and its y alone picks which fog case the
		// frame hits.
		minecraft.player.snapTo(0.5, y, 0.5);
		minecraft.gameRenderer.renderLevel(0.0F);
	}

	@Test
	void fogAndSkyChangeOnlyInTheGlimmerveil() {
		MinecraftServer server = TestGame.start();
		Minecraft minecraft = Minecraft.getInstance();
		MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
		RenderType glimmer = RenderType.entityTranslucentEmissive(ResourceLocation.parse("cosmicdecor:textures/block/glimmer_infinity.png"), false);
		try {
			renderFrom(server.overworld(), 100);
			// This is the overworld baseline that the dimension's fog distance is compared
			// against.
			assertEquals(192.0F, minecraft.gameRenderer.fogData.environmentalEnd);
			// Vertices already in the glimmer buffer are counted first, so the check after the
			// dimension's frame measures only what that frame added.
			int drawn = buffers.vertices(glimmer).size();

			renderFrom(server.getLevel(GLIMMERVEIL), 100);
			// With a black input colour at full brightness, the dimension's special effects must
			// give (1, 0.6, 1).
			assertEquals(new Vec3(1.0, 0.6, 1.0), DimensionSpecialEffects.forType(minecraft.level.dimensionType()).getBrightnessDependentFogColor(Vec3.ZERO, 1.0F));
			assertEquals(new Vec3(1.0, 0.3F, 0.7F), minecraft.gameRenderer.fogColor);
			assertEquals(86.0F, minecraft.gameRenderer.fogData.environmentalEnd, 1e-4);
			// 24 is six faces times four corners, meaning exactly one cube drawn by this frame.
			assertEquals(drawn + 24, buffers.vertices(glimmer).size(), "the glimmer cube's six faces");
			assertFalse(buffers.vertices(RenderType.endPortal()).isEmpty());

			renderFrom(server.getLevel(GLIMMERVEIL), 400);
			// The same dimension seen from y 400 must put the fog end at 400 rather than 86, so
			// fog distance depends on the viewer's height.
			assertEquals(400.0F, minecraft.gameRenderer.fogData.environmentalEnd, 1e-4);
		} finally {
			// This runs even when an assertion fails, because Minecraft.getInstance() is one
			// object shared by every test in the JVM.
			minecraft.level = null;
			minecraft.player = null;
		}
	}
}
