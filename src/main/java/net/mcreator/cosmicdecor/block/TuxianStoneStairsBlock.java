/*
 * Stair block with metal sound, iron xylophone note, destroy time 0.05 and explosion resistance
 * 9.5, using the air default state as its base state.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxianStoneStairsBlock extends StairBlock {
	public TuxianStoneStairsBlock(BlockBehaviour.Properties properties) {
		super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}

	/**
	 * Returns the same 9.5 passed to strength, so both resistance sources agree.
	 */
	@Override
	public float getExplosionResistance() {
		return 9.5F;
	}
}
