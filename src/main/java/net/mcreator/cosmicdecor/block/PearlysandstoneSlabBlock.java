/*
 * Defines a slab that keeps SlabBlock's half and double placement. Its constructor only adds stone
 * sounds with a hanging-roots step and snow fall, strength 0.8 and the snare instrument to the
 * given properties.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PearlysandstoneSlabBlock extends SlabBlock {
	public PearlysandstoneSlabBlock(BlockBehaviour.Properties properties) {
		// The sound suppliers resolve lazily in the order break, step, place, hit, fall. These
		// values match the full block's, so slab and block sound and break alike.
		super(properties.sound(
				new DeferredSoundType(1.0f, 1.0f, () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall"))))
				.strength(0.8F).instrument(NoteBlockInstrument.SNARE));
	}
}
