// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

/** An event about a chunk of a level. */
public abstract class ChunkEvent<T extends ChunkAccess> extends LevelEvent {
	private final T chunk;

	public ChunkEvent(T chunk, LevelAccessor level) {
		super(level);
		this.chunk = chunk;
	}

	public T getChunk() {
		return chunk;
	}

	/** Posted on the game bus when a chunk is loaded into a level; newChunk when it was just generated. */
	public static class Load extends ChunkEvent<LevelChunk> {
		private final boolean newChunk;

		public Load(LevelChunk chunk, boolean newChunk) {
			super(chunk, chunk.getLevel());
			this.newChunk = newChunk;
		}

		public boolean isNewChunk() {
			return newChunk;
		}
	}
}
