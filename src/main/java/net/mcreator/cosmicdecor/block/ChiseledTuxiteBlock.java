package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * A metal block with strength 0.95 and explosion resistance 3 that gives a bass drum sound to a
 * note block resting on it.
 */
public class ChiseledTuxiteBlock extends Block {
	public ChiseledTuxiteBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.95F, 3.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}
}
