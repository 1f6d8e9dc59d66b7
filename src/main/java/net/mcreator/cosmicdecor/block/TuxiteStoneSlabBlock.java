/*
 * Slab with the same metal sound, bass drum note, destroy time 0.95 and explosion resistance 3.0
 * as TuxiteStoneBlock, sharing its mining and blast behaviour.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxiteStoneSlabBlock extends SlabBlock {
	public TuxiteStoneSlabBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.95F, 3.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
