/*
 * Places each plain block of the mod by a simulated player click and checks the states that
 * placement gives, then drops pearly sand to check that it falls. IDS drives the loop, block
 * resolves each id in the cosmicdecor namespace, and place turns a click on a face of a
 * neighbouring block into a placement. Each id gets its own stone floor, so one block's result
 * cannot disturb the next.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class PlainBlocksTest {
	/**
	 * Index i fixes the floor at x 2i, so floors are two blocks apart and a block placed east of
	 * one floor lands at x 2i+1 without reaching the next.
	 */
	static final String[] IDS = { "pearlysandstone", "pearlysandstonepolished", "smooth_pearlysandstone", "pearlysandstonecut", "pearlysandstonechiseled", "polished_sandstone",
			"polished_red_sandstone", "pearlysandstone_stairs", "pearlysandstone_slab", "smooth_pearly_sandstone_stairs", "smooth_pearly_sandstone_slab", "tuxite_metal", "tuxite_polished_metal",
			"smooth_tuxite", "tuxite_cut", "chiseled_tuxite", "tuxian_metal", "tuxian_polished_metal", "smooth_tuxian", "tuxian_cut", "chiseled_tuxian", "tuxite_stone_stairs", "smooth_tuxite_stairs",
			"tuxite_cut_stairs", "tuxite_stone_slab", "smooth_tuxite_slab", "tuxite_cut_slab", "tuxian_stone_stairs", "smooth_tuxian_stairs", "tuxian_cut_stairs", "tuxian_stone_slab",
			"smooth_tuxian_slab", "tuxian_cut_slab", "ashen_steel", "rough_ashen_steel", "polished_ashen_steel", "raw_ashen_steel_block", "ashen_steel_ore", "tuxite_river_rock", "tuxian_river_rock",
			"tuxite_meteorite", "tuxian_meteorite", "magristone", "magristone_1", "magristone_2", "monster_power", "monster_power_ghost", "silversplitblades", "ablaze_shifted", "braunba_brool",
			"cyanical_dreams", "grayla_ashveil", "sunpetal_lulips", "warped_aziella", "frostsplit_florets", "limally_bramble", "crimson_magentella", "orangatang_breeze", "pinkinlilly_cotton",
			"purpot_poppies", "mylaby_magma", "willoette_blossoms", "yellancholy_asprith", "sky_blossom_bush", "sky_blossom_scale_flower", "napellalog", "napellalog_zest", "napellalog_straight",
			"napellalog_straight_stripped", "napella_leaves", "aged_elder_cocoa_leaves", "napella_crafting_table" };

	static Block block(String id) {
		// Looks ids up in the cosmicdecor namespace only.
		return BuiltInRegistries.BLOCK.getValue(ResourceLocation.fromNamespaceAndPath("cosmicdecor", id));
	}

	static void place(ServerPlayer player, Block block, BlockPos against, Direction face) {
		// The hit point is the centre of the clicked block moved half a block toward the face, so
		// it lies on that face; UP on (0,63,0) hits (0.5, 64.0, 0.5).
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(against).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, against, false);
		BlockPlaceContext context = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block.asItem()), hit);
		// The item is used only when it places this exact block; otherwise the state from
		// getStateForPlacement is set at the context's clicked position with flag 3.
		if (block.asItem() instanceof BlockItem item && item.getBlock() == block)
			item.place(context);
		else // no item (magristone): set as a command or world generation would
			player.level().setBlock(context.getClickedPos(), block.getStateForPlacement(context), 3);
	}

	@Test
	void plainBlocksPlaceWithTheirStatesAndPearlySandFalls() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		ServerPlayer player = TestGame.player(level, 0.5, 64, -3.5);
		for (int i = 0; i < IDS.length; i++) {
			Block block = block(IDS[i]);
			BlockPos floor = new BlockPos(2 * i, 63, 0);
			level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
			place(player, block, floor, Direction.UP);
			BlockState placed = level.getBlockState(floor.above());
			assertTrue(placed.is(block), IDS[i]);
			// Clicking the top of the lower slab with the same slab must merge the two into a
			// DOUBLE slab in the same cell.
			if (placed.hasProperty(BlockStateProperties.SLAB_TYPE)) {
				place(player, block, floor.above(), Direction.UP);
				assertEquals(SlabType.DOUBLE, level.getBlockState(floor.above()).getValue(BlockStateProperties.SLAB_TYPE), IDS[i]);
			}
			// Clicking the east face of the floor places the block at floor.east(), where it must
			// lie along X.
			if (placed.hasProperty(BlockStateProperties.AXIS)) {
				place(player, block, floor, Direction.EAST);
				assertEquals(Direction.Axis.X, level.getBlockState(floor.east()).getValue(BlockStateProperties.AXIS), IDS[i]);
			}
			// A leaves-type block placed by a player must come out persistent.
			if (placed.hasProperty(BlockStateProperties.PERSISTENT))
				assertTrue(placed.getValue(BlockStateProperties.PERSISTENT), IDS[i]);
		}

		// The sand starts at y 70 over a stone floor at y 63, with air between; 80 ticks leave
		// time for it to fall and rest at y 64.
		BlockPos sand = new BlockPos(0, 70, 10);
		level.setBlock(new BlockPos(0, 63, 10), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(sand, block("pearlysand").defaultBlockState(), 3);
		TestGame.tick(server, 80);
		assertTrue(level.getBlockState(new BlockPos(0, 64, 10)).is(block("pearlysand")), "pearly sand falls onto the floor");
		assertTrue(level.getBlockState(sand).isAir());
	}
}
