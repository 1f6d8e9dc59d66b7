/*
 * Accessor pair for a block entity carried by a moving piston block.
 */
package net.mcreator.cosmicdecor.piston;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface PistonBlockEntityCarrier {
	void cosmicdecor$setCarriedBlockEntity(BlockEntity blockEntity);

	BlockEntity cosmicdecor$getCarriedBlockEntity();
}
