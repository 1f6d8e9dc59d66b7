/*
 * Defines a metal-sounding block that breaks almost at once (hardness 0.05) yet has blast
 * resistance 9.5 and plays the iron xylophone as a note-block instrument.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxianBlock extends Block {
	public SmoothTuxianBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
