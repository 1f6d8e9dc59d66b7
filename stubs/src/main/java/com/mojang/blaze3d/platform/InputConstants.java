// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package com.mojang.blaze3d.platform;

/** The game's key codes. */
public class InputConstants {
	public static final int KEY_V = 86;
}
