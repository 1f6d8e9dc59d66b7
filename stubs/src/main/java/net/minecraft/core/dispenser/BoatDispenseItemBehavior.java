// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

/** Places the boat on the water in front of the dispenser (or on water one below an air gap); else throws the item. */
public class BoatDispenseItemBehavior extends DefaultDispenseItemBehavior {
	private final EntityType<? extends AbstractBoat> type;

	public BoatDispenseItemBehavior(EntityType<? extends AbstractBoat> type) {
		this.type = type;
	}

	@Override
	protected ItemStack execute(BlockSource source, ItemStack stack) {
		Direction facing = source.state().getValue(DispenserBlock.FACING);
		BlockPos front = source.pos().relative(facing);
		double lift;
		if (source.level().getFluidState(front).is(FluidTags.WATER))
			lift = 1.0;
		else if (source.level().getBlockState(front).isAir() && source.level().getFluidState(front.below()).is(FluidTags.WATER))
			lift = 0.0;
		else
			return super.execute(source, stack);
		AbstractBoat boat = type.create(source.level(), EntitySpawnReason.DISPENSER);
		if (boat == null)
			return stack;
		double reach = 0.5625 + type.getWidth() / 2.0;
		Vec3 center = source.center();
		// The stack's custom name and other entity data are not applied to the boat here, as the
		// game does when dispensing one.
		boat.snapTo(center.x + facing.getStepX() * reach, center.y + facing.getStepY() * 1.125 + lift, center.z + facing.getStepZ() * reach, facing.toYRot(), 0.0F);
		source.level().addFreshEntity(boat);
		stack.shrink(1);
		return stack;
	}
}
