/*
 * Equips the four star void pieces by using each one from the main hand. Each must land in its
 * slot and leave the hand empty, and the worn set must give armour after a tick. Using the
 * enigmatica pack chestplate while a chestplate is worn must swap the two.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class ArmourTest {
	@Test
	void theStarVoidSetAndThePackChestplateAreWornInTheirSlots() {
		MinecraftServer server = TestGame.start();
		ServerPlayer player = TestGame.player(server.overworld(), 0.5, 64, 0.5);
		// Map.of gives no iteration order, so the checks must not depend on the order the pieces
		// are put on.
		Map<Item, EquipmentSlot> pieces = Map.of(CosmicdecorModItems.STAR_VOID_ARMOR_HELMET.get(), EquipmentSlot.HEAD, CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get(), EquipmentSlot.CHEST,
				CosmicdecorModItems.STAR_VOID_ARMOR_LEGGINGS.get(), EquipmentSlot.LEGS, CosmicdecorModItems.STAR_VOID_ARMOR_BOOTS.get(), EquipmentSlot.FEET);
		pieces.forEach((item, slot) -> {
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
			// useItem runs the same server path as a right click with the item in hand.
			player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
			assertEquals(item, player.getItemBySlot(slot).getItem());
			assertTrue(player.getMainHandItem().isEmpty());
		});
		// The armour attribute is read only after a tick has run with the full set worn.
		TestGame.tick(server, 1);
		assertTrue(player.getAttributeValue(Attributes.ARMOR) > 0);

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get()));
		player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
		assertEquals(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get(), player.getItemBySlot(EquipmentSlot.CHEST).getItem());
		// The swap puts the displaced star void chestplate into the main hand.
		assertEquals(CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get(), player.getMainHandItem().getItem(), "the worn chestplate comes back to the hand");
	}
}
