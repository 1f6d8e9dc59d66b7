// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	/** Sends to the players in the level: with the game client running in-process, it receives it once per such player. */
	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
		if (ModLoader.getDist() != Dist.CLIENT)
			return;
		// Unlike NeoForge, the local client gets the payload once per player here, and a server
		// dist sends nothing.
		for (int i = 0; i < level.players().size(); i++)
			NetworkRegistry.handle(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
	}
}
