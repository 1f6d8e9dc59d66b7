/*
 * Checks tuxite falling and tuxian rising. Before each test, start stores the server and overworld
 * from TestGame.start in the two fields; the tests then place blocks, tick the server and read
 * states and entities back.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class TuxiteTuxianTest {
	private MinecraftServer server;
	private ServerLevel level;

	@BeforeEach
	void start() {
		server = TestGame.start();
		level = server.overworld();
	}

	@Test
	void anUnsupportedTuxiteColumnTurnsIntoFallingBlocks() {
		Block tuxite = CosmicdecorModBlocks.TUXITE.get();
		level.setBlock(new BlockPos(0, 60, 0), Blocks.STONE.defaultBlockState(), 3);
		// Three tuxite at y 70 to 72, with the only support the stone at y 60.
		for (int y = 70; y < 73; y++)
			level.setBlock(new BlockPos(0, y, 0), tuxite.defaultBlockState(), 3);
		// Within 5 ticks all three cells are air and three falling entities carrying tuxite are in
		// the column x 0 to 1, y 60 to 80.
		TestGame.tick(server, 5);
		for (int y = 70; y < 73; y++)
			assertTrue(level.getBlockState(new BlockPos(0, y, 0)).isAir());
		assertEquals(3, level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(0, 60, 0, 1, 80, 1), falling -> falling.getBlockState().is(tuxite)).size());
		// After 40 more ticks the lowest one has landed on the stone, at y 61.
		TestGame.tick(server, 40);
		assertTrue(level.getBlockState(new BlockPos(0, 61, 0)).is(tuxite), "it lands");
	}

	@Test
	void tuxianRisesEveryFiveTicksCarryingWhatStandsOnIt() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.TUXIAN.get().defaultBlockState(), 3);
		// The player stands on top of the tuxian, at y 65.
		ServerPlayer rider = TestGame.player(level, 0.5, 65, 0.5);
		// Ten ticks at one rise per five ticks lift the tuxian two cells, to y 66, leave both
		// cells below empty, and carry the rider from y 65 to 67.
		TestGame.tick(server, 10);
		assertTrue(level.getBlockState(pos.above(2)).is(CosmicdecorModBlocks.TUXIAN.get()));
		assertTrue(level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir());
		assertEquals(67, rider.getY(), 0.01);
	}

	@Test
	void aSurvivalPlayerStartingToMineItPushesItUp() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.TUXIAN.get().defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 3.5, 64, 0.5);
		// In creative mode the attack leaves the tuxian in place; the same attack in survival
		// moves it one cell up.
		player.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
		level.getBlockState(pos).attack(level, pos, player);
		assertTrue(level.getBlockState(pos).is(CosmicdecorModBlocks.TUXIAN.get()));
		player.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
		level.getBlockState(pos).attack(level, pos, player);
		assertTrue(level.getBlockState(pos.above()).is(CosmicdecorModBlocks.TUXIAN.get()));
	}

	@Test
	void tuxianStuckToSlimeLiftsItsGroupUnlessSomethingBlocksIt() {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, CosmicdecorModBlocks.TUXIAN.get().defaultBlockState(), 3);
		// Slime east of the tuxian and stone north of the slime make a group of three blocks.
		level.setBlock(pos.east(), Blocks.SLIME_BLOCK.defaultBlockState(), 3);
		level.setBlock(pos.east().north(), Blocks.STONE.defaultBlockState(), 3);
		// After five ticks the whole group is one block higher.
		TestGame.tick(server, 5);
		assertTrue(level.getBlockState(pos.above().east()).is(Blocks.SLIME_BLOCK));
		assertTrue(level.getBlockState(pos.above().east().north()).is(Blocks.STONE));
		assertTrue(level.getBlockState(pos.above()).is(CosmicdecorModBlocks.TUXIAN.get()));
		// Bedrock right above the raised stone blocks that cell; five more ticks leave the tuxian
		// at y 65.
		level.setBlock(pos.above(2).east().north(), Blocks.BEDROCK.defaultBlockState(), 3);
		TestGame.tick(server, 5);
		assertTrue(level.getBlockState(pos.above()).is(CosmicdecorModBlocks.TUXIAN.get()), "a blocked cell stops the whole group");
	}
}
