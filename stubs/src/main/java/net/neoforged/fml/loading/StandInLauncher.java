// Stand-in for NeoForge (the loader): the example start of a single-player game on the stand-in.
package net.neoforged.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Loads the mod on the client side, starts a server with its levels, runs ticks and reports. */
public final class StandInLauncher {
	private StandInLauncher() {
	}

	public static void main(String[] args) {
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(0L);
		Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			Minecraft.getInstance().tick();
		}
		System.out.println("Registered by the mod:");
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			long count = registry.keySet().stream().filter(id -> id.getNamespace().equals("cosmicdecor")).count();
			if (count > 0)
				System.out.println("  " + registry.key().location() + ": " + count);
		}
		System.out.println("Event subscriber classes: " + ModLoader.subscribedClasses().size());
		System.out.println("Server ticks run: " + server.getTickCount());
		server.stopServer();
	}
}
