// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;

/** Tries each choice in order with its chance and places the first one taken, else the default. */
public class RandomSelectorFeature extends Feature<RandomFeatureConfiguration> {
	public RandomSelectorFeature(Codec<RandomFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<RandomFeatureConfiguration> context) {
		for (WeightedPlacedFeature choice : context.config().features())
			if (context.random().nextFloat() < choice.chance())
				return choice.place(context.level(), context.random(), context.origin());
		return context.config().defaultFeature().value().place(context.level(), context.random(), context.origin());
	}
}
