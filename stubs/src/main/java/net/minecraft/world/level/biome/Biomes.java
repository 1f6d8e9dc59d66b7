// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
	/**
	 * Only these three biomes get constants here, while the game's Biomes declares a key for every
	 * built-in biome; the others exist only as registry entries that bootstrap adds.
	 */
	public static final ResourceKey<Biome> PLAINS = key("plains");
	public static final ResourceKey<Biome> NETHER_WASTES = key("nether_wastes");
	public static final ResourceKey<Biome> THE_END = key("the_end");
	/** The game's other biomes that the mod's code and data name. */
	private static final String[] OTHERS = { "forest", "flower_forest", "birch_forest", "old_growth_birch_forest", "dark_forest", "windswept_forest", "cherry_grove", "meadow", "jungle", "savanna", "badlands",
			"wooded_badlands", "swamp", "mangrove_swamp", "taiga", "old_growth_pine_taiga", "old_growth_spruce_taiga", "snowy_plains", "snowy_taiga", "grove", "frozen_peaks", "jagged_peaks", "ice_spikes",
			"mushroom_fields", "warped_forest", "the_void" };

	private Biomes() {
	}

	private static ResourceKey<Biome> key(String id) {
		return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id));
	}

	/** Fills the server's biome registry, as the game's built-in data does. */
	public static void bootstrap(Registry<Biome> registry) {
		for (ResourceKey<Biome> key : java.util.List.of(PLAINS, NETHER_WASTES, THE_END))
			registry.register(key, new Biome());
		for (String id : OTHERS)
			registry.register(key(id), new Biome());
	}
}
