// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;

/** How a dimension's sky and fog look, looked up by the effects id of its dimension type. */
public abstract class DimensionSpecialEffects {
	/** Filled by RegisterDimensionSpecialEffectsEvent (and the game's own overworld entry). */
	public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

	/**
	 * The arguments are dropped here, unlike the game's class, which keeps the sky type and
	 * lighting flags for its getters.
	 */
	public DimensionSpecialEffects(SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
	}

	public static DimensionSpecialEffects forType(DimensionType type) {
		return EFFECTS.getOrDefault(type.effectsLocation(), EFFECTS.get(DimensionType.OVERWORLD_EFFECTS));
	}

	public abstract Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness);

	public abstract boolean isFoggyAt(int x, int y);

	public enum SkyType {
		NONE, OVERWORLD, END
	}

	public static class OverworldEffects extends DimensionSpecialEffects {
		public OverworldEffects() {
			super(SkyType.OVERWORLD, false, false);
		}

		@Override
		public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
			return fogColor.multiply(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
		}

		@Override
		public boolean isFoggyAt(int x, int y) {
			return false;
		}
	}

	static {
		EFFECTS.put(DimensionType.OVERWORLD_EFFECTS, new OverworldEffects());
	}
}
