/*
 * Returns true only when neither the block below nor the block above is in the
 * cosmicdecor:chiseled_doors tag and the space above is empty.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;

public class AgedChiseledDoorBlockAPProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		ResourceLocation doorTagLoc = ResourceLocation.fromNamespaceAndPath("cosmicdecor", "chiseled_doors");
		if (world.getBlockState(pos.below()).is(BlockTags.create(doorTagLoc)))
			return false;
		if (world.getBlockState(pos.above()).is(BlockTags.create(doorTagLoc)))
			return false;
		if (!(world.isEmptyBlock(pos.above())))
			return false;
		return true;
	}
}
