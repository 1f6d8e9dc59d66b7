package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * A metal block that breaks almost at once at strength 0.05 yet resists explosions at 9.5, with an
 * iron xylophone tone.
 */
public class ChiseledTuxianBlock extends Block {
	public ChiseledTuxianBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
