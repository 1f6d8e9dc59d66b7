// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	FluidState getFluidState(BlockPos pos);

	BlockEntity getBlockEntity(BlockPos pos);

	int getMinY();

	int getHeight();

	default int getMaxY() {
		return getMinY() + getHeight() - 1;
	}

	default boolean isOutsideBuildHeight(BlockPos pos) {
		return isOutsideBuildHeight(pos.getY());
	}

	default boolean isOutsideBuildHeight(int y) {
		return y < getMinY() || y > getMaxY();
	}

	default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		BlockEntity be = getBlockEntity(pos);
		return be != null && be.getType() == type ? Optional.of(type.cast(be)) : Optional.empty();
	}

	default int getLightEmission(BlockPos pos) {
		return getBlockState(pos).getLightEmission();
	}

	/** Walks the ray in small steps and returns the first block or fluid outline a step lands in. */
	default BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom(), to = context.getTo();
		Vec3 step = to.subtract(from);
		double length = step.length();
		// Sampling eight points per block can miss thin shapes; the game visits every block the
		// ray crosses and clips outlines exactly.
		int steps = Math.max(1, (int) Math.ceil(length * 8));
		for (int i = 0; i <= steps; i++) {
			Vec3 at = from.add(step.scale(i / (double) steps));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			VoxelShape shape = context.getBlockShape(getBlockState(pos), this, pos);
			VoxelShape fluid = context.getFluidShape(getFluidState(pos), this, pos);
			for (VoxelShape s : new VoxelShape[] { shape, fluid })
				for (AABB box : s.toAabbs())
					if (box.move(pos).inflate(1.0E-7).contains(at))
						return new BlockHitResult(at, net.minecraft.core.Direction.getNearest(from.subtract(at)), pos, false);
		}
		return BlockHitResult.miss(to, net.minecraft.core.Direction.getNearest(from.subtract(to)), BlockPos.containing(to.x, to.y, to.z));
	}
}
