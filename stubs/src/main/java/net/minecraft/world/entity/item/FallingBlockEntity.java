// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A block falling as an entity; on landing it puts its block back where it stops, if it can. */
public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.SAND.defaultBlockState();
	public int time;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
		entity.blockState = state;
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
		level.addFreshEntity(entity);
		return entity;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	@Override
	public void tick() {
		if (blockState.isAir()) {
			discard();
			return;
		}
		time++;
		super.tick();
		if (level().isClientSide() || isRemoved())
			return;
		if (onGround()) {
			BlockPos pos = blockPosition();
			BlockState there = level().getBlockState(pos);
			if ((there.isAir() || there.canBeReplaced()) && blockState.canSurvive(level(), pos))
				level().setBlock(pos, blockState, 3);
			// A block that can't be placed is simply gone here; the game drops it as an item when
			// its drop flag and the entity-drop rule allow.
			discard();
		} else if (time > 600) {
			discard();
		}
	}

}
