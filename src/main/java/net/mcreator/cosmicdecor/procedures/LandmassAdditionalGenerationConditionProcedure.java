/*
 * Limits generation to the cosmicdecor:skybound_glimmerveil dimension, read from a Level or from a
 * WorldGenLevel's underlying level.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class LandmassAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		// An accessor of neither kind falls back to the overworld and so returns false; the ==
		// compare relies on interned ResourceKeys.
		return (world instanceof Level _lvl0 ? _lvl0.dimension() : world instanceof WorldGenLevel _wgl0 ? _wgl0.getLevel().dimension() : Level.OVERWORLD) == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"));
	}
}
