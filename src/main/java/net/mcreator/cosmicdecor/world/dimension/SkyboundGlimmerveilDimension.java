/*
 * Registers client-only sky and fog rendering for the dimension with id
 * cosmicdecor:skybound_glimmerveil when NeoForge fires the registration event. It uses an
 * overworld-style sky, turns off fog at every position, and tints the fog colour pink.
 */
package net.mcreator.cosmicdecor.world.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;

public class SkyboundGlimmerveilDimension {
	@EventBusSubscriber(value = Dist.CLIENT)
	public static class SkyboundGlimmerveilSpecialEffectsHandler {
		@SubscribeEvent
		public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
	        DimensionSpecialEffects customEffect = new DimensionSpecialEffects(DimensionSpecialEffects.SkyType.OVERWORLD, false, false) {

	          @Override
	          public boolean isFoggyAt(int x, int y) {
	        	  return false; // Disable fog only for this dimension
	          }

	          // The pink base is scaled by brightness, with blue keeping a slightly higher floor.
	          // At brightness 1 the colour is (1.0, 0.6, 1.0), and at brightness 0 it is (0.06,
	          // 0.036, 0.09).
	          @Override
	          public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
	            // Use pink fog for the Skybound Glimmerveil dimension
	        	return new Vec3(1.0, 0.6, 1.0).multiply(brightness * 0.94 + 0.06, brightness * 0.94 + 0.06,
	                  brightness * 0.91 + 0.09);
	          }
	        };

	        // Register the custom effect with the ID of the Skybound Glimmerveil dimension
	        event.register(ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"),
	                 customEffect);
	    }
	}
}
