/*
 * Plain item with no behavior beyond the properties passed in.
 */
package net.mcreator.cosmicdecor.item;

import net.minecraft.world.item.Item;

public class NodardeerorbItem extends Item {
	public NodardeerorbItem(Item.Properties properties) {
		super(properties);
	}
}
