// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/** A chunk loaded in a level. */
public class LevelChunk extends ChunkAccess {
	private final Level level;

	public LevelChunk(Level level, ChunkPos pos, Holder<Biome> biome) {
		super(pos, level, biome);
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}
}
