/*
 * A stair block with metal sounds, a base-drum note-block instrument, hardness 0.95 and explosion
 * resistance 3.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TuxiteStoneStairsBlock extends StairBlock {
	public TuxiteStoneStairsBlock(BlockBehaviour.Properties properties) {
		super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.METAL).strength(0.95f, 3f).instrument(NoteBlockInstrument.BASEDRUM));
	}

	public float getExplosionResistance() {
		// Returns the same 3 passed as the second argument of strength above, so both routes
		// report one resistance value.
		return 3f;
	}
}
