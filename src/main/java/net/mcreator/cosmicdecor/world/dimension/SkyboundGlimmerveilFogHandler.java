/*
 * Sets the client-side fog in the Skybound Glimmerveil dimension on each fog render event. Its
 * distances come from a cosine cycle over game time, and a short dense fog roll happens at the
 * start of every cycle. Above a set height the regular fog fades away. A separate handler makes
 * the fog colour a fixed pink. Both handlers return early when no level or player is loaded or the
 * player is in another dimension. Water, lava and powder-snow fog are left to the game.
 */
package net.mcreator.cosmicdecor.world.dimension;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class SkyboundGlimmerveilFogHandler {

	/**
	 * This id must match the one used in SkyboundGlimmerveilDimension, or neither handler will
	 * ever act.
	 */
	private static final ResourceKey<Level> CUSTOM_DIMENSION = ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"));

	/**
	 * These values are game ticks: a 2400-tick cycle whose first 400 ticks are the dense roll,
	 * with an 80-tick fade in and an 80-tick fade out.
	 */
	private static final long FOG_CYCLE_TICKS = 2400L;
	private static final long DENSE_FOG_TICKS = 400L;
	private static final long DENSE_FADE_TICKS = 80L;

	private static final float PINK_RED = 1.0F;
	private static final float PINK_GREEN = 0.3F;
	private static final float PINK_BLUE = 0.7F;

	/**
	 * Custom fog handler for the Skybound Glimmerveil dimension. Creates a cycling fog
	 * effect that shifts between thick and thin every ~2 minutes (2400 ticks).
	 *
	 * @param event The render fog event
	 */
	@SubscribeEvent
	public static void onRenderFog(ViewportEvent.RenderFog event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null || minecraft.player == null)
			return;

		// Check if player is in the Skybound Glimmerveil dimension
		if (!minecraft.level.dimension().equals(CUSTOM_DIMENSION))
			return;

		// Don't apply fog when underwater or in other special fog types
		if (event.getType() == FogType.WATER || event.getType() == FogType.LAVA || event.getType() == FogType.POWDER_SNOW)
			return;

		double cameraY = event.getCamera().getPosition().y;
		// All distances scale with render distance. For example, 192 gives light fog 67.2 to 172.8
		// and thick fog 5.76 to 86, because thickFar is capped at 86.
		float renderDistance = minecraft.gameRenderer.getRenderDistance();
		// The clear distances start beyond render distance, so fog is pushed out of view.
		float clearNear = renderDistance * 2.0F;
		float clearFar = clearNear + 16.0F;
		float lightNear = renderDistance * 0.35F;
		float lightFar = renderDistance * 0.90F;
		// Thickest point of the regular fog cycle.
		float thickNear = Math.max(2.0F, renderDistance * 0.03F);
		float thickFar = Math.min(renderDistance * 0.45F, 86.0F);
		// Dense-fog roll at the start of each cycle.
		float denseNear = 0.5F;
		float denseFar = 8.0F;

		// Regular fog fades out between y=300 and y=303.
		float heightFactor;
		// For example, a camera at y=301.5 gives (303-301.5)/3 = 0.5, which is halfway between
		// regular and clear fog.
		if (cameraY <= 300.0D) {
			heightFactor = 1.0F;
		} else if (cameraY < 303.0D) {
			heightFactor = (float) ((303.0D - cameraY) / 3.0D);
		} else {
			heightFactor = 0.0F;
		}

		// Cycle tick 0 gives blend 1, the thickest fog. Tick 1200 gives blend 0, the lightest fog,
		// and the fog thickens again toward tick 2400.
		long cycle = minecraft.level.getGameTime() % FOG_CYCLE_TICKS;
		double angle = (cycle / (double) FOG_CYCLE_TICKS) * Math.PI * 2.0D;
		float blend = (float) (0.5D + 0.5D * Math.cos(angle));

		float normalNear = lerp(lightNear, thickNear, blend);
		float normalFar = lerp(lightFar, thickFar, blend);

		// Height is applied after the cycle. A heightFactor of 0 gives clear fog whatever the
		// cycle phase.
		float baseNear = lerp(clearNear, normalNear, heightFactor);
		float baseFar = lerp(clearFar, normalFar, heightFactor);

		float targetNear = baseNear;
		float targetFar = baseFar;

		// Dense fog overrides the height fade, so it reaches the camera even above y=303.
		if (cycle < DENSE_FOG_TICKS) {
			float denseBlend;
			if (cycle < DENSE_FADE_TICKS) {
				// The blend ramps up over ticks 0 to 80 and down over ticks 320 to 400. For
				// example, tick 40 and tick 360 both give 0.5, and tick 0 gives 0, so the roll
				// starts with no sudden jump.
				denseBlend = cycle / (float) DENSE_FADE_TICKS;
			} else if (cycle > DENSE_FOG_TICKS - DENSE_FADE_TICKS) {
				denseBlend = (DENSE_FOG_TICKS - cycle) / (float) DENSE_FADE_TICKS;
			} else {
				denseBlend = 1.0F;
			}
			// The clamp keeps the blend within 0 to 1, so the lerp never goes past the dense or
			// base distances.
			denseBlend = clamp(denseBlend, 0.0F, 1.0F);
			targetNear = lerp(baseNear, denseNear, denseBlend);
			targetFar = lerp(baseFar, denseFar, denseBlend);
		}

		applyFog(event, targetNear, targetFar);
	}

	@SubscribeEvent
	public static void onFogColor(ViewportEvent.ComputeFogColor event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null || minecraft.player == null)
			return;

		// Check if player is in the Skybound Glimmerveil dimension
		if (!minecraft.level.dimension().equals(CUSTOM_DIMENSION))
			return;

		event.setRed(PINK_RED);
		event.setGreen(PINK_GREEN);
		event.setBlue(PINK_BLUE);
	}

	/**
	 * The environmental, render-distance, sky and cloud fog bands all get the same range, so a
	 * single start and end pair controls every band.
	 */
	private static void applyFog(ViewportEvent.RenderFog event, float fogStart, float fogEnd) {
		FogData data = event.getFogData();
		data.environmentalStart = fogStart;
		data.environmentalEnd = fogEnd;
		data.renderDistanceStart = fogStart;
		data.renderDistanceEnd = fogEnd;
		data.skyEnd = fogEnd;
		data.cloudEnd = fogEnd;
	}

	/**
	 * An amount of 0 gives start and 1 gives end. Callers pass the light, clear or base value as
	 * start.
	 */
	private static float lerp(float start, float end, float amount) {
		return start + (end - start) * amount;
	}

	private static float clamp(float value, float minimum, float maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}
}
