/*
 * Checks that the mod's world features place only where their condition holds. place looks up a
 * feature under the cosmicdecor namespace and places it with a fresh random source and the given
 * config. The gated features fail in the overworld and leave air there, but succeed in the
 * glimmerveil level. The petrify feature fails in the overworld and succeeds in the nether. A
 * count of the namespace's registered features ensures no feature is added without a check here.
 */
package net.mcreator.cosmicdecor.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.SimpleBlockFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

class FeaturesTest {
	@SuppressWarnings("unchecked")
	private static <FC> boolean place(String id, ServerLevel level, BlockPos pos, FC config) {
		// The cast is unchecked, so a config of the wrong type for the feature shows up only as a
		// failure during placement.
		Feature<FC> feature = (Feature<FC>) BuiltInRegistries.FEATURE.getValue(ResourceLocation.fromNamespaceAndPath("cosmicdecor", id));
		return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(), pos, config));
	}

	@Test
	void featuresPlaceOnlyWhereTheirConditionHolds() {
		MinecraftServer server = TestGame.start();
		ServerLevel glimmerveil = server.getLevel(SkyboundGlimmerveilTest.GLIMMERVEIL);
		SimpleBlockConfiguration stone = new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.STONE));
		// The selector has no weighted entries, only a default that places stone, so any placement
		// that succeeds shows as stone at the position.
		RandomFeatureConfiguration selector = new RandomFeatureConfiguration(List.of(),
				Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(new SimpleBlockFeature(SimpleBlockConfiguration.CODEC), stone)))));
		List<String> gated = List.of("customtop", "customtop_1", "customtop_2", "customtop_3", "customtop_4", "customtop_5", "landmass", "landmasssurface");
		// The namespace must hold exactly these eight gated features plus petrify, nine in all.
		assertEquals(gated.size() + 1, BuiltInRegistries.FEATURE.keySet().stream().filter(id -> id.getNamespace().equals("cosmicdecor")).count());
		for (int i = 0; i < gated.size(); i++) {
			// Each feature gets its own x, so a stone left by one feature cannot make the next one
			// look successful.
			BlockPos pos = new BlockPos(i, 100, 0);
			assertFalse(place(gated.get(i), server.overworld(), pos, selector), gated.get(i));
			// A failed placement must also leave the block empty, not just return false.
			assertTrue(server.overworld().isEmptyBlock(pos));
			assertTrue(place(gated.get(i), glimmerveil, pos, selector), gated.get(i));
			assertTrue(glimmerveil.getBlockState(pos).is(Blocks.STONE));
		}
		BlockPos pos = new BlockPos(0, 100, 0);
		// In the overworld petrify is placed one block higher, so the nether check below reads a
		// block petrify did not touch in the overworld.
		assertFalse(place("petrify", server.overworld(), pos.above(), stone));
		assertTrue(place("petrify", server.getLevel(Level.NETHER), pos, stone));
		assertTrue(server.getLevel(Level.NETHER).getBlockState(pos).is(Blocks.STONE));
	}
}
