/*
 * Defines a block whose only behaviour comes from its properties. It sets stone break, place and
 * hit sounds, a hanging-roots step, a snow fall sound, strength 0.8 and the snare instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PearlysandstonechiseledBlock extends Block {
	public PearlysandstonechiseledBlock(BlockBehaviour.Properties properties) {
		// Each supplier looks up its sound only when the sound is needed. The order is break,
		// step, place, hit, fall. strength(0.8F) gives equal destroy time and explosion
		// resistance.
		super(properties.sound(
				new DeferredSoundType(1.0f, 1.0f, () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall"))))
				.strength(0.8F).instrument(NoteBlockInstrument.SNARE));
	}
}
