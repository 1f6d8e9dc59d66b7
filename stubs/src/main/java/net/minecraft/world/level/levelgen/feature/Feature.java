// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.levelgen.feature;

/** A world generation feature; placement arrives through FeaturePlaceContext. */
public abstract class Feature<FC> {
}
