/*
 * Tests that dark oak turns into the mod's aged elder blocks in three ways. Dark oak logs and
 * leaves set straight into the level age as player tick events are posted, and they keep their
 * axis, distance and persistent flag. A log placed through its item never ages, even after the
 * server stops and a new one is built from its saved data. Right-clicking a log with bone meal
 * while carrying an echo shard ages it at once and uses up one of each. Each test starts its own
 * game and posts NeoForge events directly instead of running server ticks.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.procedures.ElderswapProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

class AgedElderTest {
	@Test
	void playerTicksAgeNaturalDarkOakButNotPlacedLogs() {
		ServerLevel level = TestGame.start().overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		// The log and leaves are set with setBlock, so they count as natural. Only the third
		// position goes through item placement, which marks it as a player's block.
		BlockPos log = new BlockPos(2, 64, 0), leaves = new BlockPos(-2, 65, 1), placed = new BlockPos(0, 66, 3);
		// Axis X differs from the default Y, so the check below proves that aging copies the axis
		// over.
		level.setBlock(log, Blocks.DARK_OAK_LOG.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.X), 3);
		// Distance 3 differs from the default 7, so the distance check below shows the value is
		// carried over rather than reset.
		level.setBlock(leaves, Blocks.DARK_OAK_LEAVES.defaultBlockState().setValue(BlockStateProperties.DISTANCE, 3), 3);
		// The stone gives the placement a block to click; the hit on its UP face puts the log at
		// placed.
		level.setBlock(placed.below(), Blocks.STONE.defaultBlockState(), 3);
		((BlockItem) Items.DARK_OAK_LOG).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(Items.DARK_OAK_LOG), new BlockHitResult(Vec3.atCenterOf(placed), Direction.UP, placed.below(), false)));
		// Makes sure placement worked, so the last assertion tests protection and not a failed
		// placement.
		assertTrue(level.getBlockState(placed).is(Blocks.DARK_OAK_LOG));
		// early in a world each position ages with a chance of 1 in 400 per second
		for (int second = 0; second < 6000 && !level.getBlockState(log).is(CosmicdecorModBlocks.AGED_ELDER_LOG.get()); second++)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		for (int second = 0; second < 6000 && !level.getBlockState(leaves).is(CosmicdecorModBlocks.AGED_ELDER_COCOA_LEAVES.get()); second++)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		// An unprotected log would survive these 2000 tries with chance (399/400)^2000, about
		// 0.7%, so the placed log almost surely would have aged.
		for (int second = 0; second < 2000; second++)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		assertEquals(Direction.Axis.X, level.getBlockState(log).getValue(BlockStateProperties.AXIS));
		BlockState aged = level.getBlockState(leaves);
		assertTrue(aged.is(CosmicdecorModBlocks.AGED_ELDER_COCOA_LEAVES.get()));
		assertEquals(3, aged.getValue(BlockStateProperties.DISTANCE));
		assertFalse(aged.getValue(BlockStateProperties.PERSISTENT));
		assertTrue(level.getBlockState(placed).is(Blocks.DARK_OAK_LOG), "a player's log never ages");
	}

	@Test
	void aPlacedLogStaysProtectedWhenTheWorldIsOpenedAgain() {
		MinecraftServer server = TestGame.start();
		ServerPlayer player = TestGame.player(server.overworld(), 0.5, 64, 0.5);
		BlockPos placed = new BlockPos(0, 66, 3);
		server.overworld().setBlock(placed.below(), Blocks.STONE.defaultBlockState(), 3);
		((BlockItem) Items.DARK_OAK_LOG).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(Items.DARK_OAK_LOG), new BlockHitResult(Vec3.atCenterOf(placed), Direction.UP, placed.below(), false)));
		server.stopServer();
		// After the clear, the log's protection can only come back through the level's saved data.
		ElderswapProcedure.PROTECTED_CRAFTED_BLOCKS.clear(); // a new game process starts with nothing in memory
		// Passing the stopped server copies the saved data files it wrote into the new server's
		// levels.
		ServerLevel level = new MinecraftServer(0L, server).overworld();
		// the stand-in saves no chunks, so the log is set again where the saved world holds it
		level.setBlock(placed, Blocks.DARK_OAK_LOG.defaultBlockState(), 3);
		// A new player is made for the new level, because the old one belongs to the stopped
		// server.
		player = TestGame.player(level, 0.5, 64, 0.5);
		for (int second = 0; second < 2000; second++)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		assertTrue(level.getBlockState(placed).is(Blocks.DARK_OAK_LOG));
	}

	@Test
	void boneMealWithAnEchoShardAgesADarkOakLog() {
		ServerLevel level = TestGame.start().overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		BlockPos pos = new BlockPos(1, 64, 0);
		level.setBlock(pos, Blocks.DARK_OAK_LOG.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.Z), 3);
		// Two bone meal let the test see the count drop from 2 to 1.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE_MEAL, 2));
		player.getInventory().add(new ItemStack(Items.ECHO_SHARD));
		PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(Vec3.atCenterOf(pos), Direction.WEST, pos, false));
		NeoForge.EVENT_BUS.post(click);
		// The event is cancelled, so the normal bone meal use does not run as well.
		assertTrue(click.isCanceled());
		assertTrue(level.getBlockState(pos).is(CosmicdecorModBlocks.AGED_ELDER_LOG.get()));
		assertEquals(Direction.Axis.Z, level.getBlockState(pos).getValue(BlockStateProperties.AXIS));
		assertEquals(1, player.getMainHandItem().getCount());
		assertFalse(player.getInventory().contains(new ItemStack(Items.ECHO_SHARD)));

		// The player still holds one bone meal but no longer has a shard.
		level.setBlock(pos, Blocks.DARK_OAK_LOG.defaultBlockState(), 3);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(Vec3.atCenterOf(pos), Direction.WEST, pos, false)));
		assertTrue(level.getBlockState(pos).is(Blocks.DARK_OAK_LOG), "no shard left, no aging");
	}
}
