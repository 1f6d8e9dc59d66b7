// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// Reads tag files from every data folder on the classpath, as the game reads them from data packs.
package net.minecraft.tags;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
	private TagLoader() {
	}

	/** Binds the tags of every built-in registry. */
	public static void bindStaticTags() {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			bindTags(registry);
	}

	/** The folder under data/<namespace>/tags/ that holds a registry's tags. */
	private static String tagDirectory(Registry<?> registry) {
		ResourceLocation id = registry.key().location();
		return id.getNamespace().equals(ResourceLocation.DEFAULT_NAMESPACE) ? id.getPath() : id.getNamespace() + "/" + id.getPath();
	}

	public static <T> void bindTags(Registry<T> registry) {
		Map<ResourceLocation, List<JsonObject>> files = new LinkedHashMap<>();
		String dir = tagDirectory(registry);
		for (Path data : dataFolders())
			try (Stream<Path> namespaces = Files.list(data)) {
				for (Path ns : namespaces.toList()) {
					Path tags = ns.resolve("tags").resolve(dir);
					if (!Files.isDirectory(tags))
						continue;
					try (Stream<Path> jsons = Files.walk(tags)) {
						for (Path json : jsons.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
							String path = tags.relativize(json).toString().replace('\\', '/');
							ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), path.substring(0, path.length() - 5));
							try (Reader reader = Files.newBufferedReader(json)) {
								files.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(reader).getAsJsonObject());
							}
						}
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read tags in " + data, e);
			}
		Map<ResourceLocation, Set<Holder.Reference<T>>> resolved = new LinkedHashMap<>();
		for (ResourceLocation id : files.keySet())
			resolve(registry, id, files, resolved, new LinkedHashSet<>());
		resolved.forEach((id, members) -> registry.bindTag(TagKey.create(registry.key(), id), members));
	}

	private static <T> Set<Holder.Reference<T>> resolve(Registry<T> registry, ResourceLocation id, Map<ResourceLocation, List<JsonObject>> files, Map<ResourceLocation, Set<Holder.Reference<T>>> resolved,
			Set<ResourceLocation> visiting) {
		if (resolved.containsKey(id))
			return resolved.get(id);
		if (!visiting.add(id))
			throw new IllegalStateException("Tag " + id + " includes itself");
		Set<Holder.Reference<T>> members = new LinkedHashSet<>();
		for (JsonObject file : files.getOrDefault(id, List.of())) {
			if (file.has("replace") && file.get("replace").getAsBoolean())
				members.clear();
			for (JsonElement value : file.getAsJsonArray("values")) {
				boolean required = !value.isJsonObject() || !value.getAsJsonObject().has("required") || value.getAsJsonObject().get("required").getAsBoolean();
				String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
				// A missing required entry or tag stops the load with an exception here, while the
				// game logs the error and leaves that tag out.
				if (entry.startsWith("#")) {
					ResourceLocation tag = ResourceLocation.parse(entry.substring(1));
					if (files.containsKey(tag))
						members.addAll(resolve(registry, tag, files, resolved, visiting));
					else if (required)
						throw new IllegalStateException("Tag " + id + " names the missing tag " + tag);
				} else {
					var holder = registry.get(ResourceLocation.parse(entry));
					if (holder.isPresent())
						members.add(holder.get());
					else if (required)
						throw new IllegalStateException("Tag " + id + " names the missing entry " + entry + " in " + registry);
				}
			}
		}
		resolved.put(id, Collections.unmodifiableSet(members));
		return members;
	}

	/** Every data/ folder on the classpath. */
	public static List<Path> dataFolders() {
		List<Path> folders = new ArrayList<>();
		try {
			for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data")))
				if ("file".equals(url.getProtocol()))
					folders.add(Paths.get(url.toURI()));
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return folders;
	}
}
