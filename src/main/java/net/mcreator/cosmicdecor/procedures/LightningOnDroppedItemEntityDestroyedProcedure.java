/*
 * Builds a lightning bolt with the triggered spawn reason, moves it to a block-aligned point, then
 * adds it to the server level.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class LightningOnDroppedItemEntityDestroyedProcedure {
	/**
	 * Strikes a lightning bolt at the bottom centre of the block at x, y, z. Only the server
	 * spawns it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level) {
			LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level, EntitySpawnReason.TRIGGERED);
			// Example: x = 3.7, y = 64.2, z = -0.4 gives block (3, 64, -1) and puts the bolt at
			// (3.5, 64.0, -0.5).
			entityToSpawn.snapTo(Vec3.atBottomCenterOf(BlockPos.containing(x, y, z)));
			_level.addFreshEntity(entityToSpawn);
		}
	}
}
