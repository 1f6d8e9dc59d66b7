// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Where an entity or block entity writes its saved data. */
public interface ValueOutput {
	void putBoolean(String key, boolean value);

	void putInt(String key, int value);

	void putLong(String key, long value);

	void putFloat(String key, float value);

	void putDouble(String key, double value);

	void putString(String key, String value);

	/** Stores a whole tag under the key (the game stores values through codecs). */
	void store(String key, CompoundTag value);

	ValueOutput child(String key);

	void discard(String key);
}
