/*
 * Stair form with metal sounds, hardness 0.95, blast resistance 3, the bass drum instrument and
 * air as its base state.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxiteStairsBlock extends StairBlock {
	public SmoothTuxiteStairsBlock(BlockBehaviour.Properties properties) {
		super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.METAL).strength(0.95F, 3f).instrument(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public float getExplosionResistance() {
		// Matches the resistance of 3 given through strength(0.95F, 3f).
		return 3f;
	}
}
