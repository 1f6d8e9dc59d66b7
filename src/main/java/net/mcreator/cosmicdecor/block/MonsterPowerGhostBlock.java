/*
 * Identical to MonsterPowerBlock in every setting; the constructor only forwards its properties.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MonsterPowerGhostBlock extends MonsterPowerBlock {
	public MonsterPowerGhostBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
