/*
 * Uses the same LandmassAdditionalGenerationConditionProcedure check as LandmassFeature, so both
 * features are enabled or blocked together. When the check refuses, nothing is placed and false is
 * returned. Otherwise placement is left to RandomSelectorFeature.
 */
package net.mcreator.cosmicdecor.world.features;

import net.mcreator.cosmicdecor.procedures.LandmassAdditionalGenerationConditionProcedure;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.RandomSelectorFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;

public class LandmasssurfaceFeature extends RandomSelectorFeature {
	public LandmasssurfaceFeature() {
		super(RandomFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<RandomFeatureConfiguration> context) {
		WorldGenLevel world = context.level();
		double x = context.origin().getX();
		double y = context.origin().getY();
		double z = context.origin().getZ();
		// The condition is given only the level, not the feature origin.
		if (!LandmassAdditionalGenerationConditionProcedure.execute(world))
			return false;
		return super.place(context);
	}
}
