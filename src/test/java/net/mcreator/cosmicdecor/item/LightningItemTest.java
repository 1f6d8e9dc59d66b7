/*
 * Checks that the lightning item strikes lightning when a player drops it and when its item entity
 * is destroyed in lava. Each case then looks for exactly one bolt near the spot where it happened.
 * The two spots are 20 blocks apart, so each search box sees only its own bolt.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class LightningItemTest {
	@Test
	void droppingOrDestroyingTheLightningItemStrikesLightning() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.LIGHTNING.get()));
		// The drop call is asserted to return true, and the bolt is searched for right away with
		// no tick in between.
		assertTrue(player.drop(true));
		assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, new AABB(new BlockPos(0, 64, 0)).inflate(1), e -> true).size(), "struck where the player stands");

		level.setBlock(new BlockPos(20, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
		// The item starts inside the lava block (y 64.2), so two ticks are enough for the lava to
		// remove it.
		ItemEntity item = new ItemEntity(level, 20.5, 64.2, 0.5, new ItemStack(CosmicdecorModItems.LIGHTNING.get()));
		level.addFreshEntity(item);
		TestGame.tick(server, 2);
		assertTrue(item.isRemoved());
		// The bolt must appear within one block of the lava, which is where the item was
		// destroyed.
		assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, new AABB(new BlockPos(20, 64, 0)).inflate(1), e -> true).size(), "struck where the lava burnt it");
	}
}
