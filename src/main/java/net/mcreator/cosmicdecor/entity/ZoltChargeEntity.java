/*
 * Declares an arrow-based projectile that shows and drops as a vanilla arrow. It calls one
 * procedure on every tick it exists and another when it strikes a block, then discards itself once
 * it lodges.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.procedures.ZoltChargeProjectileHitsBlockProcedure;
import net.mcreator.cosmicdecor.procedures.ZoltChargeWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ZoltChargeEntity extends AbstractArrow implements ItemSupplier {
	public ZoltChargeEntity(EntityType<? extends ZoltChargeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		// The vanilla hit handling runs first; the procedure then gets the projectile itself, not
		// the hit result.
		ZoltChargeProjectileHitsBlockProcedure.execute(this);
	}

	@Override
	public void tick() {
		super.tick();
		ZoltChargeWhileProjectileFlyingTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
		// The entity is removed on the first tick it is found in the ground, so no arrow is left
		// to pick up.
		if (this.isInGround())
			this.discard();
	}
}
