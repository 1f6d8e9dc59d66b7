/*
 * Bucket item for the registered napella fluid; it stacks to one and leaves an empty bucket when
 * used in crafting.
 */
package net.mcreator.cosmicdecor.item;

import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class NapellafluidItem extends BucketItem {
	public NapellafluidItem(Item.Properties properties) {
		super(CosmicdecorModFluids.NAPELLAFLUID.get(), properties.craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
