/*
 * Checks two behaviours of the ashen steel blocks in a game started by TestGame: the vent's random
 * client-side ambience and the ore's drops and area damage when a player breaks it. The vent test
 * builds its own ClientLevel from the running server's overworld dimension type and registries,
 * then calls animateTick directly, so no render loop is involved. The ore test runs on the server
 * overworld, with a player and two creepers placed at chosen distances before onDestroyedByPlayer
 * is invoked.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.entity.PoplitCreeperEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

class AshenSteelTest {
	@Test
	void theVentSometimesPlaysItsAmbience() {
		MinecraftServer server = TestGame.start();
		// animateTick is a client-side display hook, so it needs a client level, and the
		// assertions read the sounds this level records through playedSounds.
		ClientLevel level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
		BlockPos pos = new BlockPos(0, 64, 0);
		// Flag 3 makes setBlock notify neighbours and send the change to clients; every placement
		// in these tests uses it.
		level.setBlock(pos, CosmicdecorModBlocks.ASHEN_STEEL_VENT.get().defaultBlockState(), 3);
		BlockState vent = level.getBlockState(pos);
		// The 100,000 calls use the level's own random source, and the window of 3 to 49 sounds
		// fits an expected per-call chance of roughly 1 in 2,000 to 1 in 33,000.
		for (int i = 0; i < 100_000; i++)
			vent.getBlock().animateTick(vent, level, pos, level.getRandom());
		assertTrue(level.playedSounds().size() > 2 && level.playedSounds().size() < 50);
		// Only the first recorded sound is checked, and its id must match the registered sound
		// event exactly, dots included.
		assertEquals(ResourceLocation.parse("cosmicdecor:block.ashen.steel.vent.ambient"), level.playedSounds().get(0).sound().location());
	}

	@Test
	void aPlayerBreakingTheOreBurstsRawSteelAndHurtsMonstersNearby() {
		ServerLevel level = TestGame.start().overworld();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.ASHEN_STEEL_ORE.get().defaultBlockState(), 3);
		// The ore is at block (0,64,0). The near creeper's block is about 2.8 blocks away and the
		// far one's 8, so the damage radius must reach the first and not the second.
		ServerPlayer player = TestGame.player(level, 2.5, 64, 0.5);
		PoplitCreeperEntity near = CosmicdecorModEntities.POPLIT_CREEPER.get().spawn(level, new BlockPos(2, 64, 2), EntitySpawnReason.NATURAL);
		PoplitCreeperEntity far = CosmicdecorModEntities.POPLIT_CREEPER.get().spawn(level, new BlockPos(8, 64, 0), EntitySpawnReason.NATURAL);
		BlockState ore = level.getBlockState(pos);
		// willHarvest is passed as true together with the ore's current fluid state.
		ore.getBlock().onDestroyedByPlayer(ore, level, pos, player, true, level.getFluidState(pos));
		assertTrue(level.getBlockState(pos).isAir());
		// Drops are gathered within 2 blocks of the ore's box, so all nine raw steel items must
		// land close by.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2));
		assertEquals(9, drops.size());
		assertTrue(drops.stream().allMatch(drop -> drop.getItem().is(CosmicdecorModItems.RAWSTEEL.get())));
		// The near creeper must take exactly one point of damage and the far one none; a different
		// amount or a wider radius fails.
		assertEquals(near.getMaxHealth() - 1.0F, near.getHealth());
		assertEquals(far.getMaxHealth(), far.getHealth());
	}
}
