/*
 * Slab form with metal sounds, hardness 0.95, blast resistance 3 and the bass drum note-block
 * instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxiteSlabBlock extends SlabBlock {
	public SmoothTuxiteSlabBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.95F, 3f).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
