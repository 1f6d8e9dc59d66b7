/*
 * Places a single configured block through SimpleBlockFeature only when
 * PetrifyAdditionalGenerationConditionProcedure accepts the world-generation level. When it
 * refuses, nothing is placed and false is returned. Otherwise the parent's result is returned.
 */
package net.mcreator.cosmicdecor.world.features;

import net.mcreator.cosmicdecor.procedures.PetrifyAdditionalGenerationConditionProcedure;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.SimpleBlockFeature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class PetrifyFeature extends SimpleBlockFeature {
	public PetrifyFeature() {
		super(SimpleBlockConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
		WorldGenLevel world = context.level();
		double x = context.origin().getX();
		double y = context.origin().getY();
		double z = context.origin().getZ();
		// The condition is given only the level, so the origin cannot affect it.
		if (!PetrifyAdditionalGenerationConditionProcedure.execute(world))
			return false;
		return super.place(context);
	}
}
