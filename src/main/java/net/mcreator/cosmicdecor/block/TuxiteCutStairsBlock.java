/*
 * Stair block with metal sound, bass drum note, destroy time 0.95 and explosion resistance 3.0,
 * using the air default state as its base state.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxiteCutStairsBlock extends StairBlock {
	public TuxiteCutStairsBlock(BlockBehaviour.Properties properties) {
		super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.METAL).strength(0.95F, 3.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}

	/**
	 * Returns the same 3.0 passed to strength, keeping both resistance sources equal.
	 */
	@Override
	public float getExplosionResistance() {
		return 3.0F;
	}
}
