/*
 * Slab form with metal sounds, hardness 0.05, blast resistance 9.5 and the iron xylophone
 * note-block instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxianSlabBlock extends SlabBlock {
	public SmoothTuxianSlabBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
