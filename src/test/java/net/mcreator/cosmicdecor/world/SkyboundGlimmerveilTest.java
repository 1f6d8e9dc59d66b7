package net.mcreator.cosmicdecor.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.LevelChunk;

class SkyboundGlimmerveilTest {
	static final ResourceKey<Level> GLIMMERVEIL = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"));

	@Test
	void loadingAGlimmerveilChunkPaintsItsHighLayer() {
		ServerLevel level = TestGame.start().getLevel(GLIMMERVEIL);
		assertEquals(703, level.getMaxY());
		LevelChunk chunk = level.getChunk(3, -2);
		assertTrue(chunk.isUnsaved());
		Set<Holder<Biome>> painted = new HashSet<>();
		for (int y = 500; y <= 703; y += 4)
			painted.add(level.getBiome(new BlockPos(50, y, -20)));
		assertTrue(painted.size() > 1, "patches get different biomes");
		assertTrue(level.getBiome(new BlockPos(50, 499, -20)).is(Biomes.PLAINS));
	}
}
