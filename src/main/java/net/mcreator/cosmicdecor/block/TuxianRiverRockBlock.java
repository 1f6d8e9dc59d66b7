/*
 * Full block with a custom sound set at volume and pitch 1.0, built from five suppliers that each
 * look up a sound event by name in the sound registry when called rather than at construction. It
 * has destroy time 0.1, explosion resistance 1.45 and the bit note-block instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class TuxianRiverRockBlock extends Block {
	public TuxianRiverRockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(new DeferredSoundType(1.0F, 1.0F, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("ambient.underwater.enter")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.water.ambient")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.lily_pad.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.fall")))).strength(0.1F, 1.45F).instrument(NoteBlockInstrument.BIT));
	}
}
