/*
 * Defines a block with no logic of its own. The constructor layers stone break, place and hit
 * sounds, a hanging-roots step, a snow fall sound, strength 0.8 and the snare instrument onto the
 * given properties.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PearlysandstonecutBlock extends Block {
	public PearlysandstonecutBlock(BlockBehaviour.Properties properties) {
		// Sounds are resolved through suppliers when played, in the order break, step, place, hit,
		// fall. The single strength value sets both hardness and blast resistance to 0.8.
		super(properties.sound(
				new DeferredSoundType(1.0f, 1.0f, () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall"))))
				.strength(0.8F).instrument(NoteBlockInstrument.SNARE));
	}
}
