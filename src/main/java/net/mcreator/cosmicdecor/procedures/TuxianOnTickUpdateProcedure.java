/*
 * Drives a block that rises on its own. Each tick update may send particles, and when the day time
 * is a multiple of five it takes one step up. A lone block moves into air above it, lifting anyone
 * standing on it, and is removed at build height. A block touching slime or honey instead gathers
 * up to 20 connected blocks and lifts them all one block, if every space above is free or part of
 * the group.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TuxianOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos currentPos = BlockPos.containing(x, y, z);

		if (world instanceof ServerLevel serverLevel) {
			// Particles only go out on a server level: cherry leaves 20% of the time and end rod
			// 5% of the time.
			if (Math.random() < 0.2) {
				serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES, x + 0.5, y - 0.2, z + 0.5, 1, 0.2, 0.1, 0.2, 0.02);
			}
			if (Math.random() < 0.05) {
				serverLevel.sendParticles(ParticleTypes.END_ROD, x + 0.5, y - 0.1, z + 0.5, 1, 0.1, 0.1, 0.1, 0.01);
			}
		}

		if (world.dayTime() % 5 == 0) {
			performStep(world, x, y, z, currentPos, currentPos.above());
		}
	}

	/**
	 * nextPos is used only in the lone-block branch; the group branch always moves each block to
	 * its own above().
	 */
	public static void performStep(LevelAccessor world, double x, double y, double z, BlockPos currentPos, BlockPos nextPos) {
		boolean isConnectedToSticky = false;
		// All six directions count, up and down included, so slime or honey above or below also
		// switches to the group move.
		for (Direction dir : Direction.values()) {
			BlockState neighbor = world.getBlockState(currentPos.relative(dir));
			if (neighbor.is(Blocks.SLIME_BLOCK) || neighbor.is(Blocks.HONEY_BLOCK)) {
				isConnectedToSticky = true;
				break;
			}
		}

		if (!isConnectedToSticky) {
			// Falls back to 320 when the accessor is not a full Level.
			int maxHeight = world instanceof Level level ? level.getMaxY() : 320;
			if (nextPos.getY() >= maxHeight) {
				// At the top, the block is removed instead of moved.
				world.setBlock(currentPos, Blocks.AIR.defaultBlockState(), 3);
				return;
			}

			// Needs air with no fluid above. Otherwise the block stays where it is this step.
			if (world.getBlockState(nextPos).isAir() && world.getFluidState(nextPos).isEmpty()) {
				// Riders are lifted first because the moved block takes the space they stood in,
				// one above currentPos.
				moveEntitiesAtPos(world, currentPos);
				world.setBlock(currentPos, Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(nextPos, CosmicdecorModBlocks.TUXIAN.get().defaultBlockState(), 3);
			}
		} else {
			List<BlockPos> structure = new ArrayList<>();
			Set<BlockPos> visited = new HashSet<>();
			findStructure(world, currentPos, structure, visited);

			for (BlockPos pos : structure) {
				BlockPos target = pos.above();
				// Any non-air block above that is not in the group cancels the whole move, so the
				// group moves all at once or not at all.
				if (!world.getBlockState(target).isAir() && !structure.contains(target)) {
					return;
				}
			}

			for (BlockPos pos : structure) {
				moveEntitiesAtPos(world, pos);
			}

			// States are read before anything is cleared. All blocks are cleared before any is
			// placed, so a block set one higher cannot be wiped out by the clearing of the member
			// above it.
			List<BlockState> states = new ArrayList<>();
			for (BlockPos pos : structure) {
				states.add(world.getBlockState(pos));
			}

			for (BlockPos pos : structure) {
				world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			}

			for (int i = 0; i < structure.size(); i++) {
				world.setBlock(structure.get(i).above(), states.get(i), 3);
			}
		}
	}

	private static void moveEntitiesAtPos(LevelAccessor world, BlockPos pos) {
		// The box runs from 1.0 to 1.2 above the block's base and reaches 0.1 past each side,
		// catching entities standing on top.
		AABB riderSense = new AABB(pos.getX() - 0.1, pos.getY() + 1.0, pos.getZ() - 0.1, pos.getX() + 1.1, pos.getY() + 1.2, pos.getZ() + 1.1);
		List<Entity> riders = world.getEntitiesOfClass(Entity.class, riderSense);
		for (Entity rider : riders) {
			// Sneaking entities are left in place. The others move up one block and have their
			// fall distance reset.
			if (!rider.isShiftKeyDown()) {
				rider.teleportTo(rider.getX(), rider.getY() + 1.0, rider.getZ());
				rider.fallDistance = 0;
			}
		}
	}

	/**
	 * Depth-first flood fill that stops adding once 20 blocks are collected and skips positions
	 * already visited. Air and bedrock are left out. Any other block joins the group, but only
	 * tuxian, slime and honey spread the search further, so a stone beside slime is carried along
	 * without pulling in its own neighbours.
	 */
	private static void findStructure(LevelAccessor world, BlockPos pos, List<BlockPos> structure, Set<BlockPos> visited) {
		if (structure.size() >= 20 || visited.contains(pos))
			return;
		visited.add(pos);
		BlockState state = world.getBlockState(pos);
		if (state.isAir() || state.is(Blocks.BEDROCK))
			return;
		structure.add(pos);
		if (state.getBlock() == CosmicdecorModBlocks.TUXIAN.get() || state.is(Blocks.SLIME_BLOCK) || state.is(Blocks.HONEY_BLOCK)) {
			for (Direction dir : Direction.values()) {
				findStructure(world, pos.relative(dir), structure, visited);
			}
		}
	}
}
