// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/** A 16-block-tall slice of a chunk. It holds the biomes; the stand-in's level keeps the blocks itself. */
public class LevelChunkSection {
	private PalettedContainer<Holder<Biome>> biomes;

	public LevelChunkSection(Holder<Biome> biome) {
		this.biomes = new PalettedContainer<>(biome);
	}

	public Holder<Biome> getNoiseBiome(int x, int y, int z) {
		return biomes.get(x, y, z);
	}
}
