/*
 * Item that runs the same procedure, passing the level and coordinates, when a player drops it and
 * when its dropped entity is destroyed.
 */
package net.mcreator.cosmicdecor.item;

import net.mcreator.cosmicdecor.procedures.LightningOnDroppedItemEntityDestroyedProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LightningItem extends Item {
	public LightningItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onDroppedByPlayer(ItemStack itemstack, Player entity) {
		LightningOnDroppedItemEntityDestroyedProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		// Returning true lets the drop go ahead; the procedure uses the player's position, not
		// where the item lands.
		return true;
	}

	@Override
	public void onDestroyed(ItemEntity entity, DamageSource damagesource) {
		// The base behavior runs first, then the procedure at the entity's position.
		super.onDestroyed(entity, damagesource);
		LightningOnDroppedItemEntityDestroyedProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
	}
}
