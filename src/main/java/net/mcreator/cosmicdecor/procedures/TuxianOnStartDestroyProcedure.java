/*
 * When a player starts to break the block, a server-side player in any mode other than creative
 * makes it take one upward step at once, through the same step as the tick handler. Creative
 * players and client-side players cause nothing.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class TuxianOnStartDestroyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity instanceof Player player) {
			boolean isSurvival = false;
			if (player instanceof ServerPlayer serverPlayer)
				isSurvival = serverPlayer.gameMode.getGameModeForPlayer() != GameType.CREATIVE;
			if (isSurvival) {
				BlockPos currentPos = BlockPos.containing(x, y, z);
				TuxianOnTickUpdateProcedure.performStep(world, x, y, z, currentPos, currentPos.above());
			}
		}
	}
}
