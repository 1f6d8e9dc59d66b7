/*
 * Stair form with metal sounds, hardness 0.05, blast resistance 9.5, the iron xylophone instrument
 * and air as its base state.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SmoothTuxianStairsBlock extends StairBlock {
	public SmoothTuxianStairsBlock(BlockBehaviour.Properties properties) {
		super(Blocks.AIR.defaultBlockState(), properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}

	@Override
	public float getExplosionResistance() {
		// Matches the 9.5 resistance given through strength(0.05F, 9.5F).
		return 9.5f;
	}
}
