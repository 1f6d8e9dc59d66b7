// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

/** A world generation feature; placement arrives through FeaturePlaceContext. */
public abstract class Feature<FC> {
	/** The codec reads the feature's configuration from data, which the stand-in does not load. */
	public Feature(Codec<FC> codec) {
	}

	/** Places the feature at the context's origin; true if anything was placed. */
	public abstract boolean place(FeaturePlaceContext<FC> context);
}
