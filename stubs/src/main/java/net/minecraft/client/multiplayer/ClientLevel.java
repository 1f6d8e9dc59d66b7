// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** The client's view of a level: it holds its own blocks and entities, and schedules no ticks. */
public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType, RegistryAccess registryAccess) {
		super(dimension, dimensionType, registryAccess, true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	/** One client tick: time and entities. */
	public void tick() {
		advanceTime();
		tickEntities();
	}
}
