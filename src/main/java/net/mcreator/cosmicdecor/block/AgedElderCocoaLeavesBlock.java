/*
 * A leaves block with grass sounds, low strength and lava ignition, which passes 0.01 as the
 * chance for its falling leaf particles.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has the same DISTANCE, PERSISTENT and WATERLOGGED properties as dark oak leaves, so aging
 * copies all three over.
 */
public class AgedElderCocoaLeavesBlock extends TintedParticleLeavesBlock {
	/**
	 * Decay distance and waterlogging come from the leaves superclass.
	 */
	public AgedElderCocoaLeavesBlock(BlockBehaviour.Properties properties) {
		super(0.01f, properties.sound(SoundType.GRASS).strength(0.2f).noOcclusion().ignitedByLava().isRedstoneConductor((bs, br, bp) -> false));
	}
}
