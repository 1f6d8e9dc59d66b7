/*
 * Checks slip stone and spark sand reacting to a piston head set next to them. pistonHead writes a
 * PISTON_HEAD with the given FACING straight into the level, with no piston behind it, and each
 * test reads the neighbour's state right after.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;

class SlipStoneAndSparkSandTest {
	static void pistonHead(ServerLevel level, BlockPos pos, Direction facing) {
		level.setBlock(pos, Blocks.PISTON_HEAD.defaultBlockState().setValue(DirectionalBlock.FACING, facing), 3);
	}

	@Test
	void aSidewaysPushSlidesTheStoneUntilBlockedPushingEntities() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// A stone floor at y 63 from x -1 to 8, plus a wall block at (8,64,0), so a slip stone
		// starting at x 0 can slide as far as x 7.
		for (int x = -1; x <= 8; x++)
			level.setBlock(new BlockPos(x, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(new BlockPos(8, 64, 0), Blocks.STONE.defaultBlockState(), 3);
		BlockPos start = new BlockPos(0, 64, 0);
		level.setBlock(start, CosmicdecorModBlocks.SLIP_STONE.get().defaultBlockState(), 3);
		// The item lies two blocks east of the start, in the path of the slide.
		ItemEntity item = new ItemEntity(level, 2.5, 64, 0.5, new ItemStack(Items.STONE));
		level.addFreshEntity(item);
		pistonHead(level, start.west(), Direction.EAST);
		// SLIP is already true once the head is set, before any tick.
		assertTrue(level.getBlockState(start).getValue(SlipStoneBlock.SLIP));
		// At one cell per 8 ticks, 16 ticks move the stone from x 0 to x 2.
		TestGame.tick(server, 16);
		assertTrue(level.getBlockState(new BlockPos(2, 64, 0)).is(CosmicdecorModBlocks.SLIP_STONE.get()), "one cell per 8 ticks");
		assertTrue(item.getX() >= 3.0, "the item in the way was pushed on");
		item.discard();
		// 64 more ticks allow eight more cells, more than the five left before x 7, so the stone
		// must be at rest against the wall with SLIP false.
		TestGame.tick(server, 8 * 8);
		BlockPos end = new BlockPos(7, 64, 0);
		assertTrue(level.getBlockState(end).is(CosmicdecorModBlocks.SLIP_STONE.get()), "stops against the wall");
		assertFalse(level.getBlockState(end).getValue(SlipStoneBlock.SLIP));

		BlockPos raised = new BlockPos(0, 70, 5);
		level.setBlock(raised, CosmicdecorModBlocks.SLIP_STONE.get().defaultBlockState(), 3);
		pistonHead(level, raised.below(), Direction.UP);
		assertTrue(level.getBlockState(raised).is(CosmicdecorModBlocks.SLIP_STONE_SAND.get()), "an upward push swaps in the sand");
	}

	@Test
	void sparkSandPowersAndAnUpwardPushMakesItFall() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos pos = new BlockPos(0, 66, 0);
		level.setBlock(new BlockPos(0, 60, 0), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, CosmicdecorModBlocks.SPARK_SAND.get().defaultBlockState(), 3);
		// Spark sand gives a full signal of 15 to the cell east of it.
		assertEquals(15, level.getBestNeighborSignal(pos.east()));
		pistonHead(level, pos.below(), Direction.UP);
		// An upward head turns spark sand into gravity spark sand, which starts with SLIP false.
		assertTrue(level.getBlockState(pos).is(CosmicdecorModBlocks.GRAVITY_SPARK_SAND.get()));
		assertFalse(level.getBlockState(pos).getValue(GravitySparkSandBlock.SLIP));
		// With the head removed, 60 ticks let the block fall from y 66 onto the stone at y 60.
		level.removeBlock(pos.below(), false);
		TestGame.tick(server, 60);
		assertTrue(level.getBlockState(new BlockPos(0, 61, 0)).is(CosmicdecorModBlocks.GRAVITY_SPARK_SAND.get()), "it falls like sand once the head is gone");
	}
}
