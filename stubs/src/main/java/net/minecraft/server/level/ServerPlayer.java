// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

	/** The stand-in's way in: a player of that name in that level (the game builds one from a login). */
	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	@Override
	public GameType gameMode() {
		return gameMode.getGameModeForPlayer();
	}

	/** The drop key: asks the item (NeoForge's onDroppedByPlayer), then throws one or the whole selected stack. */
	public boolean drop(boolean fullStack) {
		ItemStack selected = getInventory().getSelectedItem();
		if (selected.isEmpty() || !selected.onDroppedByPlayer(this))
			return false;
		ItemStack thrown = getInventory().removeItem(getInventory().getSelectedSlot(), fullStack ? selected.getCount() : 1);
		return drop(thrown, false) != null;
	}
}
