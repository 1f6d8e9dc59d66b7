// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.GameType;

/** The player the client plays as. */
public class LocalPlayer extends AbstractClientPlayer {
	/** The stand-in's way in: a local player of that name in that client level (the game builds one on login). */
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	@Override
	public ClientLevel level() {
		return (ClientLevel) super.level();
	}

	@Override
	public GameType gameMode() {
		// Always survival in this stub, unlike the game, which reports the mode the player is
		// actually in.
		return GameType.SURVIVAL;
	}
}
