/*
 * Full block with metal sound and the bass drum note, destroy time 0.95 and explosion resistance
 * 3.0, sturdier to mine than the Tuxian blocks.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxiteCutBlock extends Block {
	public TuxiteCutBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.95F, 3.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
