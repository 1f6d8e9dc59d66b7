// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.redstone;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public final class ExperimentalRedstoneUtils {
	private ExperimentalRedstoneUtils() {
	}

	/** Null, as in the game while the experimental redstone is off, which the stand-in never turns on. */
	public static Orientation initialOrientation(Level level, Direction front, Direction up) {
		return null;
	}
}
