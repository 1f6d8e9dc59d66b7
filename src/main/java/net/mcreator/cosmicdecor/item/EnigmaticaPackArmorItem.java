/*
 * Base for the pack item variants; its constructor is private, so only nested classes can extend
 * it, and the chestplate stacks to one.
 */
package net.mcreator.cosmicdecor.item;

import net.minecraft.world.item.Item;

public abstract class EnigmaticaPackArmorItem extends Item {
	private EnigmaticaPackArmorItem(Item.Properties properties) {
		super(properties);
	}

	public static class Chestplate extends EnigmaticaPackArmorItem {
		public Chestplate(Item.Properties properties) {
			super(properties.stacksTo(1));
		}
	}
}
