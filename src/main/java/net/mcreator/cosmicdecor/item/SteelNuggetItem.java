/*
 * Plain item that adds rare rarity to the given properties.
 */
package net.mcreator.cosmicdecor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SteelNuggetItem extends Item {
	public SteelNuggetItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE));
	}
}
