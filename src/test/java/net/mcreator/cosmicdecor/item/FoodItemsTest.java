/*
 * Checks the behaviour of the food items through normal use. Napella sap can be drunk at full
 * hunger, restores two food points and hands back an empty big bottle. Holding strawberry flesh
 * lowers maximum health and movement speed until the hand is emptied. Eating a juicy strawberry
 * grants speed and may move the base maximum health by one. Each test puts a fresh player on a
 * stone block and drives eating through the game mode's useItem followed by server ticks.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class FoodItemsTest {
	private static ServerPlayer standingPlayer(ServerLevel level) {
		// The stone at y 63 gives the player at y 64 something to stand on.
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		return TestGame.player(level, 0.5, 64, 0.5);
	}

	/** Starts eating or drinking the main-hand stack as a right click does, then lets the player tick through it. */
	private static void consume(MinecraftServer server, ServerPlayer player) {
		// useItem only starts the use; the 40 ticks that follow let it run to completion.
		player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
		TestGame.tick(server, 40);
	}

	@Test
	void drinkingNapellaSapFeedsAndLeavesAnEmptyBigBottle() {
		MinecraftServer server = TestGame.start();
		ServerPlayer player = standingPlayer(server.overworld());
		player.getFoodData().setFoodLevel(20);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get()));
		consume(server, player);
		// The food level is 20 here, so the sap is drunk even at full hunger, and a one-item stack
		// turns into the empty bottle in the hand itself.
		assertEquals(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get(), player.getMainHandItem().getItem(), "always edible, so drunk at full hunger too");

		player.getFoodData().setFoodLevel(10);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get(), 2));
		consume(server, player);
		// Food goes from 10 to 12, so one sap restores two points; the stack of two drops to one.
		assertEquals(12, player.getFoodData().getFoodLevel());
		assertEquals(1, player.getMainHandItem().getCount());
		assertTrue(player.getInventory().contains(new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get())), "the bottle of a partly used stack goes to the inventory");
	}

	@Test
	void strawberryFleshWeakensWhileHeldAndJuicyStrawberryBoostsWhenEaten() {
		MinecraftServer server = TestGame.start();
		ServerPlayer player = standingPlayer(server.overworld());
		double speed = player.getAttributeValue(Attributes.MOVEMENT_SPEED);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.STRAWBERRY_FLESH.get()));
		// One tick lets the effect of the held item apply before the values are read.
		TestGame.tick(server, 1);
		assertEquals(19.0, player.getMaxHealth(), 1e-6);
		// A factor of 0.97 is a 3% cut from the speed measured before the flesh was held.
		assertEquals(speed * 0.97, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		TestGame.tick(server, 1);
		// Emptying the hand and ticking once restores the maximum health to 20.
		assertEquals(20.0, player.getMaxHealth(), 1e-6);

		player.getFoodData().setFoodLevel(10);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.JUICY_STRAWBERRY.get()));
		player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
		// 32 ticks are enough to finish eating, which the empty hand on the next line confirms.
		TestGame.tick(server, 32);
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(player.hasEffect(MobEffects.SPEED), "the boost ran while the strawberry was still in hand");
		// The base value may have stayed at 20 or moved one step either way, so any of the three
		// values passes.
		assertTrue(List.of(19.0, 20.0, 21.0).contains(player.getAttribute(Attributes.MAX_HEALTH).getBaseValue()));
	}

	@Test
	void juicyStrawberryEatenBesideStrawberryFleshMovesTheBaseMaxHealthByOne() {
		MinecraftServer server = TestGame.start();
		ServerPlayer player = standingPlayer(server.overworld());
		// The flesh stays in the off hand during every loop pass, so the held penalty is active
		// while the base value is read.
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(CosmicdecorModItems.STRAWBERRY_FLESH.get()));
		// Eaten until the roll changes the base: +1 or -1 of the base, never of the flesh-lowered maximum.
		for (int i = 0; i < 20 && player.getAttribute(Attributes.MAX_HEALTH).getBaseValue() == 20.0; i++) {
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.JUICY_STRAWBERRY.get()));
			player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
			TestGame.tick(server, 32);
		}
		// The message reports the base value that failed.
		assertTrue(List.of(19.0, 21.0).contains(player.getAttribute(Attributes.MAX_HEALTH).getBaseValue()), "base " + player.getAttribute(Attributes.MAX_HEALTH).getBaseValue());
	}
}
