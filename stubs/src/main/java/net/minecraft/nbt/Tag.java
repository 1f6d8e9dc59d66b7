// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.nbt;

public interface Tag {
	Tag copy();
}
