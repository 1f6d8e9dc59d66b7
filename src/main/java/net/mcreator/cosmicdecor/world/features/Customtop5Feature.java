/*
 * Places a random-selector feature only when CustomtopAdditionalGenerationConditionProcedure
 * accepts the world-generation level. When it refuses, nothing is placed and false is returned.
 * Otherwise the choice among the configured features is left to RandomSelectorFeature.
 */
package net.mcreator.cosmicdecor.world.features;

import net.mcreator.cosmicdecor.procedures.CustomtopAdditionalGenerationConditionProcedure;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.RandomSelectorFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;

public class Customtop5Feature extends RandomSelectorFeature {
	public Customtop5Feature() {
		super(RandomFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<RandomFeatureConfiguration> context) {
		WorldGenLevel world = context.level();
		double x = context.origin().getX();
		double y = context.origin().getY();
		double z = context.origin().getZ();
		// The condition is given only the level, not the origin, so it cannot depend on position.
		if (!CustomtopAdditionalGenerationConditionProcedure.execute(world))
			return false;
		return super.place(context);
	}
}
