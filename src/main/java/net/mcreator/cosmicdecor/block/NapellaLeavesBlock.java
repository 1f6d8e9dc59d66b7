/*
 * Leaves with grass sound, strength 0.2 and no occlusion, which lava can ignite and which never
 * count as a redstone conductor. The 0.01 is passed to TintedParticleLeavesBlock as its leaf
 * particle chance.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Listed in #minecraft:leaves, so a freshly placed napella tree clears PERSISTENT on these.
 */
public class NapellaLeavesBlock extends TintedParticleLeavesBlock {
	public NapellaLeavesBlock(BlockBehaviour.Properties properties) {
		super(0.01f, properties.sound(SoundType.GRASS).strength(0.2f).noOcclusion().ignitedByLava().isRedstoneConductor((bs, br, bp) -> false));
	}
}
