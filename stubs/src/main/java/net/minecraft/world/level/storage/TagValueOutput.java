// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
	private final CompoundTag output;

	private TagValueOutput(CompoundTag output) {
		this.output = output;
	}

	/**
	 * Both arguments are ignored here; the game's version keeps the reporter and uses the lookup
	 * to encode registry references.
	 */
	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider lookup) {
		return new TagValueOutput(new CompoundTag());
	}

	public CompoundTag buildResult() {
		return output;
	}

	public void putBoolean(String key, boolean value) {
		output.putBoolean(key, value);
	}

	public void putInt(String key, int value) {
		output.putInt(key, value);
	}

	public void putLong(String key, long value) {
		output.putLong(key, value);
	}

	public void putFloat(String key, float value) {
		output.putFloat(key, value);
	}

	public void putDouble(String key, double value) {
		output.putDouble(key, value);
	}

	public void putString(String key, String value) {
		output.putString(key, value);
	}

	public void store(String key, CompoundTag value) {
		output.put(key, value);
	}

	public ValueOutput child(String key) {
		CompoundTag child = new CompoundTag();
		output.put(key, child);
		return new TagValueOutput(child);
	}

	public void discard(String key) {
		output.remove(key);
	}
}
