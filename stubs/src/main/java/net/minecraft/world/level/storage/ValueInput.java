// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/** Where an entity or block entity reads its saved data from. */
public interface ValueInput {
	boolean getBooleanOr(String key, boolean fallback);

	int getIntOr(String key, int fallback);

	long getLongOr(String key, long fallback);

	float getFloatOr(String key, float fallback);

	double getDoubleOr(String key, double fallback);

	String getStringOr(String key, String fallback);

	Optional<String> getString(String key);

	Optional<Integer> getInt(String key);

	/** Reads a whole tag stored under the key (the game reads values through codecs). */
	Optional<CompoundTag> read(String key);

	Optional<ValueInput> child(String key);

	ValueInput childOrEmpty(String key);

	HolderLookup.Provider lookup();
}
