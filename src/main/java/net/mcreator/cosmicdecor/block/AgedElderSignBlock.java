/*
 * A standing sign on the aged elder wood type, with wood strength and lava ignition; text editing
 * and rotation come from StandingSignBlock.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedElderSignBlock extends StandingSignBlock {
	/**
	 * StandingSignBlock stores one of 16 rotations, taken from the player's facing when the sign
	 * is placed.
	 */
	public AgedElderSignBlock(BlockBehaviour.Properties properties) {
		// Shares its wood type with the wall sign, so both use the same textures and sounds.
		super(CosmicdecorModWoodTypes.AGED_ELDER_SIGN_WOOD_TYPE, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn());
	}
}
