/*
 * Tests the sixteen coloured drop lamps, looked up by registry name, through redstone lighting,
 * power spreading, gravity and falling. Per the assertions, an unsupported lamp that is lit and
 * then loses power gets its gravity property set and drops one block at a time until it lands.
 * Where it lands, it ends lit with gravity cleared, while a lamp that meets power mid-fall stops
 * unlit. Gray, green and light blue need longer waits, and the lasting-power test runs only for
 * those three. Each test starts from a fresh server set up by start.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

class DropLampTest {
	private static final BooleanProperty LIT = BlockStateProperties.LIT;
	private MinecraftServer server;
	private ServerLevel level;

	@BeforeEach
	void start() {
		server = TestGame.start();
		level = server.overworld();
	}

	private static Block lamp(String colour) {
		// Ids are built as drop_lamp_ plus the colour, so every string in the value sources must
		// match a registered block.
		return BuiltInRegistries.BLOCK.getValue(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "drop_lamp_" + colour));
	}

	private boolean gravity(BlockState state) {
		// The property is looked up by name on each block's own state definition and cast to
		// BooleanProperty, so every colour must declare a boolean property named gravity.
		return state.getValue((BooleanProperty) state.getBlock().getStateDefinition().getProperty("gravity"));
	}

	@ParameterizedTest
	@ValueSource(strings = { "black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow" })
	void signalLightsTheLampAndAnUnsupportedLitLampFallsUntilSupported(String colour) {
		Block lamp = lamp(colour);
		// step is the wait per block of fall: 30 ticks for gray, green and light blue, 1 tick for
		// the rest.
		int step = colour.equals("gray") || colour.equals("green") || colour.equals("light_blue") ? 30 : 1;
		BlockPos rest = new BlockPos(0, 64, 0);
		// Resting on stone, the lamp lights while the redstone block is beside it and goes out
		// when it is removed, without falling.
		level.setBlock(rest.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(rest, lamp.defaultBlockState(), 3);
		level.setBlock(rest.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertTrue(level.getBlockState(rest).getValue(LIT));
		level.setBlock(rest.north(), Blocks.AIR.defaultBlockState(), 3);
		assertFalse(level.getBlockState(rest).getValue(LIT), "losing power turns it off");

		// The second lamp starts 3 blocks above the stone at x 4. Powering and then unpowering it
		// there sets gravity.
		BlockPos high = rest.above(3).east(4);
		level.setBlock(rest.east(4).below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(high, lamp.defaultBlockState(), 3);
		level.setBlock(high.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		level.setBlock(high.north(), Blocks.AIR.defaultBlockState(), 3);
		assertTrue(gravity(level.getBlockState(high)));
		// After one step the lamp is one block lower. After three more steps it has covered the
		// other two blocks and rests on the stone.
		TestGame.tick(server, step);
		assertTrue(level.getBlockState(high).isAir());
		assertTrue(level.getBlockState(high.below()).is(lamp));
		TestGame.tick(server, 3 * step);
		BlockState landed = level.getBlockState(rest.east(4));
		assertTrue(landed.is(lamp));
		// The lamp landed lit although it lost power before falling, and its gravity flag is
		// cleared.
		assertTrue(landed.getValue(LIT));
		assertFalse(gravity(landed));
	}

	@ParameterizedTest
	@ValueSource(strings = { "gray", "green", "light_blue" })
	void aLampFallingFromBesideLastingPowerLandsLitAndStaysSo(String colour) {
		Block lamp = lamp(colour);
		BlockPos start = new BlockPos(0, 67, 0);
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(start, lamp.defaultBlockState(), 3);
		level.setBlock(start.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		// The lamp at y 67 sits beside lasting power with only air down to stone at y 63. After
		// 200 ticks the column must hold exactly one lamp, at y 64.
		TestGame.tick(server, 200);
		for (int y = 64; y <= 67; y++)
			assertEquals(y == 64, level.getBlockState(new BlockPos(0, y, 0)).is(lamp), "one lamp, on the ground, at y " + y);
		BlockState landed = level.getBlockState(new BlockPos(0, 64, 0));
		assertTrue(landed.getValue(LIT));
		assertFalse(gravity(landed));
		// 100 more ticks must leave the landed state unchanged, so the lamp neither goes out nor
		// falls again.
		TestGame.tick(server, 100);
		assertEquals(landed, level.getBlockState(new BlockPos(0, 64, 0)));
	}

	@ParameterizedTest
	@ValueSource(strings = { "black", "gray", "green", "light_blue" })
	void powerSpreadsToAdjacentUnlitLampsOfTheSameColour(String colour) {
		Block lamp = lamp(colour);
		BlockPos pos = new BlockPos(0, 64, 0);
		// Stone under x -1 to 2 supports every lamp, so none falls in this test.
		for (int x = -1; x <= 2; x++)
			level.setBlock(pos.east(x).below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(pos, lamp.defaultBlockState(), 3);
		level.setBlock(pos.east(), lamp.defaultBlockState(), 3);
		// The white lamp is a different block and must stay unlit, while the same-colour lamp to
		// the east lights from the powered one.
		level.setBlock(pos.west(), CosmicdecorModBlocks.DROP_LAMP_WHITE.get().defaultBlockState(), 3);
		level.setBlock(pos.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertTrue(level.getBlockState(pos).getValue(LIT));
		assertTrue(level.getBlockState(pos.east()).getValue(LIT));
		assertFalse(level.getBlockState(pos.west()).getValue(LIT));
		// Lighting must change only the state, never swap the block.
		assertEquals(lamp, level.getBlockState(pos).getBlock());
	}

	@ParameterizedTest
	@ValueSource(strings = { "black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow" })
	void aLampPoweredBesideAnUnlitOneFallsAndStopsOnAWaterloggedSlab(String colour) {
		Block lamp = lamp(colour);
		BlockPos start = new BlockPos(0, 67, 0);
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		// The slab at y 64 is waterlogged. The falling lamp must stop on it at y 65 and leave the
		// slab state unchanged.
		BlockState slab = CosmicdecorModBlocks.PEARLYSANDSTONE_SLAB.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true);
		level.setBlock(new BlockPos(0, 64, 0), slab, 3);
		level.setBlock(start.east().below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(start.east(), lamp.defaultBlockState(), 3);
		level.setBlock(start, lamp.defaultBlockState(), 3);
		// The redstone block powers the lamp at start, and its same-colour neighbour to the east,
		// standing on its own stone, lights. start itself keeps its gravity set.
		level.setBlock(start.west(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertTrue(gravity(level.getBlockState(start)), "lighting the lamp beside it does not stop this one");
		assertTrue(level.getBlockState(start.east()).getValue(LIT));
		TestGame.tick(server, 100);
		assertEquals(slab, level.getBlockState(new BlockPos(0, 64, 0)), "a waterlogged slab is not water");
		assertTrue(level.getBlockState(new BlockPos(0, 65, 0)).is(lamp));
	}

	@ParameterizedTest
	@ValueSource(strings = { "black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow" })
	void aFallingLampThatMeetsPowerStopsUnlitWhereItIs(String colour) {
		Block lamp = lamp(colour);
		BlockPos start = new BlockPos(0, 70, 0);
		level.setBlock(new BlockPos(0, 55, 0), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(start, lamp.defaultBlockState(), 3);
		level.setBlock(start.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		level.setBlock(start.north(), Blocks.AIR.defaultBlockState(), 3);
		// After the power is lost, 60 ticks for the three slow colours or 2 for the others bring
		// the lamp two blocks down to y 68, still falling.
		TestGame.tick(server, colour.equals("gray") || colour.equals("green") || colour.equals("light_blue") ? 60 : 2);
		BlockPos at = start.below(2);
		assertTrue(gravity(level.getBlockState(at)));
		// Power placed beside the lamp mid-fall must halt it there, unlit and with gravity
		// cleared, well above the stone at y 55.
		level.setBlock(at.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		TestGame.tick(server, 100);
		BlockState stopped = level.getBlockState(at);
		assertTrue(stopped.is(lamp));
		assertFalse(stopped.getValue(LIT));
		assertFalse(gravity(stopped));
	}
}
