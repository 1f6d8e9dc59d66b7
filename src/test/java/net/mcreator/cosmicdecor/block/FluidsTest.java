/*
 * Checks the three mod fluids and the big bottle items. The first test groups each fluid's source,
 * flowing form, fluid type, liquid block and bucket into a Set record and asserts that every part
 * points back to the others. The second test drives the bottles through right-click events posted
 * on the NeoForge bus: taking from a sap source and from a water cauldron, then pouring water onto
 * dirt. After each step it checks the world and the held item.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluidTypes;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

class FluidsTest {
	/**
	 * The fluid type is kept as its DeferredHolder and resolved with get only at comparison time.
	 */
	record Set(FlowingFluid source, FlowingFluid flowing, DeferredHolder<FluidType, FluidType> type, Block block, Item bucket) {
	}

	@Test
	void eachFluidJoinsItsFormsTypeBlockAndBucket() {
		TestGame.start();
		for (Set set : List.of(
				new Set(CosmicdecorModFluids.NAPELLAFLUID.get(), CosmicdecorModFluids.FLOWING_NAPELLAFLUID.get(), CosmicdecorModFluidTypes.NAPELLAFLUID_TYPE, CosmicdecorModBlocks.NAPELLAFLUID.get(),
						CosmicdecorModItems.NAPELLAFLUID_BUCKET.get()),
				new Set(CosmicdecorModFluids.SKY_BLOSSOM_PLASMA.get(), CosmicdecorModFluids.FLOWING_SKY_BLOSSOM_PLASMA.get(), CosmicdecorModFluidTypes.SKY_BLOSSOM_PLASMA_TYPE,
						CosmicdecorModBlocks.SKY_BLOSSOM_PLASMA.get(), CosmicdecorModItems.SKY_BLOSSOM_PLASMA_BUCKET.get()),
				new Set(CosmicdecorModFluids.SKY_BLOSSOM_COLD_PLASMA.get(), CosmicdecorModFluids.FLOWING_SKY_BLOSSOM_COLD_PLASMA.get(), CosmicdecorModFluidTypes.SKY_BLOSSOM_COLD_PLASMA_TYPE,
						CosmicdecorModBlocks.SKY_BLOSSOM_COLD_PLASMA.get(), CosmicdecorModItems.SKY_BLOSSOM_COLD_PLASMA_BUCKET.get()))) {
			// Both forms are checked, so source and flowing agree on type, on each other and on
			// the bucket, and each must count as the same fluid as both forms.
			for (FlowingFluid fluid : List.of(set.source(), set.flowing())) {
				assertSame(set.type().get(), ((BaseFlowingFluid) fluid).getFluidType());
				assertSame(set.source(), fluid.getSource());
				assertSame(set.flowing(), fluid.getFlowing());
				assertSame(set.bucket(), fluid.getBucket());
				assertTrue(fluid.isSame(set.source()) && fluid.isSame(set.flowing()));
			}
			assertTrue(set.source().defaultFluidState().isSource());
			// assertSame holds because block states are shared instances, so the source's legacy
			// block must be exactly the default state of the set's block.
			assertSame(set.block().defaultBlockState(), set.source().defaultFluidState().createLegacyBlock());
			// A flowing state of amount 5 maps to liquid block level 3, following the vanilla rule
			// of 8 minus the amount for non-falling flow.
			FluidState flowing = set.source().getFlowing(5, false);
			assertFalse(flowing.isSource());
			assertEquals(5, flowing.getAmount());
			assertEquals(3, flowing.createLegacyBlock().getValue(LiquidBlock.LEVEL));
			// The block must report the source fluid back, closing the loop from block to fluid.
			assertSame(set.source(), set.block().defaultBlockState().getFluidState().getType());
		}
	}

	/**
	 * The hit lands at the block centre on its top face. The event's result is ignored, and the
	 * tests judge only by the world and the player's hand.
	 */
	static void click(ServerPlayer player, BlockPos pos) {
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
	}

	@Test
	void bigBottlesTakeSapAndWaterAndPourIt() {
		ServerLevel level = TestGame.start().overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		BlockPos sap = new BlockPos(2, 64, 0);
		level.setBlock(sap, CosmicdecorModBlocks.NAPELLAFLUID.get().defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));
		// Filling from a source block removes the source and swaps the empty bottle for the sap
		// bottle.
		click(player, sap);
		assertTrue(level.getBlockState(sap).isAir(), "the sap source is used up");
		assertTrue(player.getMainHandItem().is(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get()));

		BlockPos cauldron = new BlockPos(4, 64, 0);
		// The cauldron holds one water level. Taking it leaves a plain cauldron, and clicking
		// again with the water bottle puts exactly one level back.
		level.setBlock(cauldron, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 1), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));
		click(player, cauldron);
		assertTrue(level.getBlockState(cauldron).is(Blocks.CAULDRON), "the last level is taken");
		assertTrue(player.getMainHandItem().is(CosmicdecorModItems.BIG_BOTTE_OF_WATER.get()));
		click(player, cauldron);
		assertEquals(1, level.getBlockState(cauldron).getValue(LayeredCauldronBlock.LEVEL));

		// Three dirt blocks lie in a row along x at y 63. Clicking the centre one must turn all
		// three to mud and empty the bottle, so pouring covers the clicked block and its east and
		// west neighbours.
		BlockPos dirt = new BlockPos(0, 63, 5);
		for (int dx = -1; dx <= 1; dx++)
			level.setBlock(dirt.east(dx), Blocks.DIRT.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.BIG_BOTTE_OF_WATER.get()));
		click(player, dirt);
		for (int dx = -1; dx <= 1; dx++)
			assertTrue(level.getBlockState(dirt.east(dx)).is(Blocks.MUD));
		assertTrue(player.getMainHandItem().is(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));
	}
}
