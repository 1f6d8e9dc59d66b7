/*
 * A log that can be placed along any axis, with wood sounds, strength 2, explosion resistance 3, a
 * bass note-block tone and lava ignition.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * AXIS is the only property, so aging a dark oak log keeps its direction.
 */
public class AgedElderLogBlock extends RotatedPillarBlock {
	/**
	 * RotatedPillarBlock picks AXIS from the face that was clicked.
	 */
	public AgedElderLogBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().instrument(NoteBlockInstrument.BASS));
	}
}
