/*
 * Defines a slab with a custom sound set, hardness and blast resistance 0.8, and a snare
 * note-block sound.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class SmoothPearlySandstoneSlabBlock extends SlabBlock {
	public SmoothPearlySandstoneSlabBlock(BlockBehaviour.Properties properties) {
		// DeferredSoundType resolves each sound event from the registry through a supplier instead
		// of at construction. After volume and pitch 1.0 the arguments run break, step, place, hit
		// and fall, so stepping plays hanging roots and falling plays snow.
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall")))).strength(0.8F)
				.instrument(NoteBlockInstrument.SNARE));
	}
}
