/*
 * Shared setup for the tests. start loads the mod and builds a new server. player puts a player
 * named Tester into a level at a given point. tick runs the server a set number of ticks on the
 * calling thread.
 */
package net.mcreator.cosmicdecor;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Boots the mod through the stand-in loader, as the game does, and starts servers for tests. */
public final class TestGame {
	private TestGame() {
	}

	/** Loads the mod (once per run) and starts a fresh server on this thread. */
	public static MinecraftServer start() {
		ModLoader.load(Dist.CLIENT);
		return new MinecraftServer(0L);
	}

	public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level, "Tester");
		// Positioned before it is added, so it enters the level at x, y, z.
		player.snapTo(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	public static void tick(MinecraftServer server, int ticks) {
		// Each call is one full server tick, so tick counts in the tests match getTickCount.
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}
}
