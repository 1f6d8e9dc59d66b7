/*
 * A pillar log whose AXIS comes from placement, handled wholly by RotatedPillarBlock. It has wood
 * sound, hardness 2, blast resistance 3 and a bass note, and lava can ignite it.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Roots turn into upright logs of this block, and grown trees swap a few of them for zest logs
 * with the same AXIS.
 */
public class NapellalogBlock extends RotatedPillarBlock {
	public NapellalogBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().instrument(NoteBlockInstrument.BASS));
	}
}
