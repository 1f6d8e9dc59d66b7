/*
 * Checks that the napella boat item places a napella boat entity both when a player uses it and
 * when a dispenser fires it onto water. boats counts those entities around a block. Each case also
 * checks that the single boat item was used up, from the hand or from the dispenser.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.phys.AABB;

class NapellaBoatTest {
	private static long boats(ServerLevel level, BlockPos around) {
		// Only entities of the napella boat type count, within a box two blocks larger than the
		// block on every side.
		return level.getEntitiesOfClass(Entity.class, new AABB(around).inflate(2), e -> e.getType() == CosmicdecorModEntities.NAPELLA_BOAT.get()).size();
	}

	@Test
	void theBoatItemAndADispenserPlaceTheNapellaBoat() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// The water is two blocks south of the player's block, which is where the look ray should
		// land.
		level.setBlock(new BlockPos(0, 63, 2), Blocks.WATER.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		// Yaw 0 faces south (+z) and pitch 45 looks down, so the view ray meets the water south of
		// the player.
		player.snapTo(0.5, 64, 0.5, 0.0F, 45.0F);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.NAPELLA_BOAT.get()));
		// useItem places the boat at once with no tick, and the one-item stack in the hand
		// empties.
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		assertEquals(1, boats(level, new BlockPos(0, 63, 2)));
		assertTrue(player.getMainHandItem().isEmpty());

		BlockPos dispenser = new BlockPos(10, 64, 0);
		// The water sits on the east side, the side the dispenser faces, so the dispensed boat has
		// water to land on.
		level.setBlock(dispenser.east(), Blocks.WATER.defaultBlockState(), 3);
		level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST), 3);
		((DispenserBlockEntity) level.getBlockEntity(dispenser)).setItem(0, new ItemStack(CosmicdecorModItems.NAPELLA_BOAT.get()));
		// The redstone block below powers the dispenser; the five ticks let the scheduled dispense
		// happen.
		level.setBlock(dispenser.below(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		TestGame.tick(server, 5);
		assertEquals(1, boats(level, dispenser.east()));
		// An empty dispenser shows the boat item was taken from slot 0 and not left there.
		assertTrue(((DispenserBlockEntity) level.getBlockEntity(dispenser)).isEmpty());
	}
}
