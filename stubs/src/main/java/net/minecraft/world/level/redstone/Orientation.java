// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.redstone;

import net.minecraft.core.Direction;

/** Which way a redstone update travels: its front and its up. */
public record Orientation(Direction front, Direction up) {
}
