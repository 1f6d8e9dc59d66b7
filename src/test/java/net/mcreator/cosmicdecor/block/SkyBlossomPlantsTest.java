/*
 * Checks sky blossom soil, vine and sapling behaviour by placing blocks, running server ticks or
 * calling randomTick directly, and then reading states back. dirt and grass fetch the two soil
 * blocks, and randomTicks forces random ticks on one cell.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class SkyBlossomPlantsTest {
	static Block dirt() {
		return CosmicdecorModBlocks.SKY_BLOSSOM_DIRT.get();
	}

	static Block grass() {
		return CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get();
	}

	static void randomTicks(ServerLevel level, BlockPos pos, int times) {
		// Reads the state again before each tick, so a block that has changed is ticked as its new
		// block, and stops once the cell is air so a decayed block is not ticked.
		for (int i = 0; i < times && !level.getBlockState(pos).isAir(); i++)
			level.getBlockState(pos).randomTick(level, pos, level.getRandom());
	}

	@Test
	void dirtAndGrassFollowTheLight() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos open = new BlockPos(0, 64, 0), covered = new BlockPos(5, 64, 0);
		level.setBlock(open, dirt().defaultBlockState(), 3);
		level.setBlock(covered, dirt().defaultBlockState(), 3);
		level.setBlock(covered.above(), Blocks.STONE.defaultBlockState(), 3);
		// 4000 server ticks leave the soil to the server's own random ticks; only the dirt open to
		// the sky must turn to grass.
		TestGame.tick(server, 100 * 40);
		assertTrue(level.getBlockState(open).is(grass()), "dirt under the open sky turns to grass");
		assertTrue(level.getBlockState(covered).is(dirt()));

		BlockState soil = level.getBlockState(covered);
		((BonemealableBlock) soil.getBlock()).performBonemeal(level, level.getRandom(), covered, soil);
		assertTrue(level.getBlockState(covered.above()).is(Blocks.STONE), "bone meal needs room above");
		level.removeBlock(covered.above(), false);
		((BonemealableBlock) soil.getBlock()).performBonemeal(level, level.getRandom(), covered, soil);
		BlockState plant = level.getBlockState(covered.above());
		assertTrue(plant.is(Blocks.SHORT_GRASS) || plant.is(Blocks.DANDELION) || plant.is(Blocks.POPPY));

		BlockPos near = open.east();
		level.setBlock(near, dirt().defaultBlockState(), 3);
		level.setBlock(near.above(), Blocks.STONE.defaultBlockState(), 3);
		// lower is one block west of and one below the open grass, so spreading must reach a block
		// a level down; near is next to the grass but has stone above it.
		BlockPos lower = open.west().below();
		level.setBlock(lower, dirt().defaultBlockState(), 3);
		randomTicks(level, open, 300);
		assertTrue(level.getBlockState(lower).is(grass()), "lit grass spreads to dirt nearby");
		assertTrue(level.getBlockState(near).is(dirt()), "but not under a block");
		// Covering the grass and forcing a single random tick is enough to turn it back into dirt.
		level.setBlock(open.above(), Blocks.STONE.defaultBlockState(), 3);
		randomTicks(level, open, 1);
		assertTrue(level.getBlockState(open).is(dirt()), "covered grass dies back");
	}

	@Test
	void vineClimbsToSixAndFallsWithoutSupport() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos base = new BlockPos(0, 64, 0);
		level.setBlock(base, grass().defaultBlockState(), 3);
		level.setBlock(base.above(), CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get().defaultBlockState(), 3);
		// After 4000 ticks the vine fills the six cells above the grass and never a seventh.
		TestGame.tick(server, 100 * 40);
		for (int y = 1; y <= 6; y++)
			assertTrue(level.getBlockState(base.above(y)).is(CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get()), "vine at " + y);
		assertTrue(level.getBlockState(base.above(7)).isAir());
		// Replacing the grass with stone removes the support, and every vine cell is air right
		// after setBlock, with no tick between.
		level.setBlock(base, Blocks.STONE.defaultBlockState(), 3);
		for (int y = 1; y <= 6; y++)
			assertTrue(level.getBlockState(base.above(y)).isAir(), "unsupported vine breaks at " + y);
	}

	@Test
	void saplingAgesInItsBlockEntityThenGrowsATreeWhoseLoneLeavesDecay() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlock(pos.below(), dirt().defaultBlockState(), 3);
		level.setBlock(pos, CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get().defaultBlockState(), 3);
		int lastAge = 0;
		// Reads age from the block entity's persistent data before each tick; age may only stay
		// the same or rise by one, and the loop ends when the sapling is replaced or after 500
		// ticks.
		for (int i = 0; i < 500 && level.getBlockState(pos).is(CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get()); i++) {
			int age = level.getBlockEntity(pos).getPersistentData().getInt("age").orElse(0);
			assertTrue(age == lastAge || age == lastAge + 1);
			lastAge = age;
			level.getBlockState(pos).randomTick(level, pos, level.getRandom());
		}
		// The last age read while the block was still a sapling is 3, so the tree grows on a tick
		// after age 3 is reached.
		assertEquals(3, lastAge);
		assertTrue(level.getBlockState(pos).is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get()));
		assertTrue(level.getBlockState(pos.below()).is(grass()));
		BlockPos leaf = pos.above().east();
		BlockState leaves = level.getBlockState(leaf);
		assertTrue(leaves.is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES.get()));
		randomTicks(level, leaf, 1);
		assertTrue(level.getBlockState(leaf).is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES.get()), "the tree's leaves are persistent");
		// Sets PERSISTENT to false by hand; one forced random tick must then remove the leaves
		// block.
		level.setBlock(leaf, leaves.setValue(BlockStateProperties.PERSISTENT, false), 3);
		randomTicks(level, leaf, 1);
		assertTrue(level.getBlockState(leaf).isAir(), "non-persistent sky leaves decay");
	}

	@Test
	void aGrowingTreeSparesBlocksInItsWayButReplacesPlants() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlock(pos.below(), dirt().defaultBlockState(), 3);
		level.setBlock(pos, CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get().defaultBlockState(), 3);
		// Starting at age 3 lets the next random ticks grow the tree straight away.
		level.getBlockEntity(pos).getPersistentData().putInt("age", 3);
		// Stone over the sapling, a chest holding 3 stone up and east, and short grass up and west
		// sit in the growing tree's way.
		level.setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos.above(2).east(), Blocks.CHEST.defaultBlockState(), 3);
		((ChestBlockEntity) level.getBlockEntity(pos.above(2).east())).setItem(0, new ItemStack(Items.STONE, 3));
		level.setBlock(pos.above(2).west(), Blocks.SHORT_GRASS.defaultBlockState(), 3);
		for (int i = 0; i < 500 && level.getBlockState(pos).is(CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get()); i++)
			level.getBlockState(pos).randomTick(level, pos, level.getRandom());
		assertTrue(level.getBlockState(pos).is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get()));
		assertTrue(level.getBlockState(pos.above()).is(Blocks.STONE), "the trunk leaves the block above the sapling");
		// A missing chest reads as 0, so the check fails with a count rather than a cast error.
		assertEquals(3, level.getBlockEntity(pos.above(2).east()) instanceof ChestBlockEntity chest ? chest.getItem(0).getCount() : 0, "a branch leaves the chest and its contents");
		assertTrue(level.getBlockState(pos.above(2).west()).is(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get()), "a branch replaces a plant");
	}
}
