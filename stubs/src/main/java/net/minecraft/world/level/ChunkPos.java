// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** A chunk's column: 16 by 16 blocks. */
public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.getX() >> 4, pos.getZ() >> 4);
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

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos p && p.x == x && p.z == z;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(toLong());
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
