/*
 * A wall-mounted sign on the same aged elder wood type as the standing sign, which takes its loot
 * table and name from that sign.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgedElderWallSignBlock extends WallSignBlock {
	/**
	 * Wall placement, facing and text editing come from WallSignBlock; this constructor only adds
	 * properties and the borrowed loot and name.
	 */
	public AgedElderWallSignBlock(BlockBehaviour.Properties properties) {
		// Loot and name come from the standing sign, so a broken wall sign drops that item.
		// AGED_ELDER_SIGN must be registered before this constructor runs, because get() is
		// called here.
		super(CosmicdecorModWoodTypes.AGED_ELDER_SIGN_WOOD_TYPE, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn()
				.overrideLootTable(CosmicdecorModBlocks.AGED_ELDER_SIGN.get().getLootTable())
				.overrideDescription(CosmicdecorModBlocks.AGED_ELDER_SIGN.get().getDescriptionId()));
	}
}
