/*
 * Defines a full block with stone break, place and hit sounds, a hanging-roots step sound, a snow
 * fall sound, strength 0.8 and a snare instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class SmoothPearlysandstoneBlock extends Block {
	public SmoothPearlysandstoneBlock(BlockBehaviour.Properties properties) {
		// Sound events are looked up lazily through suppliers, in break, step, place, hit, fall
		// order after volume and pitch 1.0.
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall")))).strength(0.8F)
				.instrument(NoteBlockInstrument.SNARE));
	}
}
