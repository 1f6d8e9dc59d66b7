/*
 * A wooden button that uses oak's block set for its sounds and arrow activation, and never
 * conducts redstone through itself.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class AgedElderButtonBlock extends ButtonBlock {
	/**
	 * Strength 0.8 sets how fast it breaks, and 4 how well it resists explosions.
	 */
	public AgedElderButtonBlock(BlockBehaviour.Properties properties) {
		// 30 ticks, which is 1.5 seconds, is how long the button stays pressed.
		super(BlockSetType.OAK, 30, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava());
	}
}
