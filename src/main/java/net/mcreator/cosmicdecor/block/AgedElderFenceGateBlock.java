/*
 * A wooden fence gate with strength 0.8 and explosion resistance 4 that lava can ignite and
 * redstone cannot pass through.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class AgedElderFenceGateBlock extends FenceGateBlock {
	/**
	 * Opening, closing and joining to fences all come from FenceGateBlock; this constructor only
	 * sets properties.
	 */
	public AgedElderFenceGateBlock(BlockBehaviour.Properties properties) {
		// WoodType.OAK supplies the gate's open and close sounds; forceSolidOn makes it count as
		// solid.
		super(WoodType.OAK, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn());
	}
}
