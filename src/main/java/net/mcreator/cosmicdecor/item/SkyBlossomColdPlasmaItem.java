/*
 * Bucket item for the sky blossom cold plasma fluid; it is uncommon, stacks to one and leaves an
 * empty bucket when used in crafting.
 */
package net.mcreator.cosmicdecor.item;

import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class SkyBlossomColdPlasmaItem extends BucketItem {
	public SkyBlossomColdPlasmaItem(Item.Properties properties) {
		super(CosmicdecorModFluids.SKY_BLOSSOM_COLD_PLASMA.get(), properties.craftRemainder(Items.BUCKET).stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}
