// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

/** Throws one item out of the front of the dispenser. */
public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
	@Override
	public final ItemStack dispense(BlockSource source, ItemStack stack) {
		// Only runs execute here; the game's dispense also plays the dispenser sound and smoke
		// animation.
		return execute(source, stack);
	}

	protected ItemStack execute(BlockSource source, ItemStack stack) {
		Direction facing = source.state().getValue(DispenserBlock.FACING);
		Vec3 at = source.center().add(facing.getStepX() * 0.7, facing.getStepY() * 0.7 - 0.15, facing.getStepZ() * 0.7);
		ItemEntity item = new ItemEntity(source.level(), at.x, at.y, at.z, stack.split(1));
		// Fixed speed here; the game randomises throw speed and spread.
		item.setDeltaMovement(facing.getStepX() * 0.3, facing.getStepY() * 0.3 + 0.1, facing.getStepZ() * 0.3);
		source.level().addFreshEntity(item);
		return stack;
	}
}
