/*
 * Lets a piston's moving block carry a block entity and copies that entity's saved data onto the
 * block it becomes when the move ends. The carried entity sits in a per-instance field exposed
 * through PistonBlockEntityCarrier. Both ways a move can finish read that field: an injection into
 * the static tick that runs after the final block is placed, and a full replacement of finalTick.
 * Each passes the carried and destination entities to MovablePistonBlockEntities.copyData.
 */
package net.mcreator.cosmicdecor.mixin;

import net.mcreator.cosmicdecor.piston.MovablePistonBlockEntities;
import net.mcreator.cosmicdecor.piston.PistonBlockEntityCarrier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.ExperimentalRedstoneUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonMovingBlockEntity.class)
public abstract class PistonMovingBlockEntityMixin extends BlockEntity implements PistonBlockEntityCarrier {
	@Shadow
	private float progressO;

	@Shadow
	private float progress;

	@Shadow
	private boolean isSourcePiston;

	@Shadow
	private BlockState movedState;

	/**
	 * Null until set; copyData skips the copy when it is null.
	 */
	@Unique
	private BlockEntity cosmicdecor$carriedBlockEntity;

	protected PistonMovingBlockEntityMixin(BlockEntityType<?> entityType, BlockPos pos, BlockState state) {
		super(entityType, pos, state);
	}

	@Shadow
	public abstract Direction getDirection();

	@Override
	public void cosmicdecor$setCarriedBlockEntity(BlockEntity blockEntity) {
		this.cosmicdecor$carriedBlockEntity = blockEntity;
	}

	@Override
	public BlockEntity cosmicdecor$getCarriedBlockEntity() {
		return this.cosmicdecor$carriedBlockEntity;
	}

	/**
	 * Runs just after setBlock inside tick, so getBlockEntity at pos returns the entity created
	 * for the newly placed state.
	 */
	@Inject(method = "tick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/piston/PistonMovingBlockEntity;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z", shift = At.Shift.AFTER))
	private static void cosmicdecor$restoreAfterNormalFinish(Level level, BlockPos pos, BlockState state, PistonMovingBlockEntity moving, CallbackInfo ci) {
		PistonBlockEntityCarrier carrier = (PistonBlockEntityCarrier) moving;
		BlockEntity destination = level.getBlockEntity(pos);
		MovablePistonBlockEntities.copyData(carrier.cosmicdecor$getCarriedBlockEntity(), destination, level);
	}

	/**
	 * Injecting at HEAD with an unconditional cancel means the original finalTick body never runs,
	 * so this method alone finishes the move; it does nothing when level is null or when progressO
	 * is already 1 on the server.
	 */
	@Inject(method = "finalTick()V", at = @At("HEAD"), cancellable = true)
	private void cosmicdecor$finishWithCarriedData(CallbackInfo ci) {
		if (this.level != null && (this.progressO < 1.0F || this.level.isClientSide())) {
			this.progress = 1.0F;
			this.progressO = 1.0F;
			BlockEntity carried = this.cosmicdecor$getCarriedBlockEntity();
			this.level.removeBlockEntity(this.worldPosition);
			this.setRemoved();
			// If the position no longer holds a moving piston block, nothing is placed and the
			// carried data is not copied.
			if (this.level.getBlockState(this.worldPosition).is(Blocks.MOVING_PISTON)) {
				BlockState finishedState = this.isSourcePiston ? Blocks.AIR.defaultBlockState() : Block.updateFromNeighbourShapes(this.movedState, this.level, this.worldPosition);
				this.level.setBlock(this.worldPosition, finishedState, 3);
				// The copy comes after setBlock, since the destination entity only exists once the
				// state is set, and before the neighbour update.
				MovablePistonBlockEntities.copyData(carried, this.level.getBlockEntity(this.worldPosition), this.level);
				this.level.neighborChanged(this.worldPosition, finishedState.getBlock(), ExperimentalRedstoneUtils.initialOrientation(this.level, this.getDirection(), null));
			}
		}

		ci.cancel();
	}
}
