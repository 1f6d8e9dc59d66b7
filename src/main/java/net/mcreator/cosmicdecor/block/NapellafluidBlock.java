/*
 * Places the mod's napella fluid in the world as a liquid block. It is grey on maps, has strength
 * 100, no collision and no loot, is destroyed by pistons, and can be replaced by placing another
 * block.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * The napella sap fluid in the world. CosmicdecorModFluids.NAPELLAFLUID must be registered before
 * this constructor runs, because get() is called here.
 */
public class NapellafluidBlock extends LiquidBlock {
	public NapellafluidBlock(BlockBehaviour.Properties properties) {
		super(CosmicdecorModFluids.NAPELLAFLUID.get(), properties.mapColor(MapColor.COLOR_GRAY).strength(100f).noCollission().noLootTable().liquid().pushReaction(PushReaction.DESTROY).replaceable());
	}
}
