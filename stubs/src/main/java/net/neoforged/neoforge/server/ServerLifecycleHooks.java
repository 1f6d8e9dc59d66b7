// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	private ServerLifecycleHooks() {
	}

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** Set by the stand-in server as it starts and stops. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
