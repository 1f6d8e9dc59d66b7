// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level;

/** A chunk's column: 16 by 16 blocks. */
public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getMinBlockX() {
		return x << 4;
	}

	public int getMinBlockZ() {
		return z << 4;
	}

	public long toLong() {
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}
}
