/*
 * Declares an arrow-based projectile that shows as the deaglespit item. It calls a procedure with
 * its position on every tick it exists and removes itself once it lodges in a block.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.mcreator.cosmicdecor.procedures.FeatherSpitWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FeatherSpitEntity extends AbstractArrow implements ItemSupplier {
	public FeatherSpitEntity(EntityType<? extends FeatherSpitEntity> type, Level world) {
		super(type, world);
	}

	public FeatherSpitEntity(EntityType<? extends FeatherSpitEntity> type, double x, double y, double z, Level world, ItemStack pickupItem) {
		// The null means no firing weapon stack is recorded.
		super(type, x, y, z, world, pickupItem, null);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(CosmicdecorModItems.DEAGLESPIT.get());
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(CosmicdecorModItems.DEAGLESPIT.get());
	}

	@Override
	public void tick() {
		super.tick();
		FeatherSpitWhileProjectileFlyingTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
		// This check runs after the procedure, so the tick the projectile is found in the ground
		// still gets one call. Discarding it then leaves no stuck projectile behind to pick up.
		if (this.isInGround())
			this.discard();
	}
}
