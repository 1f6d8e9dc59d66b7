/*
 * Checks the light pack on chest armour. Clicking a carried pack onto the chestplate in the
 * inventory attaches one pack instead of swapping the stacks. Wearing the armour places a light
 * block at the player's head. Moving the armour out of the chest slot takes the pack off again,
 * removes the light and drops the pack next to the player. The test runs in that order, one tick
 * between stages, and the same armour stack moves from the inventory to the chest slot and back to
 * the inventory.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class LightPackTest {
	@Test
	void aPackClickedOntoChestArmourLightsTheHeadWhileWornAndComesBackWhenTakenOff() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		player.getInventory().setItem(5, new ItemStack(CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get()));
		player.containerMenu.setCarried(new ItemStack(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get(), 2));
		// A PICKUP click with button 0 is a left click on menu slot 5, made with the packs on the
		// cursor.
		player.containerMenu.clicked(5, 0, ClickType.PICKUP, player);
		ItemStack armour = player.getInventory().getItem(5);
		assertTrue(LightPackAttachmentHandler.hasLightPack(armour));
		// The cursor stack drops from two to one, which shows one pack was used and the chestplate
		// never went onto the cursor.
		assertEquals(1, player.containerMenu.getCarried().getCount(), "one pack used, the swap skipped");

		// The stack is taken out of the inventory before being equipped, so it does not sit in two
		// places at once.
		player.getInventory().setItem(5, ItemStack.EMPTY);
		player.setItemSlot(EquipmentSlot.CHEST, armour);
		TestGame.tick(server, 1);
		// The head block comes from the eye height, which is where the light block is expected.
		BlockPos head = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
		assertTrue(level.getBlockState(head).is(Blocks.LIGHT));

		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		// The armour goes to inventory index 7, and after one tick the pack should be gone from
		// it.
		player.getInventory().setItem(7, armour);
		TestGame.tick(server, 1);
		assertFalse(LightPackAttachmentHandler.hasLightPack(player.getInventory().getItem(7)));
		assertTrue(level.getBlockState(head).isAir());
		// Exactly one pack item entity is expected within two blocks of the player's box.
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2), e -> e.getItem().is(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get())).size());
	}
}
