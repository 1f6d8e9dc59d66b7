/*
 * Drives napella blocks through a server from TestGame and checks how they grow: random ticks on
 * the stone lay lines of roots, bone meal turns a root into a log and then a tree, and chunk
 * generation places trees under stone ceilings. The trees helper is shared by all four tests. It
 * scans a cube for napella leaves and requires two napella logs, plain or zest, under each one, so
 * its result is the number of leaf blocks found, which the tests compare with the expected number
 * of trees.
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
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class NapellaGrowthTest {
	@Test
	void stoneGrowsRootLinesAndBoneMealTurnsRootsIntoATree() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		BlockPos stone = new BlockPos(0, 64, 0);
		level.setBlock(stone, CosmicdecorModBlocks.NAPELLA_STONE.get().defaultBlockState(), 3);
		// Calls randomTick on the stone three thousand times instead of waiting for the server to
		// pick it, so the result does not depend on chance; the checks below expect growth to stop
		// at four roots on each side.
		for (int i = 0; i < 3000; i++)
			level.getBlockState(stone).randomTick(level, stone, level.getRandom());
		for (Direction d : Direction.values()) {
			for (int n = 1; n <= 4; n++) {
				BlockState root = level.getBlockState(stone.relative(d, n));
				assertTrue(root.is(CosmicdecorModBlocks.NAPELLA_ROOTS.get()), "a full line of four roots " + d);
				// Roots above the stone stand on the floor, roots below hang from the ceiling, and
				// the four horizontal lines attach to a wall; for DOWN, every root at distances 1
				// to 4 must have CEILING.
				AttachFace face = d == Direction.UP ? AttachFace.FLOOR : d == Direction.DOWN ? AttachFace.CEILING : AttachFace.WALL;
				assertEquals(face, root.getValue(BlockStateProperties.ATTACH_FACE));
			}
			assertTrue(level.getBlockState(stone.relative(d, 5)).isAir(), "never a fifth");
		}
		// A wall root faces away from the stone, so the first root east of it faces EAST.
		assertEquals(Direction.EAST, level.getBlockState(stone.east()).getValue(BlockStateProperties.HORIZONTAL_FACING));

		// Bone meal goes on the far end of the east line, four blocks from the stone.
		BlockPos root = stone.east(4);
		BlockState roots = level.getBlockState(root);
		((BonemealableBlock) roots.getBlock()).performBonemeal(level, level.getRandom(), root, roots);
		assertTrue(level.getBlockState(root).is(CosmicdecorModBlocks.NAPELLALOG.get()));
		assertEquals(Direction.Axis.Y, level.getBlockState(root).getValue(BlockStateProperties.AXIS));
		// After ten ticks a log has grown into the free cell below the first one; ten ticks later
		// that cell no longer holds a napella log.
		TestGame.tick(server, 10);
		assertTrue(level.getBlockState(root.below()).is(CosmicdecorModBlocks.NAPELLALOG.get()), "a second log grows below into the free space");
		TestGame.tick(server, 10);
		assertFalse(level.getBlockState(root.below()).is(CosmicdecorModBlocks.NAPELLALOG.get()), "the saplings' logs give way to the tree");
		// Scans radius 8 around the bone-mealed root; decaying is false, so the leaves' PERSISTENT
		// value is not checked here.
		assertEquals(1, trees(level, root, 8, false), "one tree from the template");
	}

	/** Counts napella leaves over two napella logs (plain or zest). */
	static int trees(ServerLevel level, BlockPos centre, int radius, boolean decaying) {
		int trees = 0;
		// betweenClosed includes both corners, so radius 8 scans a cube 17 blocks wide; each
		// napella leaves block adds one, so an expected count of 1 needs exactly one leaves block
		// in the cube.
		for (BlockPos p : BlockPos.betweenClosed(centre.offset(-radius, -radius, -radius), centre.offset(radius, radius, radius))) {
			BlockState state = level.getBlockState(p);
			if (state.is(CosmicdecorModBlocks.NAPELLA_LEAVES.get())) {
				if (decaying)
					assertFalse(state.getValue(BlockStateProperties.PERSISTENT), "a new tree's leaves may decay");
				// A leaves block without two napella logs directly beneath it fails the test at
				// once; it is never skipped.
				for (int down = 1; down <= 2; down++) {
					BlockState log = level.getBlockState(p.below(down));
					assertTrue(log.is(CosmicdecorModBlocks.NAPELLALOG.get()) || log.is(CosmicdecorModBlocks.NAPELLALOG_ZEST.get()));
				}
				trees++;
			}
		}
		return trees;
	}

	@Test
	void newChunksGrowNapellaTreesUnderCeilings() {
		ServerLevel level = TestGame.start().overworld();
		// A stone sheet at y 61 over x 64 to 95 and z 64 to 79 covers chunks (4,4) and (5,4),
		// since a chunk spans 16 blocks; its underside is the ceiling that generation uses.
		for (int x = 64; x < 96; x++)
			for (int z = 64; z < 80; z++)
				level.setBlock(new BlockPos(x, 61, z), Blocks.STONE.defaultBlockState(), 3);
		// Loading chunk (5,4) must put no tree near its centre, while loading chunk (4,4) must put
		// at least one under the same sheet.
		level.getChunk(5, 4);
		assertEquals(0, trees(level, new BlockPos(88, 56, 72), 8, true), "only chunks at multiples of 4 grow trees");
		level.getChunk(4, 4);
		assertTrue(trees(level, new BlockPos(72, 56, 72), 8, true) >= 1, "a new chunk grows trees under its ceiling");
	}

	@Test
	void eachTurnOfTheRootTreeStandsOnTheRootsAndItsLeavesMayDecay() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// Eight roots placed 30 blocks apart along x, so the 17-block scans around neighbouring
		// roots never overlap; each root is bone-mealed right after it is set.
		for (int n = 0; n < 8; n++) {
			BlockPos root = new BlockPos(n * 30, 64, 0);
			level.setBlock(root, CosmicdecorModBlocks.NAPELLA_ROOTS.get().defaultBlockState(), 3);
			((BonemealableBlock) CosmicdecorModBlocks.NAPELLA_ROOTS.get()).performBonemeal(level, level.getRandom(), root, level.getBlockState(root));
		}
		TestGame.tick(server, 20);
		for (int n = 0; n < 8; n++) {
			BlockPos root = new BlockPos(n * 30, 64, 0);
			// Leaves two above the root, together with the two logs that trees requires below
			// every leaves block, put the trunk on the root cell and the cell above it.
			assertTrue(level.getBlockState(root.above(2)).is(CosmicdecorModBlocks.NAPELLA_LEAVES.get()), "the trunk stands on the roots, tree " + n);
			assertEquals(1, trees(level, root, 8, true));
		}
	}

	@Test
	void aCeilingTreeHangsUnderTheAirBlockItChose() {
		ServerLevel level = TestGame.start().overworld();
		// Stripes four blocks wide with ceilings from y 59 and from y 61: a trunk four blocks off hangs under the other one.
		for (int x = 64; x < 80; x++)
			for (int z = 64; z < 80; z++)
				for (int y = (x & 4) == 0 ? 59 : 61; y <= 62; y++)
					level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
		level.getChunk(4, 4);
		int leaves = 0;
		for (BlockPos p : BlockPos.betweenClosed(new BlockPos(56, 40, 60), new BlockPos(83, 60, 83)))
			if (level.getBlockState(p).is(CosmicdecorModBlocks.NAPELLA_LEAVES.get())) {
				// Air five above and stone six above put the trunk top in the last air cell under
				// the ceiling; under the y 61 ceiling, for example, the leaves are at y 55.
				assertTrue(level.getBlockState(p.above(5)).isAir() && level.getBlockState(p.above(6)).is(Blocks.STONE), "the trunk hangs under the chosen air block: " + p);
				leaves++;
			}
		assertTrue(leaves >= 1);
	}
}
