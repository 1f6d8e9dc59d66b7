/*
 * Checks that each spawn egg spawns its own entity type on top of a clicked stone block and that
 * the egg is used up. The egg-to-type map drives a loop that gives each egg a new floor block,
 * calls useOn on its top face and counts the matching entities in the block space above.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

class SpawnEggTest {
	@Test
	void eachSpawnEggSpawnsItsEntityOnTheClickedBlock() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// The player stands at y 80, well above every floor, so the player is never inside a
		// search box.
		ServerPlayer player = TestGame.player(level, 0.5, 80, 0.5);
		// Map.of keeps no iteration order, so no egg's result may depend on the egg before it; the
		// separate floors see to that.
		Map<Item, EntityType<?>> eggs = Map.of(CosmicdecorModItems.POPLIT_CREEPER_SPAWN_EGG.get(), CosmicdecorModEntities.POPLIT_CREEPER.get(), CosmicdecorModItems.STRAWBERRY_SWORD_FISH_SPAWN_EGG.get(),
				CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get(), CosmicdecorModItems.NYKARI_SPAWN_EGG.get(), CosmicdecorModEntities.NYKARI.get(), CosmicdecorModItems.FRILLED_LEO_LIZARD_SPAWN_EGG.get(),
				CosmicdecorModEntities.FRILLED_LEO_LIZARD.get(), CosmicdecorModItems.DEAGLE_SPAWN_EGG.get(), CosmicdecorModEntities.DEAGLE.get(), CosmicdecorModItems.HERODEER_SPAWN_EGG.get(),
				CosmicdecorModEntities.HERODEER.get());
		int x = 0;
		for (Map.Entry<Item, EntityType<?>> egg : eggs.entrySet()) {
			// x is increased before use, so the floors sit at x 20, 40, 60 and so on, far enough
			// apart that each search box holds only its own spawn.
			BlockPos floor = new BlockPos(x += 20, 63, 0);
			level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(egg.getKey()));
			// The hit result points at the top face (Direction.UP) of the floor block, so the
			// entity should appear in the block above it.
			player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(floor.getCenter(), Direction.UP, floor, false)));
			// The egg's name is the failure message, so a failing egg can be told apart from the
			// others.
			assertEquals(1, level.getEntitiesOfClass(Entity.class, new AABB(floor.above()), e -> e.getType() == egg.getValue()).size(), egg.getKey().toString());
			// A count of zero means the one egg in the hand was used up.
			assertEquals(0, player.getMainHandItem().getCount());
		}
	}
}
