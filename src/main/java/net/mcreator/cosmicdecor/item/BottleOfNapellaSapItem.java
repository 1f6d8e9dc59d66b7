/*
 * Rare drinkable food item; a static event subscriber in the same class makes each drink leave an
 * empty big bottle behind.
 */
package net.mcreator.cosmicdecor.item;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class BottleOfNapellaSapItem extends Item {
	public BottleOfNapellaSapItem(Item.Properties properties) {
		// Nutrition 2 with saturation modifier 0.5, edible even when the player is not hungry,
		// consumed like a drink in 0.6 seconds, with enchantability 2.
		super(properties.rarity(Rarity.RARE).food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.5f).alwaysEdible().build(), Consumables.defaultDrink().consumeSeconds(0.6f).build()).enchantable(2));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The remainder is set on the registered item's default components through the event bus,
		// not in the constructor, so every stack of that item carries it.
		event.modify(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get(), builder -> {
			builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get())));
		});
	}
}
