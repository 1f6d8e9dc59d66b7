/*
 * Defines a metal-sounding block with hardness 0.95, blast resistance 3 and the bass drum
 * note-block instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxiteBlock extends Block {
	public SmoothTuxiteBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.95F, 3f).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
