/*
 * A wooden pressure plate that outputs redstone power while pressed, with the elder wood's
 * strength, lava ignition and no conduction through it.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class AgedElderPressurePlateBlock extends PressurePlateBlock {
	/**
	 * forceSolidOn makes the thin plate count as a solid block for the game's solidity checks.
	 */
	public AgedElderPressurePlateBlock(BlockBehaviour.Properties properties) {
		// Oak's block set type supplies the plate's sounds and decides which entities press it.
		super(BlockSetType.OAK, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn());
	}
}
