/*
 * Tests the aged chiseled doors, whose ANIM property steps through opening and closing stages that
 * the tests read back by serialized name. A door opens over several server ticks after a player's
 * click, redstone power or a pathing villager, and a same-block neighbour follows it through a
 * parallel set of stage names. Before each test, start brings up a fresh server and lays a 7 by 7
 * stone floor at y 63 under the door at (0,64,0). Helpers read a door's stage and simulate an
 * empty-handed right click. The context helper puts a stack in the player's hand to place from.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

class ChiseledDoorTest {
	private MinecraftServer server;
	private ServerLevel level;
	private final BlockPos door = new BlockPos(0, 64, 0);

	@BeforeEach
	void start() {
		server = TestGame.start();
		level = server.overworld();
		for (BlockPos floor : BlockPos.betweenClosed(new BlockPos(-3, 63, -3), new BlockPos(3, 63, 3)))
			level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
	}

	/**
	 * Returns the serialized ANIM name; in these tests step0 is closed and step4 is fully open,
	 * and an open door has no collision.
	 */
	private String anim(BlockPos pos) {
		return level.getBlockState(pos).getValue(AgedChiseledDoorBlock.ANIM).getSerializedName();
	}

	private void click(ServerPlayer player, BlockPos pos) {
		// The hit lands at the block centre on the south face, the side where the tests put the
		// player.
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.SOUTH, pos, false));
	}

	@Test
	void rightClickStepsOpenAndClosedWithSameBlockNeighbours() {
		level.setBlock(door, CosmicdecorModBlocks.AGED_CHISELED_DOOR.get().defaultBlockState(), 3);
		// The east neighbour starts at STEP00 and must mirror the clicked door as step01 through
		// step04. The west one is a different door block.
		level.setBlock(door.east(), CosmicdecorModBlocks.AGED_CHISELED_DOOR.get().defaultBlockState().setValue(AgedChiseledDoorBlock.ANIM, AgedChiseledDoorBlock.AnimProperty.STEP00), 3);
		level.setBlock(door.west(), CosmicdecorModBlocks.AGED_CHISELED_DOOR_RED.get().defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 2.5);
		click(player, door);
		// step1 after 5 ticks and step4 after 20 in total means each opening stage takes about 5
		// ticks.
		TestGame.tick(server, 5);
		assertEquals("step1", anim(door));
		assertEquals("step01", anim(door.east()));
		TestGame.tick(server, 15);
		assertEquals("step4", anim(door));
		assertEquals("step04", anim(door.east()));
		assertEquals("step0", anim(door.west()), "a door of another block does not follow");
		assertTrue(level.getBlockState(door).getCollisionShape(level, door).isEmpty(), "an open door lets entities through");
		// Closing runs the stages backward at the same pace: step2 after 10 ticks and step0 after
		// 20.
		click(player, door);
		TestGame.tick(server, 10);
		assertEquals("step2", anim(door));
		TestGame.tick(server, 10);
		assertEquals("step0", anim(door));
		assertEquals("step00", anim(door.east()));
	}

	@Test
	void placementNeedsRoomAboveAndNoDoorRightBelowOrAbove() {
		ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
		BlockItem item = (BlockItem) CosmicdecorModBlocks.AGED_CHISELED_DOORBLUE.get().asItem();
		level.setBlock(door.above(), Blocks.STONE.defaultBlockState(), 3);
		// A refused placement returns a result that does not consume the action. The first attempt
		// fails because of stone above, the second because a door of the same family sits directly
		// below. Placement succeeds only with air above and stone below.
		assertFalse(item.place(context(player, item, door)).consumesAction());
		level.setBlock(door.above(), Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(door.below(), CosmicdecorModBlocks.AGED_CHISELED_DOOR.get().defaultBlockState(), 3);
		assertFalse(item.place(context(player, item, door)).consumesAction());
		level.setBlock(door.below(), Blocks.STONE.defaultBlockState(), 3);
		assertTrue(item.place(context(player, item, door)).consumesAction());
		assertTrue(level.getBlockState(door).is(CosmicdecorModBlocks.AGED_CHISELED_DOORBLUE.get()));
	}

	private static BlockPlaceContext context(ServerPlayer player, BlockItem item, BlockPos pos) {
		// Each call refills the main hand with four items, so the failed attempts never empty the
		// stack.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 4));
		return new BlockPlaceContext(player, InteractionHand.MAIN_HAND, player.getMainHandItem(), new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	@Test
	void doorItemUsedOnADoorsTopPlacesTheNextDoorTwoUp() {
		level.setBlock(door, CosmicdecorModBlocks.AGED_CHISELED_DOOR.get().defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GREEN.get().asItem(), 2));
		// The click is posted on the NeoForge bus as a right-click event. The hit at y 64.5 lies
		// in the lower half of the two-high door space, and the event must come back uncancelled.
		PlayerInteractEvent.RightClickBlock low = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, door,
				new BlockHitResult(new Vec3(0.5, 64.5, 0.9), Direction.SOUTH, door, false)));
		assertFalse(low.isCanceled(), "a hit on the lower half is left to the door");
		// A hit at y 65.5 is in the top half. The event is cancelled, a green door appears two
		// blocks up, and exactly one item of the two is spent.
		PlayerInteractEvent.RightClickBlock top = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, door,
				new BlockHitResult(new Vec3(0.5, 65.5, 0.9), Direction.SOUTH, door, false)));
		assertTrue(top.isCanceled());
		assertTrue(level.getBlockState(door.above(2)).is(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GREEN.get()));
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void redstoneOpensAndUnpoweringClosesUnlessAPlayerIsNear() {
		level.setBlock(door, CosmicdecorModBlocks.AGED_CHISELED_DOOR_PINK.get().defaultBlockState(), 3);
		// The redstone block on the north side powers the door, and 20 ticks take it to step4.
		level.setBlock(door.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		TestGame.tick(server, 20);
		assertEquals("step4", anim(door));
		ServerPlayer player = TestGame.player(level, 0.5, 64, 2.5);
		// The player at z 2.5 is about 2 blocks from the door, so losing power leaves it open.
		level.setBlock(door.north(), Blocks.AIR.defaultBlockState(), 3);
		TestGame.tick(server, 20);
		assertEquals("step4", anim(door), "a player within 3 keeps it open");
		// Once the player is discarded, placing stone north of the door sends a fresh neighbour
		// update, and the door closes within 20 ticks.
		player.discard();
		level.setBlock(door.north(), Blocks.STONE.defaultBlockState(), 3);
		TestGame.tick(server, 20);
		assertEquals("step0", anim(door));
	}

	@Test
	void aPairStaysOpenUntilClickedAgainAndFollowsLastingPower() {
		BlockPos partner = door.east();
		level.setBlock(door, CosmicdecorModBlocks.AGED_CHISELED_DOOR_CYAN.get().defaultBlockState(), 3);
		level.setBlock(partner, CosmicdecorModBlocks.AGED_CHISELED_DOOR_CYAN.get().defaultBlockState(), 3);
		// At z 4.5 the player is 4 blocks away, outside the range of 3 that holds a single door
		// open, yet the clicked pair must stay at step4 for 80 ticks.
		ServerPlayer player = TestGame.player(level, 0.5, 64, 4.5);
		click(player, door);
		TestGame.tick(server, 80);
		assertEquals("step4", anim(door), "a pair clicked from 4 blocks away stays open");
		assertEquals("step4", anim(partner));
		click(player, door);
		TestGame.tick(server, 20);
		assertEquals("step0", anim(door));
		assertEquals("step0", anim(partner));
		player.discard();
		// The redstone touches only door, but the partner must also open and stay open for 80
		// ticks, and both must close within 40 ticks after the block is removed.
		level.setBlock(door.north(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		TestGame.tick(server, 80);
		assertEquals("step4", anim(door), "lasting power keeps the pair open");
		assertEquals("step4", anim(partner));
		level.setBlock(door.north(), Blocks.AIR.defaultBlockState(), 3);
		TestGame.tick(server, 40);
		assertEquals("step0", anim(door));
		assertEquals("step0", anim(partner));
	}

	@Test
	void aVillagerPassingADoubleDoorFindsBothOpen() {
		// The doors stand at z 3 in the villager's path from z 1.5 towards z 12.5. The loop stops
		// after 400 ticks or once the villager passes z 5.
		BlockPos left = new BlockPos(0, 64, 3), right = left.east();
		level.setBlock(left, CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME.get().defaultBlockState(), 3);
		level.setBlock(right, CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME.get().defaultBlockState(), 3);
		Villager villager = EntityType.VILLAGER.create(level, EntitySpawnReason.MOB_SUMMONED);
		villager.snapTo(0.5, 64, 1.5, 0.0F, 0.0F);
		level.addFreshEntity(villager);
		villager.getNavigation().moveTo(0.5, 64, 12.5, 0.1);
		int inDoorway = 0;
		for (int t = 0; t < 400 && villager.getZ() < 5; t++) {
			TestGame.tick(server, 1);
			// On every tick the villager is in the left door's block, both doors must already be
			// at step4, so the partner cannot lag behind.
			if (villager.blockPosition().equals(left)) {
				inDoorway++;
				assertEquals("step4", anim(left));
				assertEquals("step4", anim(right));
			}
		}
		assertTrue(inDoorway > 0, "the villager passed through the doorway");
	}

	@Test
	void aPathingVillagerOpensTheDoorAheadAndClosesTheOneBehind() {
		// The villager starts at z 2.5 between the two doors: the one behind, at z 1, is already
		// open, and the one ahead, at z 3, is closed.
		BlockPos ahead = new BlockPos(0, 64, 3), behind = new BlockPos(0, 64, 1);
		level.setBlock(ahead, CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME.get().defaultBlockState(), 3);
		level.setBlock(behind, CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME.get().defaultBlockState().setValue(AgedChiseledDoorBlock.ANIM, AgedChiseledDoorBlock.AnimProperty.STEP4), 3);
		Villager villager = EntityType.VILLAGER.create(level, EntitySpawnReason.MOB_SUMMONED);
		villager.snapTo(0.5, 64, 2.5, 0.0F, 0.0F);
		level.addFreshEntity(villager);
		TestGame.tick(server, 20);
		assertEquals("step0", anim(ahead), "a villager without a path leaves doors alone");
		assertEquals("step4", anim(behind));
		// Within 20 ticks of being given a path to z 12.5, the villager must open the door ahead
		// and close the one behind.
		villager.getNavigation().moveTo(0.5, 64, 12.5, 0.1);
		TestGame.tick(server, 20);
		assertEquals("step4", anim(ahead));
		assertEquals("step0", anim(behind));
	}
}
