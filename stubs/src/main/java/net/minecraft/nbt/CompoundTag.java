// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// Values are kept as plain Java values (numbers, strings, arrays) or nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	/** Compound tags as themselves in the NBT format. */
	@SuppressWarnings("unchecked")
	public static final com.mojang.serialization.Codec<CompoundTag> CODEC = new com.mojang.serialization.Codec<>() {
		@Override
		public <T> com.mojang.serialization.DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, CompoundTag input) {
			// Works only with NbtOps here and fails for other formats; the game's CompoundTag
			// codec converts through any data format.
			return ops instanceof NbtOps ? com.mojang.serialization.DataResult.success((T) input.copy()) : com.mojang.serialization.DataResult.error("Not NBT: " + ops);
		}

		@Override
		public <T> com.mojang.serialization.DataResult<CompoundTag> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
			return input instanceof CompoundTag tag ? com.mojang.serialization.DataResult.success(tag.copy()) : com.mojang.serialization.DataResult.error("Not a compound tag: " + input);
		}
	};

	private final Map<String, Object> values = new LinkedHashMap<>();

	public Set<String> keySet() {
		return values.keySet();
	}

	public int size() {
		return values.size();
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public void put(String key, Tag tag) {
		values.put(key, tag);
	}

	public Tag get(String key) {
		// Gives null for numbers, strings and arrays, which are held untagged here; the game's get
		// returns the tag stored under any key.
		return values.get(key) instanceof Tag t ? t : null;
	}

	public void putBoolean(String key, boolean v) {
		values.put(key, (byte) (v ? 1 : 0));
	}

	public void putByte(String key, byte v) {
		values.put(key, v);
	}

	public void putShort(String key, short v) {
		values.put(key, v);
	}

	public void putInt(String key, int v) {
		values.put(key, v);
	}

	public void putLong(String key, long v) {
		values.put(key, v);
	}

	public void putFloat(String key, float v) {
		values.put(key, v);
	}

	public void putDouble(String key, double v) {
		values.put(key, v);
	}

	public void putString(String key, String v) {
		values.put(key, v);
	}

	public void putIntArray(String key, int[] v) {
		values.put(key, v.clone());
	}

	public void putLongArray(String key, long[] v) {
		values.put(key, v.clone());
	}

	private Optional<Number> number(String key) {
		return values.get(key) instanceof Number n ? Optional.of(n) : Optional.empty();
	}

	public Optional<Boolean> getBoolean(String key) {
		return number(key).map(n -> n.byteValue() != 0);
	}

	public Optional<Integer> getInt(String key) {
		return number(key).map(Number::intValue);
	}

	public Optional<Long> getLong(String key) {
		return number(key).map(Number::longValue);
	}

	public Optional<Float> getFloat(String key) {
		return number(key).map(Number::floatValue);
	}

	public Optional<Double> getDouble(String key) {
		return number(key).map(Number::doubleValue);
	}

	public Optional<String> getString(String key) {
		return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
	}

	public Optional<long[]> getLongArray(String key) {
		return values.get(key) instanceof long[] a ? Optional.of(a.clone()) : Optional.empty();
	}

	public Optional<CompoundTag> getCompound(String key) {
		return values.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
	}

	public Optional<ListTag> getList(String key) {
		return values.get(key) instanceof ListTag l ? Optional.of(l) : Optional.empty();
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return getBoolean(key).orElse(fallback);
	}

	public int getIntOr(String key, int fallback) {
		return getInt(key).orElse(fallback);
	}

	public long getLongOr(String key, long fallback) {
		return getLong(key).orElse(fallback);
	}

	public float getFloatOr(String key, float fallback) {
		return getFloat(key).orElse(fallback);
	}

	public double getDoubleOr(String key, double fallback) {
		return getDouble(key).orElse(fallback);
	}

	public String getStringOr(String key, String fallback) {
		return getString(key).orElse(fallback);
	}

	public CompoundTag getCompoundOrEmpty(String key) {
		return getCompound(key).orElseGet(CompoundTag::new);
	}

	public ListTag getListOrEmpty(String key) {
		return getList(key).orElseGet(ListTag::new);
	}

	public Optional<UUID> getUUID(String key) {
		if (!(values.get(key) instanceof int[] a) || a.length != 4)
			return Optional.empty();
		return Optional.of(new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL));
	}

	public CompoundTag merge(CompoundTag other) {
		for (Map.Entry<String, Object> e : other.values.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && values.get(e.getKey()) instanceof CompoundTag mine)
				mine.merge(c);
			else
				values.put(e.getKey(), copyValue(e.getValue()));
		}
		return this;
	}

	private static Object copyValue(Object v) {
		if (v instanceof Tag t)
			return t.copy();
		if (v instanceof int[] a)
			return a.clone();
		if (v instanceof long[] a)
			return a.clone();
		if (v instanceof byte[] a)
			return a.clone();
		return v;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, copyValue(v)));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		// Equality goes by the printed text, which drops tag types: int 1, long 1 and string "1"
		// under one key give equal tags here, while the game's typed tags differ and print as
		// SNBT.
		return o instanceof CompoundTag c && c.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		values.forEach((k, v) -> {
			if (sb.length() > 1)
				sb.append(',');
			sb.append(k).append(':');
			sb.append(v instanceof int[] a ? java.util.Arrays.toString(a) : v instanceof long[] a ? java.util.Arrays.toString(a) : String.valueOf(v));
		});
		return sb.append('}').toString();
	}
}
