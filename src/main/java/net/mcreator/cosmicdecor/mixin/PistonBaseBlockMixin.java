/*
 * Patches two calls inside the vanilla piston: the block entity test in isPushable and the
 * placement of each moving piston in moveBlocks. The first lets allowed states be pushed. The
 * second then finds each allowed block's block entity and stores it on its moving piston through
 * PistonBlockEntityCarrier. Both rely on the same MovablePistonBlockEntities.isAllowed answer.
 */
package net.mcreator.cosmicdecor.mixin;

import net.mcreator.cosmicdecor.piston.MovablePistonBlockEntities;
import net.mcreator.cosmicdecor.piston.PistonBlockEntityCarrier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets pistons push the block entities that MovablePistonBlockEntities allows, and hands each one
 * to the moving piston that carries its block.
 */
@Mixin(PistonBaseBlock.class)
public abstract class PistonBaseBlockMixin {
	/**
	 * Allowed states pass the block entity check; every other check of isPushable still applies.
	 */
	@Redirect(method = "isPushable", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;hasBlockEntity()Z"))
	private static boolean cosmicdecor$allowMovableBlockEntity(BlockState state) {
		// Returns false for states without a block entity and for allowed ones, so isPushable
		// rejects only disallowed block entities.
		return state.hasBlockEntity() && !MovablePistonBlockEntities.isAllowed(state);
	}

	/**
	 * Runs where moveBlocks adds each new moving piston. The pushed block still stands one step
	 * back against the movement, so its block entity is taken from there and detached before the
	 * block is replaced, which keeps its contents from being dropped.
	 */
	@Redirect(method = "moveBlocks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlockEntity(Lnet/minecraft/world/level/block/entity/BlockEntity;)V"))
	private void cosmicdecor$carryBlockEntity(Level level, BlockEntity blockEntity) {
		// Entities marked as the source piston are skipped, and only allowed moved states are
		// carried, matching what isPushable let through.
		if (blockEntity instanceof PistonMovingBlockEntity moving && !moving.isSourcePiston() && MovablePistonBlockEntities.isAllowed(moving.getMovedState())) {
			// Example: a block pushed east into x = 5 gets its moving piston at x = 5, so its
			// block entity is read from x = 4.
			BlockPos from = moving.getBlockPos().relative(moving.getMovementDirection().getOpposite());
			BlockEntity carried = level.getBlockEntity(from);
			// With no block entity there, nothing is stored and the block moves without one.
			if (carried != null) {
				level.removeBlockEntity(from);
				((PistonBlockEntityCarrier) moving).cosmicdecor$setCarriedBlockEntity(carried);
			}
		}
		// The vanilla call runs in every case, so the moving piston is always placed.
		level.setBlockEntity(blockEntity);
	}
}
