/*
 * Lets a player put the pack chestplate onto another chest armor piece by left-clicking with it in
 * an inventory, and records the attachment as keys in that armor's custom data. Each attachment
 * gets a random id. When a server player's chest equipment changes away from a stack with an id,
 * the handler strips the keys from the first matching stack in each of these places: the
 * inventory, the open menu, the carried stack and nearby dropped items. It then spawns a new pack
 * at the player.
 */
package net.mcreator.cosmicdecor.item;

import java.util.UUID;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemStackedOnOtherEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public final class LightPackAttachmentHandler {
	/**
	 * Boolean flag marking an attached pack; hasLightPack reads only this key.
	 */
	public static final String ATTACHED_KEY = "enigmaticapackequipped";
	public static final String COLOR_KEY = "lightpack_color";
	/**
	 * Random UUID string per attachment; clearAttachment strips keys only from a stack whose id
	 * matches the one it is given.
	 */
	public static final String ATTACHMENT_ID_KEY = "lightpack_attachment_id";

	private LightPackAttachmentHandler() {
	}

	@SubscribeEvent
	public static void onItemStackedOnOther(ItemStackedOnOtherEvent event) {
		ItemStack carriedPack = event.getCarriedItem();
		ItemStack targetArmor = event.getStackedOnItem();
		// Only a primary click with the pack on a non-empty, non-pack item whose equippable slot
		// is the chest and which has no pack yet gets past these checks; any other click returns
		// early and is left to normal handling.
		if (!carriedPack.is(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get())) return;
		if (event.getClickAction() != ClickAction.PRIMARY) return;
		if (targetArmor.isEmpty()) return;
		if (targetArmor.is(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get())) return;
		Equippable equippable = targetArmor.get(DataComponents.EQUIPPABLE);
		if (equippable == null || equippable.slot() != EquipmentSlot.CHEST) return;
		if (hasLightPack(targetArmor)) return;

		// Every attachment made here uses the color black.
		attachPack(targetArmor, "black");

		// Creative players keep the pack; for others a carried count of 1 shrinks to 0, and the
		// cursor is set to EMPTY.
		if (!event.getPlayer().getAbilities().instabuild) {
			ItemStack remaining = carriedPack.copy();
			remaining.shrink(1);
			event.getCarriedSlotAccess().set(remaining.isEmpty() ? ItemStack.EMPTY : remaining);
		}

		// The edited armor stack is written back and the event cancelled, so this click does not
		// also go through the usual stacking or swapping.
		event.getSlot().set(targetArmor);
		event.getSlot().setChanged();
		event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onEquipmentChanged(LivingEquipmentChangeEvent event) {
		if (event.getSlot() != EquipmentSlot.CHEST) return;
		if (event.getEntity() instanceof ServerPlayer player) {
			// An empty id on the outgoing stack means no pack was attached; an equal id on the
			// incoming stack means the same attached armor is still worn.
			String previousAttachment = getAttachmentId(event.getFrom());
			if (previousAttachment.isEmpty()) return;
			String newAttachment = getAttachmentId(event.getTo());
			if (previousAttachment.equals(newAttachment)) return;

			// The outgoing armor may already sit in the inventory, an open container, on the
			// cursor or on the ground, so each place is searched for its id before the pack is
			// given back.
			clearAttachmentFromPlayerInventory(player, previousAttachment);
			clearAttachmentFromOpenMenu(player, previousAttachment);
			clearAttachmentFromCarriedStack(player, previousAttachment);
			clearAttachmentFromNearbyDroppedArmor(player, previousAttachment);
			ItemStack returnedPack = new ItemStack(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get());
			player.spawnAtLocation(player.level(), returnedPack);
		}
	}

	/**
	 * Writes the flag, the color, a new random id and a flag named after the color in one update;
	 * for example, color black gives lightpack_black.
	 */
	public static void attachPack(ItemStack armor, String color) {
		String attachmentId = UUID.randomUUID().toString();
		CustomData.update(DataComponents.CUSTOM_DATA, armor, tag -> {
			tag.putBoolean(ATTACHED_KEY, true);
			tag.putString(COLOR_KEY, color);
			tag.putString(ATTACHMENT_ID_KEY, attachmentId);
			tag.putBoolean("lightpack_" + color, true);
		});
	}

	/**
	 * False for an empty stack, and for a stack whose flag is missing or false.
	 */
	public static boolean hasLightPack(ItemStack stack) {
		if (stack.isEmpty()) return false;
		CompoundTag tag = getCustomData(stack);
		return tag.getBooleanOr(ATTACHED_KEY, false);
	}

	/**
	 * Gives the empty string when no pack is attached or the color key is missing.
	 */
	public static String getLightPackColor(ItemStack stack) {
		if (!hasLightPack(stack)) return "";
		return getCustomData(stack).getStringOr(COLOR_KEY, "");
	}

	/**
	 * The empty string stands for no attachment in onEquipmentChanged.
	 */
	public static String getAttachmentId(ItemStack stack) {
		if (stack.isEmpty()) return "";
		return getCustomData(stack).getStringOr(ATTACHMENT_ID_KEY, "");
	}

	private static CompoundTag getCustomData(ItemStack stack) {
		// Works on a copy of the tag, or of the empty one when the component is absent, so edits
		// reach the stack only when they are written back.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	/**
	 * Reports whether the ids matched and the keys were removed; other custom data is kept, and
	 * the component is dropped when nothing else remains.
	 */
	private static boolean clearAttachment(ItemStack stack, String expectedId) {
		if (stack.isEmpty()) return false;
		CompoundTag tag = getCustomData(stack);
		String actualId = tag.getStringOr(ATTACHMENT_ID_KEY, "");
		if (!expectedId.equals(actualId)) return false;
		String color = tag.getStringOr(COLOR_KEY, "");
		tag.remove(ATTACHED_KEY);
		tag.remove(COLOR_KEY);
		tag.remove(ATTACHMENT_ID_KEY);
		// The color flag's key is built from the stored color, so it can only be removed while
		// that color is known.
		if (!color.isEmpty()) tag.remove("lightpack_" + color);
		if (tag.isEmpty()) {
			stack.remove(DataComponents.CUSTOM_DATA);
		} else {
			CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);
		}
		return true;
	}

	/**
	 * Only the first matching inventory slot is cleared, and the method returns right after
	 * marking the inventory changed.
	 */
	private static void clearAttachmentFromPlayerInventory(ServerPlayer player, String attachmentId) {
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			if (clearAttachment(stack, attachmentId)) {
				player.getInventory().setChanged();
				return;
			}
		}
	}

	/**
	 * Clears only the first matching slot of the player's current menu and marks that slot
	 * changed.
	 */
	private static void clearAttachmentFromOpenMenu(ServerPlayer player, String attachmentId) {
		for (Slot slot : player.containerMenu.slots) {
			if (clearAttachment(slot.getItem(), attachmentId)) {
				slot.setChanged();
				return;
			}
		}
	}

	/**
	 * The cursor stack is edited in place, then set again so the menu registers the change.
	 */
	private static void clearAttachmentFromCarriedStack(ServerPlayer player, String attachmentId) {
		ItemStack carried = player.containerMenu.getCarried();
		if (clearAttachment(carried, attachmentId)) {
			player.containerMenu.setCarried(carried);
		}
	}

	private static void clearAttachmentFromNearbyDroppedArmor(ServerPlayer player, String attachmentId) {
		// Searches dropped items within the player's box grown by 8 blocks on each side, and sets
		// the first matching item again so the entity holds the edited stack.
		for (ItemEntity itemEntity : player.level().getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(8))) {
			ItemStack stack = itemEntity.getItem();
			if (clearAttachment(stack, attachmentId)) {
				itemEntity.setItem(stack);
				return;
			}
		}
	}
}
