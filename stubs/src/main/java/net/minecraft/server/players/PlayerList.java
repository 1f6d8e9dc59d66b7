// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server: those in any of its levels. */
public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerLevel level : server.getAllLevels())
			players.addAll(level.players());
		return players;
	}

	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer player : getPlayers())
			if (player.getUUID().equals(id))
				return player;
		return null;
	}
}
