// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.nbt;

/** An int inside a list tag (compound tags keep their ints as plain values). */
public record IntTag(int value) implements Tag {
	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}

	@Override
	public IntTag copy() {
		return this;
	}
}
