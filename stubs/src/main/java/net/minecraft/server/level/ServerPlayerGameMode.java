// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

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
		// Flying is left as it was here, while the game also turns flying on for spectator and off
		// for survival and adventure.
		player.getAbilities().instabuild = gameMode == GameType.CREATIVE;
		player.getAbilities().mayfly = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
		player.getAbilities().invulnerable = player.getAbilities().mayfly;
		return true;
	}

	public boolean isCreative() {
		return gameMode.isCreative();
	}

	/** A right click with an item in the air: the loader's RightClickItem event may take it, else the item is used. */
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameMode == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		if (event.isCanceled())
			return event.getCancellationResult();
		return stack.use(level, player, hand);
	}
}
