/*
 * Grows a petrified glisten ore column up through three lava blocks, then mines it, checking the
 * GLISTEN state of each cell and the single item entity that the mining leaves.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.block.PetrifiedGlistenOreBlock.GlistenProperty;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class PetrifiedGlistenOreTest {
	@Test
	void aHotColumnGrowsUpThroughLavaUntilCappedAndMiningItGivesHalfAsOneFloatingItem() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos base = new BlockPos(0, 64, 0);
		for (int y = 1; y <= 3; y++)
			level.setBlock(base.above(y), Blocks.LAVA.defaultBlockState(), 3);
		level.setBlock(base, CosmicdecorModBlocks.PETRIFIED_GLISTEN_ORE.get().defaultBlockState(), 3);
		// Ticks one at a time and stops as soon as the cell four above the base is ore, or after
		// 200000 ticks, so slow growth cannot hang the test.
		for (int i = 0; i < 200_000 && !level.getBlockState(base.above(4)).is(CosmicdecorModBlocks.PETRIFIED_GLISTEN_ORE.get()); i++)
			TestGame.tick(server, 1);
		// The column ends BOTTOM at the base, TOP in the highest cell that held lava, and COOLED
		// in the cap above the lava.
		assertEquals(GlistenProperty.BOTTOM, level.getBlockState(base).getValue(PetrifiedGlistenOreBlock.GLISTEN));
		assertEquals(GlistenProperty.TOP, level.getBlockState(base.above(3)).getValue(PetrifiedGlistenOreBlock.GLISTEN));
		assertEquals(GlistenProperty.COOLED, level.getBlockState(base.above(4)).getValue(PetrifiedGlistenOreBlock.GLISTEN));
		// 200 more ticks must add nothing above the COOLED cap.
		TestGame.tick(server, 200);
		assertTrue(level.getBlockState(base.above(5)).isAir(), "the cooled cap ends growth");

		ServerPlayer player = TestGame.player(level, 3.5, 64, 0.5);
		// Attacking the middle cell clears all five cells, base and cap included.
		level.getBlockState(base.above(2)).attack(level, base.above(2), player);
		for (int y = 0; y <= 4; y++)
			assertTrue(level.getBlockState(base.above(y)).isAir());
		List<ItemEntity> rewards = level.getEntitiesOfClass(ItemEntity.class, new AABB(base).inflate(8));
		// Five cells give one item entity with a count of 3, half of five rounded up, and that
		// entity has no gravity.
		assertEquals(1, rewards.size());
		assertEquals(3, rewards.get(0).getItem().getCount());
		assertTrue(rewards.get(0).isNoGravity());
	}
}
