/*
 * Fires a zolt charge at a stone column and checks three things: the charge drops the fire it was
 * given, it shows electric spark and end rod particles in flight, and it is removed once it hits
 * the column.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;

class ZoltChargeTest {
	@Test
	void aZoltChargeSparksInFlightAndIsGoneWhenItHitsABlock() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// The stone column stands at x=10 from y 0 to 4 and crosses the flight path at y 2.5.
		for (int y = 0; y < 5; y++)
			level.setBlock(new BlockPos(10, y, 0), Blocks.STONE.defaultBlockState(), 3);
		ZoltChargeEntity charge = CosmicdecorModEntities.ZOLT_CHARGE.get().create(level, EntitySpawnReason.TRIGGERED);
		charge.snapTo(2.5, 2.5, 0.5);
		// The charge flies 1.5 blocks a tick along +x with no spread. From x 2.5 it reaches the
		// column at 10 in about five ticks, well inside the eleven ticks run in total.
		charge.shoot(1, 0, 0, 1.5F, 0.0F);
		charge.igniteForSeconds(5);
		level.addFreshEntity(charge);
		TestGame.tick(server, 1);
		// It was set alight before being added, so it must be out after a single tick.
		assertFalse(charge.isOnFire());
		assertTrue(level.shownParticles().contains(ParticleTypes.ELECTRIC_SPARK) && level.shownParticles().contains(ParticleTypes.END_ROD));
		assertFalse(charge.isRemoved());
		TestGame.tick(server, 10);
		assertTrue(charge.isRemoved());
	}
}
