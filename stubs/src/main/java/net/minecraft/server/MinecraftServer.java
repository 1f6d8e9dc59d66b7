// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// The integrated server: its levels and its tick loop, run on the thread that started it.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Thread serverThread = Thread.currentThread();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final long seed;
	private int tickCount;

	/** Builds the server's registries and levels, then posts the starting event. */
	public MinecraftServer(long seed) {
		this.seed = seed;
		Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, null);
		DamageTypes.bootstrap(damageTypes);
		registryAccess.add(damageTypes);
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(-64, 384, true, false, DimensionType.OVERWORLD_EFFECTS)));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(0, 256, false, true, DimensionType.NETHER_EFFECTS)));
		levels.put(Level.END, new ServerLevel(this, Level.END, new DimensionType(0, 256, false, false, DimensionType.END_EFFECTS)));
		ServerLifecycleHooks.setCurrentServer(this);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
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

	public void stopServer() {
		if (ServerLifecycleHooks.getCurrentServer() == this)
			ServerLifecycleHooks.setCurrentServer(null);
	}
}
