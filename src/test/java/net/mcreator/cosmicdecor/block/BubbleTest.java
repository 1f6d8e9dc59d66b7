/*
 * Checks that an entity inside a waterlogged bubble block drains it. The test calls entityInside
 * directly with a no-op effect applier instead of letting the entity move, then reads the state
 * back: WATERLOGGED must be false, BUBBLEON true and the position's fluid state empty, so the
 * block state and the fluid it reports must change together.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

class BubbleTest {
	@Test
	void anEntityInsideAWaterloggedBubbleDrainsItAndSetsBubbleon() {
		ServerLevel level = TestGame.start().overworld();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.BUBBLE.get().defaultBlockState().setValue(BubbleBlock.WATERLOGGED, true), 3);
		// At y 64.2 the item entity lies inside the bubble's block space at y 64.
		ItemEntity entity = new ItemEntity(level, 0.5, 64.2, 0.5, new ItemStack(Items.STONE));
		level.addFreshEntity(entity);
		level.getBlockState(pos).entityInside(level, pos, entity, InsideBlockEffectApplier.NOOP);
		BlockState state = level.getBlockState(pos);
		assertFalse(state.getValue(BubbleBlock.WATERLOGGED));
		assertTrue(state.getValue(BubbleBlock.BUBBLEON));
		assertTrue(level.getFluidState(pos).isEmpty());
	}
}
