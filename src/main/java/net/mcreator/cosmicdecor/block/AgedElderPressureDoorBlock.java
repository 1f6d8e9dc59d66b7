/*
 * A wooden door whose two-block placement and hinge logic come from DoorBlock, using oak's block
 * set, lava ignition and no redstone conduction.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class AgedElderPressureDoorBlock extends DoorBlock {
	/**
	 * Strength 0.8 and resistance 4 are the same values the other elder wood blocks use.
	 */
	public AgedElderPressureDoorBlock(BlockBehaviour.Properties properties) {
		// Oak's block set type supplies the door's sounds and open behaviour.
		super(BlockSetType.OAK, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava());
	}
}
