/*
 * Plays a burst of five shadow skinner ambient sounds scattered around a position. This happens
 * only when the method is called for a ShadowSkinnerEntity on the server and the shared
 * shadow_sound_timer is inside a narrow window.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.entity.ShadowSkinnerEntity;
import net.mcreator.cosmicdecor.network.CosmicdecorModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShadowAmbianceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		if (!(entity instanceof ShadowSkinnerEntity))
			return;

		double timer = CosmicdecorModVariables.WorldVariables.get(world).shadow_sound_timer;

		// Of the values the clock counts through after a reset to 400, only 7 and 3 fall inside
		// this exclusive window.
		if (timer > -1.0 && timer < 10.0) {
			// Scatter five ambient sounds around the position
			if (world instanceof Level _level && !_level.isClientSide()) {
				for (int i = 0; i < 5; i++) {
					// Offsets are uniform in [-6, 6) horizontally and [-2, 2) vertically, volume
					// lies in [0.55, 0.90) and pitch in [0.70, 1.60), so each sound in a burst
					// differs.
					double sx = x + (Math.random() * 12 - 6);
					double sy = y + (Math.random() * 4 - 2);
					double sz = z + (Math.random() * 12 - 6);

					float volume = (float) (0.55 + Math.random() * 0.35);
					float pitch = (float) (0.70 + Math.random() * 0.90);

					_level.playSound(
							null,
							BlockPos.containing(sx, sy, sz),
							BuiltInRegistries.SOUND_EVENT.getValue(
									ResourceLocation.parse("cosmicdecor:shadowskinner.entity.ambient")
							),
							SoundSource.HOSTILE,
							volume,
							pitch
					);
				}
			}
		}
	}
}
