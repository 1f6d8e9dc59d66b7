// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** The registries a level sees: the built-in ones plus those the server loads from data. */
public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

	/**
	 * The game's RegistryAccess is a read-only view with no add; here a registry is put in
	 * directly and replaces any earlier one under the same key.
	 */
	public void add(Registry<?> registry) {
		registries.put(registry.key(), registry);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<?> registry = registries.get(key);
		if (registry == null)
			registry = net.minecraft.core.registries.BuiltInRegistries.REGISTRY.getValue(key.location());
		return Optional.ofNullable((Registry<T>) registry);
	}

	@Override
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
	}

	public Iterable<Registry<?>> registries() {
		return registries.values();
	}
}
