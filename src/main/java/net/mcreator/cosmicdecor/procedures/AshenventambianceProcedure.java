/*
 * Occasionally plays the ashen steel vent ambient sound at the given position, with a low fixed
 * volume and a slightly varied pitch.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AshenventambianceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Each call passes with probability 0.00016, about once in 6250 calls.
		if (Math.random() < 0.000160) {
			if (world instanceof Level _level) {


				// Fixed volume, randomized pitch for a natural feel
				float volume = 0.15f;
				float pitch = 0.9f + (float) (Math.random() * 0.2f); // Range: 0.9 - 1.1
				// Server-side playback: broadcast to nearby clients
				if (!_level.isClientSide()) {
					// Passing a null player to playSound sends the sound to every nearby listener,
					// with no player excluded.
					_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:block.ashen.steel.vent.ambient")), SoundSource.BLOCKS, volume, pitch);
				} else {
					// Client-side fallback
					_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:block.ashen.steel.vent.ambient")), SoundSource.BLOCKS, volume, pitch, false);
				}
			}
		}
	}
}
