// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A plain map from component types to values. */
public class DataComponentMap {
	public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
	protected final Map<DataComponentType<?>, Object> values;

	/**
	 * A concrete class over a plain map, where the game's DataComponentMap is an interface;
	 * build() copies the builder's map, so later builder calls leave a built map unchanged.
	 */
	protected DataComponentMap(Map<DataComponentType<?>, Object> values) {
		this.values = values;
	}

	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return values.containsKey(type);
	}

	public Set<DataComponentType<?>> keySet() {
		return values.keySet();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DataComponentMap m && m.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}

	public static class Builder {
		private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			if (value == null)
				values.remove(type);
			else
				values.put(type, value);
			return this;
		}

		public Builder addAll(DataComponentMap map) {
			values.putAll(map.values);
			return this;
		}

		public DataComponentMap build() {
			return new DataComponentMap(new LinkedHashMap<>(values));
		}
	}
}
