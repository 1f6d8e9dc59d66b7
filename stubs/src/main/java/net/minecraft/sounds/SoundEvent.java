// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * The game's record also holds an optional fixed range.
 */
public record SoundEvent(ResourceLocation location) {
	public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
		return new SoundEvent(location);
	}
}
