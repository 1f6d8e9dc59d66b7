/*
 * Rare, fire-resistant item with enchantability 12 whose mining speed does not depend on the block
 * being broken.
 */
package net.mcreator.cosmicdecor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class AugmentedTorchOffItem extends Item {
	public AugmentedTorchOffItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE).fireResistant().enchantable(12));
	}

	@Override
	public float getDestroySpeed(ItemStack itemstack, BlockState state) {
		// Every block state gets the same speed of 0.9, whatever the block.
		return 0.9f;
	}
}
