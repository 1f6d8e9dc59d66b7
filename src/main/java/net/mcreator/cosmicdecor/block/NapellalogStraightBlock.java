/*
 * A RotatedPillarBlock with the same wood sound, hardness 2, blast resistance 3, bass note and
 * lava ignition as NapellalogBlock, and no behaviour of its own.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class NapellalogStraightBlock extends RotatedPillarBlock {
	public NapellalogStraightBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().instrument(NoteBlockInstrument.BASS));
	}
}
