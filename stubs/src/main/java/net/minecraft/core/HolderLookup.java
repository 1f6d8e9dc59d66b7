// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	interface RegistryLookup<T> {
		Optional<Holder.Reference<T>> get(ResourceKey<T> key);

		default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
			return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
		}
	}

	interface Provider {
		<T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.location() + " not found"));
		}
	}
}
