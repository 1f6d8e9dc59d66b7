/*
 * A wooden slab whose bottom, top and double states come from SlabBlock, with strength 0.8 and
 * explosion resistance 4.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedElderSlabBlock extends SlabBlock {
	/**
	 * The conductor check always returns false, so redstone power never passes through the slab.
	 */
	public AgedElderSlabBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps faces behind the slab drawn; lava can set it on fire.
		super(properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava());
	}
}
