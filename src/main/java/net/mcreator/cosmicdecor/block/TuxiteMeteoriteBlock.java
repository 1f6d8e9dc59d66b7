/*
 * Full block with metal sound and the bass drum note; destroy time 3.95 and explosion resistance
 * 9.0 make it the toughest block here.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxiteMeteoriteBlock extends Block {
	public TuxiteMeteoriteBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(3.95F, 9.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
