// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

public interface Position {
	double x();

	double y();

	double z();
}
