// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return gameMode;
	}

	public boolean changeGameModeForPlayer(GameType gameMode) {
		if (gameMode == this.gameMode)
			return false;
		this.gameMode = gameMode;
		player.getAbilities().instabuild = gameMode == GameType.CREATIVE;
		player.getAbilities().mayfly = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
		player.getAbilities().invulnerable = player.getAbilities().mayfly;
		return true;
	}

	public boolean isCreative() {
		return gameMode.isCreative();
	}
}
