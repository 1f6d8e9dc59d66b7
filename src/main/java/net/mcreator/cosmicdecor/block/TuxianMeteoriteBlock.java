/*
 * A plain metal block with no behaviour of its own: metal sounds, hardness 3.95, blast resistance
 * 9.0 and an iron-xylophone note.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxianMeteoriteBlock extends Block {
	public TuxianMeteoriteBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(3.95F, 9.0F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
