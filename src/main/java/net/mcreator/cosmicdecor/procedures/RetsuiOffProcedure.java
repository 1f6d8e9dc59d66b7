/*
 * Closes the door at a position by calling
 * AgedChiseledDoorOnBlockRightclickedProcedure.executeSync with false, unless a player is nearby.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class RetsuiOffProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);

		// The box is the block's cube grown by 3 in every direction, about 7 by 7 by 7 blocks. Any
		// player inside it returns false and leaves the door as it is.
		if (!world.getEntitiesOfClass(Player.class, new AABB(pos).inflate(3)).isEmpty())
			return false;

		AgedChiseledDoorOnBlockRightclickedProcedure.executeSync(world, x, y, z, false);
		return true;
	}
}
