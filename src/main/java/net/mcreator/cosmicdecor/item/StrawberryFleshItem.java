/*
 * Rare food item that is always edible and has enchantability 6; it also carries attribute
 * modifiers that hold in any equipment slot group.
 */
package net.mcreator.cosmicdecor.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class StrawberryFleshItem extends Item {
	public StrawberryFleshItem(Item.Properties properties) {
		// Nutrition 4 with saturation modifier -0.3. Movement speed drops by 3% of its base value,
		// so a base of 0.1 becomes 0.1 - 0.1 * 0.03 = 0.097. Max health drops by a flat 1.
		super(properties.rarity(Rarity.RARE).food(new FoodProperties.Builder().nutrition(4).saturationModifier(-0.3f).alwaysEdible().build())
				.attributes(ItemAttributeModifiers.builder()
						.add(Attributes.MOVEMENT_SPEED,
								new AttributeModifier(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "strawberry_flesh_0"), -0.03, AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
								EquipmentSlotGroup.ANY)
						.add(Attributes.MAX_HEALTH, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "strawberry_flesh_1"), -1, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.ANY)
						.build())
				.enchantable(6));
	}
}
