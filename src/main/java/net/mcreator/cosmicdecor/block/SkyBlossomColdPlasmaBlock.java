/*
 * Puts the cold plasma fluid in the world as a liquid block. It glows at light level 10 in every
 * state and is grey on maps. It has strength 100, no collision and no loot, pistons destroy it,
 * and placing a block can replace it.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Sky blossom cold plasma in the world. CosmicdecorModFluids.SKY_BLOSSOM_COLD_PLASMA must be registered before this
 * constructor runs, because get() is called here.
 */
public class SkyBlossomColdPlasmaBlock extends LiquidBlock {
	public SkyBlossomColdPlasmaBlock(BlockBehaviour.Properties properties) {
		super(CosmicdecorModFluids.SKY_BLOSSOM_COLD_PLASMA.get(), properties.mapColor(MapColor.COLOR_GRAY).strength(100f).lightLevel(s -> 10).noCollission().noLootTable().liquid().pushReaction(PushReaction.DESTROY).replaceable());
	}
}
