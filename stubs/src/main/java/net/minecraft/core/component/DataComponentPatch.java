// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Changes to a component map: values set, or types removed (held as empty). */
public final class DataComponentPatch {
	private final Map<DataComponentType<?>, Optional<?>> changes;

	private DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
		this.changes = changes;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** The map with these changes applied. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DataComponentMap apply(DataComponentMap base) {
		DataComponentMap.Builder builder = DataComponentMap.builder().addAll(base);
		changes.forEach((type, value) -> builder.set((DataComponentType) type, value.orElse(null)));
		return builder.build();
	}

	public static class Builder {
		private final Map<DataComponentType<?>, Optional<?>> changes = new LinkedHashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			changes.put(type, Optional.of(value));
			return this;
		}

		public Builder remove(DataComponentType<?> type) {
			changes.put(type, Optional.empty());
			return this;
		}

		public DataComponentPatch build() {
			return new DataComponentPatch(new LinkedHashMap<>(changes));
		}
	}
}
