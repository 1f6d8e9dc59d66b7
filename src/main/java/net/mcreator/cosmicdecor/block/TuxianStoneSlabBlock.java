/*
 * Slab with the same metal sound, iron xylophone note, destroy time 0.05 and explosion resistance
 * 9.5 as TuxianStoneBlock, so it mines instantly yet resists blasts.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxianStoneSlabBlock extends SlabBlock {
	public TuxianStoneSlabBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
