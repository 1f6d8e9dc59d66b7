// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** A block position in one dimension. */
public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
	public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) {
		return new GlobalPos(dimension, pos);
	}
}
