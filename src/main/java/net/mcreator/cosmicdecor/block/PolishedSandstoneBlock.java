/*
 * A decorative block with hardness 0.8 and no other behaviour; a note block placed on it plays the
 * snare.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class PolishedSandstoneBlock extends Block {
	public PolishedSandstoneBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(0.8F).instrument(NoteBlockInstrument.SNARE));
	}
}
