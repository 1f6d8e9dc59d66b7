// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.chunk;

/** A section's 4x4x4 biome cells, kept as a plain array (the game packs them with a palette). */
public class PalettedContainer<T> {
	private final Object[] values = new Object[64];

	public PalettedContainer(T initial) {
		java.util.Arrays.fill(values, initial);
	}

	private static int index(int x, int y, int z) {
		return (y << 2 | z) << 2 | x;
	}

	@SuppressWarnings("unchecked")
	public T get(int x, int y, int z) {
		return (T) values[index(x, y, z)];
	}

	public void set(int x, int y, int z, T value) {
		values[index(x, y, z)] = value;
	}
}
