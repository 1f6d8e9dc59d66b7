/*
 * Tests three cosmicdecor fishing-rod enchantments with real casts. star_line_sky_cast throws the
 * hook faster. star_line_attraction pulls the entity near the hook to the player when the line is
 * reeled in. bobber_protection floats the hook on lava, sends a lava catch to the inventory and
 * draws a swordfish toward where the player looks. rod builds the stack, angler places a player
 * holding it on a stone block, and rightClick uses it: it casts with no hook out and reels in when
 * one is out.
 */
package net.mcreator.cosmicdecor.fishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.entity.StrawberrySwordFishEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

class FishingEnchantmentsTest {
	/**
	 * A level of 0 or less returns a plain rod. Otherwise the enchantment is looked up as
	 * cosmicdecor:<name>, and getOrThrow fails the test if that id is not registered.
	 */
	private static ItemStack rod(ServerLevel level, String enchantment, int lvl) {
		ItemStack rod = new ItemStack(Items.FISHING_ROD);
		if (lvl > 0)
			rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:" + enchantment))), lvl);
		return rod;
	}

	private static ServerPlayer angler(ServerLevel level, ItemStack rod, double x) {
		// The stone under the feet keeps the player from falling before the cast.
		level.setBlock(BlockPos.containing(x, 63, 0.5), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, x, 64, 0.5);
		// Yaw 0 and pitch 10 give every angler the same slightly downward cast along +z.
		player.snapTo(x, 64, 0.5, 0.0F, 10.0F);
		player.setItemInHand(InteractionHand.MAIN_HAND, rod);
		return player;
	}

	private static void rightClick(ServerPlayer player) {
		player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	@Test
	void starLineSkyCastThrowsTheHookFasterByLevel() {
		ServerLevel level = TestGame.start().overworld();
		ServerPlayer plain = angler(level, rod(level, "star_line_sky_cast", 0), 0.5);
		// Ten blocks apart on x, so the two hooks are kept separate.
		ServerPlayer enchanted = angler(level, rod(level, "star_line_sky_cast", 4), 10.5);
		rightClick(plain);
		rightClick(enchanted);
		Vec3 base = plain.fishing.getDeltaMovement(), cast = enchanted.fishing.getDeltaMovement();
		// Level 4 is expected to scale the forward z speed by 1.75 and the upward speed by 1.35
		// compared with the plain cast.
		assertEquals(base.z * 1.75, cast.z, 1e-9);
		assertEquals(base.y * 1.35, cast.y, 1e-9);
	}

	@Test
	void starLineAttractionPullsTheEntityNearTheHookToThePlayer() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		ServerPlayer player = angler(level, rod(level, "star_line_attraction", 2), 0.5);
		rightClick(player);
		FishingHook hook = player.fishing;
		// Gravity off and zero speed hold the hook still at z 8.5, beside the bone that rests on
		// its own stone block.
		hook.setNoGravity(true);
		hook.setDeltaMovement(Vec3.ZERO);
		hook.setPos(0.5, 64, 8.5);
		level.setBlock(new BlockPos(1, 63, 9), Blocks.STONE.defaultBlockState(), 3);
		ItemEntity loot = new ItemEntity(level, 1.5, 64, 9.5, new ItemStack(Items.BONE));
		level.addFreshEntity(loot);
		// The second use reels in, which removes the hook and starts the pull.
		rightClick(player);
		assertTrue(hook.isRemoved());
		TestGame.tick(server, 12);
		// After 12 ticks the bone must be within 1.5 blocks of a point 0.7 above the player's
		// feet. Its position is printed if the check fails.
		assertTrue(loot.distanceToSqr(player.position().add(0, 0.7, 0)) < 1.5 * 1.5, loot.position().toString());
		assertFalse(loot.isNoGravity(), "gravity is given back at the end of the pull");
	}

	@Test
	void bobberProtectionFloatsTheHookOnLavaSendsLavaCatchesHomeAndLuresSwordfish() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// The lava strip covers x -2 to 2 and z 2 to 40 at y 60, in front of the angler at z 0.5.
		for (int z = 2; z <= 40; z++)
			for (int x = -2; x <= 2; x++)
				level.setBlock(new BlockPos(x, 60, z), Blocks.LAVA.defaultBlockState(), 3);
		ServerPlayer player = angler(level, rod(level, "bobber_protection", 2), 0.5);
		rightClick(player);
		TestGame.tick(server, 60);
		FishingHook hook = player.fishing;
		assertNotNull(hook, "the hook survives in lava");
		assertFalse(hook.isOnFire());
		// The lava block at y 60 has its top at y 61, so the hook must float within 0.1 of it.
		assertTrue(hook.getY() > 60.9 && hook.getY() < 61.1, "held at the lava surface: " + hook.getY());

		// Lowers the hook into the lava block at y 60 before the catch is handled.
		hook.setPos(hook.getX(), 60.95, hook.getZ());
		List<ItemStack> catchList = new ArrayList<>(List.of(new ItemStack(Items.COD)));
		// The event is posted directly, without waiting for a bite. It carries one cod in a
		// mutable list, which the handler must empty while moving the cod into the inventory.
		NeoForge.EVENT_BUS.post(new ItemFishedEvent(catchList, 1, hook));
		assertTrue(catchList.get(0).isEmpty());
		assertTrue(player.getInventory().contains(new ItemStack(Items.COD)));

		StrawberrySwordFishEntity fish = CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get().spawn(level, new BlockPos(0, 60, 30), EntitySpawnReason.COMMAND);
		// Pitch 30 aims more steeply down into the lava.
		player.snapTo(0.5, 64, 0.5, 0.0F, 30.0F);
		// The floating hook is discarded first, so the next use casts instead of reeling in.
		player.fishing.discard();
		assertNull(player.fishing);
		rightClick(player);
		assertTrue(fish.getNavigation().isInProgress(), "the swordfish swims to the spot looked at");
	}
}
