/*
 * Tests the strawberry swordfish. It must spawn naturally only in enclosed Nether lava away from
 * striders. Striders bring schools of it. A provoked fish bites, and its drops reach a nearby
 * player. A fish stranded on land loses health and drops a strawberry. lava() builds the pools the
 * tests spawn into.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class StrawberrySwordFishTest {
	/** A lava pool on a stone bed. */
	static void lava(ServerLevel level, int x0, int y0, int z0, int size, int depth) {
		// Fills a size-by-size square from x0 and z0. Layer y0-1 is stone and layers y0 to
		// y0+depth-1 are lava, so depth 5 from y0=10 gives lava at y 10 to 14.
		for (int x = x0; x < x0 + size; x++)
			for (int z = z0; z < z0 + size; z++)
				for (int y = y0 - 1; y < y0 + depth; y++)
					level.setBlock(new BlockPos(x, y, z), (y < y0 ? Blocks.STONE : Blocks.LAVA).defaultBlockState(), 3);
	}

	@Test
	void swordfishSpawnInEnclosedNetherLavaAwayFromStriders() {
		MinecraftServer server = TestGame.start();
		ServerLevel nether = server.getLevel(Level.NETHER);
		EntityType<StrawberrySwordFishEntity> type = CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get();
		// The same pool is built in both dimensions, so the Overworld check differs only by
		// dimension.
		lava(nether, 0, 10, 0, 5, 5);
		lava(server.overworld(), 0, 10, 0, 5, 5);
		// y=12 is mid-pool, with lava at 11 and 13 around it.
		BlockPos inside = new BlockPos(2, 12, 2);
		assertTrue(SpawnPlacements.isSpawnPositionOk(type, nether, inside));
		assertTrue(SpawnPlacements.checkSpawnRules(type, nether, EntitySpawnReason.NATURAL, inside, nether.getRandom()));
		// y=14 is the top lava layer with air above it.
		assertFalse(SpawnPlacements.checkSpawnRules(type, nether, EntitySpawnReason.NATURAL, new BlockPos(2, 14, 2), nether.getRandom()), "not at the surface");
		assertFalse(SpawnPlacements.checkSpawnRules(type, server.overworld(), EntitySpawnReason.NATURAL, inside, nether.getRandom()), "Nether only");
		// The strider stands 28 blocks from the spawn spot on x, outside the pool, and must still
		// block the spawn.
		EntityType.STRIDER.spawn(nether, new BlockPos(30, 12, 2), EntitySpawnReason.MOB_SUMMONED);
		assertFalse(SpawnPlacements.checkSpawnRules(type, nether, EntitySpawnReason.NATURAL, inside, nether.getRandom()), "not near striders");
	}

	@Test
	void stridersOnLavaBringASchoolThatBitesBackAndDropsToTheKiller() {
		MinecraftServer server = TestGame.start();
		ServerLevel nether = server.getLevel(Level.NETHER);
		// A 21 by 21 pool spans x 90 to 110 and z -10 to 10, with lava at y 28 to 30. The striders
		// spawn at y 31, just above its centre.
		lava(nether, 90, 28, -10, 21, 3);
		// Each strider brings a school with a 70% chance; ten make a school all but certain.
		for (int i = 0; i < 10; i++)
			EntityType.STRIDER.spawn(nether, new BlockPos(100, 31, 0), EntitySpawnReason.NATURAL);
		// The box reaches 10 blocks past the pool on each side, so fish that spread out are still
		// counted.
		AABB pool = new AABB(80, 20, -20, 120, 40, 20);
		assertTrue(nether.getEntitiesOfClass(StrawberrySwordFishEntity.class, pool, e -> true).size() >= 8);

		StrawberrySwordFishEntity fish = CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get().spawn(nether, new BlockPos(95, 29, 5), EntitySpawnReason.MOB_SUMMONED);
		ServerPlayer player = TestGame.player(nether, 96.5, 29, 5.5);
		// One point of player-caused damage must be enough to mark the fish provoked.
		fish.hurtServer(nether, nether.damageSources().playerAttack(player), 1.0F);
		assertTrue(fish.isProvoked());
		TestGame.tick(server, 20);
		assertTrue(player.getHealth() < player.getMaxHealth(), "the provoked fish bites");

		// Moving the player to one block from the fish puts it close enough to receive the drops.
		player.snapTo(fish.getX() + 1, fish.getY(), fish.getZ());
		fish.kill(nether);
		assertTrue(player.getInventory().contains(new net.minecraft.world.item.ItemStack(CosmicdecorModItems.JUICY_STRAWBERRY.get())), "drops in lava go to the nearby player");
	}

	@Test
	void aStrandedFishDriesOutAndDropsAStrawberry() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		DeagleTest.floor(level, 200, 0, 4);
		StrawberrySwordFishEntity fish = CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get().spawn(level, new BlockPos(201, 1, 1), EntitySpawnReason.MOB_SUMMONED);
		// Twenty ticks out of lava must cost health.
		TestGame.tick(server, 20);
		// The health is compared exactly, so both the starting health and the rate of loss are
		// pinned.
		assertEquals(13.0F, fish.getHealth());
		fish.kill(level);
		// No player is near here, so the strawberry must stay on the ground as exactly one item
		// entity.
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, fish.getBoundingBox().inflate(2), e -> e.getItem().is(CosmicdecorModItems.JUICY_STRAWBERRY.get())).size() == 1);
	}
}
