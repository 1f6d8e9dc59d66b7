// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class ClientPacketDistributor {
	private ClientPacketDistributor() {
	}

	/** Sends to the running server, which handles it for the server player of the client's player (same UUID). */
	public static void sendToServer(CustomPacketPayload payload) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// With no server or no player the payload is dropped silently, and otherwise it is handled
		// at once without encoding; NeoForge sends it through the client's connection.
		if (server == null || Minecraft.getInstance().player == null)
			return;
		ServerPlayer sender = server.getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
		if (sender != null)
			NetworkRegistry.handle(payload, PacketFlow.SERVERBOUND, sender);
	}
}
