/*
 * A wooden fence with strength 0.8 and explosion resistance 4 that lava can ignite and that never
 * conducts redstone.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedElderFenceBlock extends FenceBlock {
	/**
	 * Connections to neighbouring fences and walls come from FenceBlock unchanged.
	 */
	public AgedElderFenceBlock(BlockBehaviour.Properties properties) {
		// forceSolidOn makes the fence count as solid whatever its thin shape.
		super(properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn());
	}
}
