/*
 * A wooden stairs block with the elder wood's strength and lava ignition, and a fixed explosion
 * resistance.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedElderStairsBlock extends StairBlock {
	/**
	 * StairBlock takes its explosion resistance from the base block, and air's is 0. That is why
	 * the override below returns 4 again.
	 */
	public AgedElderStairsBlock(BlockBehaviour.Properties properties) {
		// Air as the base state means the stairs copy no other block's behaviour.
		super(Blocks.AIR.defaultBlockState(), properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava());
	}

	/**
	 * Fixed at 4 to match the resistance given to strength.
	 */
	@Override
	public float getExplosionResistance() {
		return 4f;
	}
}
