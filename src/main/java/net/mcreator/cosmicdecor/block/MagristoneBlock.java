/*
 * A plain stone block with stone sound, hardness 1.5, blast resistance 6 and a bass drum note, all
 * applied on top of the properties the caller passes in.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class MagristoneBlock extends Block {
	public MagristoneBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.STONE).strength(1.5F, 6F).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
