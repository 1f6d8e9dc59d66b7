/*
 * Returns true only when the level is not bright outside and the biome at the given position
 * carries the cosmicdecor:allforest tag.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class NykariIsEntityModelTransparentProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		// The test AttacksetmasterProcedure stores as "translucent" (night in a forest), answered
		// from the arguments, since that server-side flag never reaches the client that draws it.
		boolean isNight = !(world instanceof Level _lvl && _lvl.isBrightOutside());
		// The entity is only checked for null; the position comes from the arguments.
		return isNight && world.getBiome(BlockPos.containing(x, y, z)).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("cosmicdecor:allforest")));
	}
}
