/*
 * Checks that steel ingot and steel nugget item stacks lying on a heat source turn into raw ashen
 * steel block items, and that the heat source sets how long this takes. drop places stacks on a
 * block, rawSteelAbove finds the output, and smelt joins the two by setting the heat block,
 * dropping three ingots and two nuggets, then stepping the server one tick at a time until output
 * shows up. Each test starts its own game with TestGame.start, and each heat source sits at its
 * own x position so the search boxes never overlap.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

class DoublesmeltTest {
	private static ItemEntity drop(ServerLevel level, BlockPos on, Item item, int count) {
		// The stack spawns centred on the block's top face (x + 0.5, y + 1, z + 0.5), so it lands
		// on the heat block and not beside it.
		ItemEntity entity = new ItemEntity(level, on.getX() + 0.5, on.getY() + 1.0, on.getZ() + 0.5, new ItemStack(item, count));
		level.addFreshEntity(entity);
		return entity;
	}

	private static List<ItemEntity> rawSteelAbove(ServerLevel level, BlockPos on) {
		// The box is the block space above `on` grown by one in every direction, a 3x3x3 region,
		// and only raw ashen steel block stacks pass the filter; callers read the stack count
		// through getItem, since one entity can hold several blocks.
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(on.above()).inflate(1), e -> e.getItem().is(CosmicdecorModBlocks.RAW_ASHEN_STEEL_BLOCK.get().asItem()));
	}

	/** Ticks until the pair has smelted, returning the ticks it took. */
	private static int smelt(MinecraftServer server, ServerLevel level, BlockPos on, BlockState heat) {
		level.setBlock(on, heat, 3);
		drop(level, on, CosmicdecorModItems.STEEL_INGOT.get(), 3);
		drop(level, on, CosmicdecorModItems.STEEL_NUGGET.get(), 2);
		// Polling every tick makes the returned value the exact tick the first output appeared;
		// after 300 ticks with no output it gives -1, which fails any equality check against a
		// real heating time.
		for (int ticks = 1; ticks <= 300; ticks++) {
			TestGame.tick(server, 1);
			if (!rawSteelAbove(level, on).isEmpty())
				return ticks;
		}
		return -1;
	}

	@Test
	void aSteelIngotBesideANuggetOnHeatBecomesRawAshenSteelBlocks() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos blast = new BlockPos(0, 63, 0), magma = new BlockPos(10, 63, 0), lantern = new BlockPos(20, 63, 0);
		// A lit blast furnace must take exactly 50 ticks; the three ingots and two nuggets form
		// two pairs that smelt together into one stack of two blocks, leaving one ingot over.
		assertEquals(50, smelt(server, level, blast, Blocks.BLAST_FURNACE.defaultBlockState().setValue(BlockStateProperties.LIT, true)));
		assertEquals(2, rawSteelAbove(level, blast).get(0).getItem().getCount(), "one block per pair");
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(blast.above()).inflate(1), e -> e.getItem().is(CosmicdecorModItems.STEEL_INGOT.get())).get(0).getItem().getCount());
		// Magma takes twice as long as a lit blast furnace (100 ticks) and a lantern four times as
		// long (200 ticks).
		assertEquals(100, smelt(server, level, magma, Blocks.MAGMA_BLOCK.defaultBlockState()));
		assertEquals(200, smelt(server, level, lantern, Blocks.LANTERN.defaultBlockState()));

		BlockPos cold = new BlockPos(30, 63, 0);
		// The default blast furnace state is unlit, so this block gives no heat.
		level.setBlock(cold, Blocks.BLAST_FURNACE.defaultBlockState(), 3);
		drop(level, cold, CosmicdecorModItems.STEEL_INGOT.get(), 1);
		drop(level, cold, CosmicdecorModItems.STEEL_NUGGET.get(), 1);
		// 250 ticks is longer than the slowest heating time measured above, so any smelting would
		// already have happened.
		TestGame.tick(server, 250);
		assertTrue(rawSteelAbove(level, cold).isEmpty(), "an unlit furnace gives no heat");
	}

	@Test
	void theNextPairBesideASurvivingIngotHeatsFromTheStart() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos blast = new BlockPos(0, 63, 0);
		level.setBlock(blast, Blocks.BLAST_FURNACE.defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
		drop(level, blast, CosmicdecorModItems.STEEL_INGOT.get(), 2);
		drop(level, blast, CosmicdecorModItems.STEEL_NUGGET.get(), 1);
		drop(level, blast, CosmicdecorModItems.STEEL_NUGGET.get(), 1);
		TestGame.tick(server, 50);
		assertEquals(1, rawSteelAbove(level, blast).size());
		TestGame.tick(server, 49);
		// After 99 ticks the second pair is still one tick short: its timer started only once the
		// first pair finished, not while it waited.
		assertEquals(1, rawSteelAbove(level, blast).size(), "the second pair takes the full heating time");
		TestGame.tick(server, 1);
		assertEquals(2, rawSteelAbove(level, blast).size());
	}
}
