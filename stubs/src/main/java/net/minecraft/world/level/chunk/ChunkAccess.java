// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.biome.Biome;

/** A chunk: its column and one section per 16 blocks of the level's height. */
public abstract class ChunkAccess {
	protected final ChunkPos chunkPos;
	protected final BlockGetter levelHeightAccessor;
	private final LevelChunkSection[] sections;
	private boolean unsaved;

	protected ChunkAccess(ChunkPos pos, BlockGetter height, Holder<Biome> biome) {
		this.chunkPos = pos;
		this.levelHeightAccessor = height;
		this.sections = new LevelChunkSection[height.getHeight() >> 4];
		for (int i = 0; i < sections.length; i++)
			sections[i] = new LevelChunkSection(biome);
	}

	public ChunkPos getPos() {
		return chunkPos;
	}

	public int getSectionsCount() {
		return sections.length;
	}

	public LevelChunkSection getSection(int index) {
		return sections[index];
	}

	public int getSectionYFromSectionIndex(int index) {
		return (levelHeightAccessor.getMinY() >> 4) + index;
	}

	/** The biome of the 4x4x4 cell at these quart (block / 4) coordinates, clamped to the height. */
	public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
		int minQuart = levelHeightAccessor.getMinY() >> 2;
		int y = Math.max(minQuart, Math.min(quartY, minQuart + (sections.length << 2) - 1));
		return sections[(y - minQuart) >> 2].getNoiseBiome(quartX & 3, y & 3, quartZ & 3);
	}

	public void markUnsaved() {
		unsaved = true;
	}

	public boolean isUnsaved() {
		return unsaved;
	}
}
