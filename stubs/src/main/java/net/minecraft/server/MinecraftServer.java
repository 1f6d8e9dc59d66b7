// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// The integrated server: its levels and its tick loop, run on the thread that started it.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	/**
	 * This stub takes whichever thread ran the constructor as the server thread, so isSameThread
	 * is true on the test thread. Minecraft runs its server loop on a thread it starts itself.
	 */
	private final Thread serverThread = Thread.currentThread();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final long seed;
	private int tickCount;
	private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList(this);

	public MinecraftServer(long seed) {
		this(seed, null);
	}

	/** Builds the server's registries and levels, with the saved data that {@code saved} wrote when it stopped, if given, then posts the starting event. */
	public MinecraftServer(long seed, MinecraftServer saved) {
		this.seed = seed;
		Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, null);
		DamageTypes.bootstrap(damageTypes);
		registryAccess.add(damageTypes);
		Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, null);
		readData("enchantment").forEach((id, json) -> Registry.register(enchantments, id, new Enchantment(json.get("max_level").getAsInt())));
		TagLoader.bindTags(enchantments);
		registryAccess.add(enchantments);
		Registry<Biome> biomes = new Registry<>(Registries.BIOME, null);
		Biomes.bootstrap(biomes);
		TagLoader.bindTags(biomes);
		registryAccess.add(biomes);
		Registry<DimensionType> dimensionTypes = new Registry<>(Registries.DIMENSION_TYPE, null);
		registryAccess.add(dimensionTypes);
		addLevel(Level.OVERWORLD, Registry.register(dimensionTypes, "overworld", new DimensionType(-64, 384, true, false, DimensionType.OVERWORLD_EFFECTS)), Biomes.PLAINS);
		addLevel(Level.NETHER, Registry.register(dimensionTypes, "the_nether", new DimensionType(0, 256, false, true, DimensionType.NETHER_EFFECTS)), Biomes.NETHER_WASTES);
		addLevel(Level.END, Registry.register(dimensionTypes, "the_end", new DimensionType(0, 256, false, false, DimensionType.END_EFFECTS)), Biomes.THE_END);
		readData("dimension_type").forEach((id, json) -> Registry.register(dimensionTypes, id, new DimensionType(json.get("min_y").getAsInt(), json.get("height").getAsInt(),
				json.get("has_skylight").getAsBoolean(), json.get("has_ceiling").getAsBoolean(), ResourceLocation.parse(json.has("effects") ? json.get("effects").getAsString() : "overworld"))));
		// A level for each dimension in data; the stand-in's generator only fills chunks with a fixed biome.
		readData("dimension").forEach((id, json) -> addLevel(ResourceKey.create(Registries.DIMENSION, id), dimensionTypes.getValue(ResourceLocation.parse(json.get("type").getAsString())),
				ResourceKey.create(Registries.BIOME, ResourceLocation.parse(json.getAsJsonObject("generator").getAsJsonObject("biome_source").get("biome").getAsString()))));
		// This stub copies saved data from the given server's storage in memory, unlike Minecraft,
		// which reads a reopened world's saved data from files on disk.
		if (saved != null)
			levels.forEach((key, level) -> level.getDataStorage().readFrom(saved.getLevel(key).getDataStorage()));
		ServerLifecycleHooks.setCurrentServer(this);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
	}

	private void addLevel(ResourceKey<Level> key, DimensionType type, ResourceKey<Biome> biome) {
		levels.putIfAbsent(key, new ServerLevel(this, key, java.util.Objects.requireNonNull(type, "dimension type of " + key), biome));
	}

	/** Every data/<namespace>/<dir>/<path>.json on the classpath, by id. */
	private static Map<ResourceLocation, JsonObject> readData(String dir) {
		Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
		for (Path data : TagLoader.dataFolders())
			try (Stream<Path> namespaces = Files.list(data)) {
				for (Path ns : namespaces.toList()) {
					Path folder = ns.resolve(dir);
					if (Files.isDirectory(folder))
						try (Stream<Path> files = Files.list(folder)) {
							for (Path json : files.filter(f -> f.toString().endsWith(".json")).sorted().toList())
								try (Reader reader = Files.newBufferedReader(json)) {
									String name = json.getFileName().toString();
									found.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), name.substring(0, name.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
								}
						}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + dir + " in " + data, e);
			}
		return found;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public long getSeed() {
		return seed;
	}

	public boolean isSameThread() {
		return Thread.currentThread() == serverThread;
	}

	public int getTickCount() {
		return tickCount;
	}

	public net.minecraft.server.players.PlayerList getPlayerList() {
		return playerList;
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	/** One server tick: ServerTickEvent.Pre, each level between LevelTickEvent.Pre and Post, ServerTickEvent.Post. */
	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		for (ServerLevel level : levels.values()) {
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
			level.tick();
			NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
		}
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	/** Saves each level's data, then lets go of the server. */
	public void stopServer() {
		for (ServerLevel level : levels.values())
			level.getDataStorage().saveAndJoin();
		if (ServerLifecycleHooks.getCurrentServer() == this)
			ServerLifecycleHooks.setCurrentServer(null);
	}
}
