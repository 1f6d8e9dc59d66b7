/*
 * Holds two helpers for block entities moved by pistons: a filter for which blocks qualify, and a
 * routine that moves one block entity's stored data into another.
 */
package net.mcreator.cosmicdecor.piston;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public final class MovablePistonBlockEntities {
	private MovablePistonBlockEntities() {
	}

	/**
	 * Accepts chests, barrels, any AbstractFurnaceBlock and signs; matching is by block class, so
	 * subclasses also pass.
	 */
	public static boolean isAllowed(BlockState state) {
		return state.getBlock() instanceof ChestBlock || state.getBlock() instanceof BarrelBlock || state.getBlock() instanceof AbstractFurnaceBlock || state.getBlock() instanceof SignBlock;
	}

	/**
	 * Saves the input's custom data with the level's registries, loads it into the output while
	 * discarding load problems, then copies data components and marks the output changed; a null
	 * input, output or level makes it a no-op.
	 */
	public static void copyData(BlockEntity input, BlockEntity output, Level level) {
		if (input != null && output != null && level != null) {
			HolderLookup.Provider registries = level.registryAccess();
			CompoundTag data = input.saveCustomOnly(registries);
			output.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING.forChild(input.problemPath()), registries, data));
			output.setComponents(input.components());
			output.setChanged();
		}
	}
}
