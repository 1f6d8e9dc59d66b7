// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** The player's connection; the stand-in applies what it would send straight to the player. */
public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.snapTo(x, y, z, yRot, xRot);
	}
}
