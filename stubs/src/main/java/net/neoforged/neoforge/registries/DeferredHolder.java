// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A handle to a registry entry that exists only once its registry has been filled. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	/**
	 * The stub has no equals or hashCode, so two holders for one key differ; NeoForge compares
	 * them by key.
	 */
	protected final ResourceKey<R> key;
	private Holder<R> holder;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	@SuppressWarnings("unchecked")
	private Holder<R> bind(boolean throwOnMissing) {
		if (holder == null) {
			Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(key.registry());
			if (registry != null)
				holder = registry.get(key).orElse(null);
			if (holder == null && throwOnMissing)
				throw new NullPointerException("Trying to access unbound value: " + key);
		}
		return holder;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		return (T) bind(true).value();
	}

	@Override
	public R value() {
		return get();
	}

	public boolean isBound() {
		return bind(false) != null;
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}

	@Override
	public boolean is(TagKey<R> tag) {
		return isBound() && holder.is(tag);
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(key);
	}

	@Override
	public Stream<TagKey<R>> tags() {
		return isBound() ? holder.tags() : Stream.empty();
	}

	@Override
	public String toString() {
		return "DeferredHolder{" + key + "}";
	}
}
