// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
	private final HolderLookup.Provider lookup;
	private final CompoundTag input;

	private TagValueInput(HolderLookup.Provider lookup, CompoundTag input) {
		this.lookup = lookup;
		this.input = input;
	}

	/**
	 * The reporter is dropped here, so read problems go unreported; the game's version keeps it
	 * and reports values it cannot read.
	 */
	public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider lookup, CompoundTag input) {
		return new TagValueInput(lookup, input);
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return input.getBooleanOr(key, fallback);
	}

	public int getIntOr(String key, int fallback) {
		return input.getIntOr(key, fallback);
	}

	public long getLongOr(String key, long fallback) {
		return input.getLongOr(key, fallback);
	}

	public float getFloatOr(String key, float fallback) {
		return input.getFloatOr(key, fallback);
	}

	public double getDoubleOr(String key, double fallback) {
		return input.getDoubleOr(key, fallback);
	}

	public String getStringOr(String key, String fallback) {
		return input.getStringOr(key, fallback);
	}

	public Optional<String> getString(String key) {
		return input.getString(key);
	}

	public Optional<Integer> getInt(String key) {
		return input.getInt(key);
	}

	public Optional<CompoundTag> read(String key) {
		return input.getCompound(key);
	}

	public Optional<ValueInput> child(String key) {
		return input.getCompound(key).map(tag -> new TagValueInput(lookup, tag));
	}

	public ValueInput childOrEmpty(String key) {
		return new TagValueInput(lookup, input.getCompoundOrEmpty(key));
	}

	public HolderLookup.Provider lookup() {
		return lookup;
	}
}
