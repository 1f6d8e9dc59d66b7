/*
 * Places a random-selector feature only when LandmassAdditionalGenerationConditionProcedure
 * accepts the world-generation level. When it refuses, nothing is placed and false is returned.
 * Otherwise RandomSelectorFeature picks and places one of the configured features.
 */
package net.mcreator.cosmicdecor.world.features;

import net.mcreator.cosmicdecor.procedures.LandmassAdditionalGenerationConditionProcedure;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.RandomSelectorFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;

public class LandmassFeature extends RandomSelectorFeature {
	public LandmassFeature() {
		super(RandomFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<RandomFeatureConfiguration> context) {
		WorldGenLevel world = context.level();
		double x = context.origin().getX();
		double y = context.origin().getY();
		double z = context.origin().getZ();
		// The condition is given only the level, so placement cannot depend on the origin.
		if (!LandmassAdditionalGenerationConditionProcedure.execute(world))
			return false;
		return super.place(context);
	}
}
