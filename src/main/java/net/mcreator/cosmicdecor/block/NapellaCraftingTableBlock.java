/*
 * A wood-sound block with strength 2.5 and a bass note, and ignitedByLava lets nearby lava set it
 * burning. It adds no methods, so every behaviour is the plain Block default.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * A decorative table of napella wood. No menu is tied to it, so using it does nothing.
 */
public class NapellaCraftingTableBlock extends Block {
	public NapellaCraftingTableBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(2.5f).ignitedByLava().instrument(NoteBlockInstrument.BASS));
	}
}
