/*
 * Checks the support for moving block entities with pistons. The first test reads the mixin config
 * from the classpath, requires exactly the two piston mixins in order, and loads each class from
 * the config's package. The second test copies by hand what those mixins do when a piston pushes a
 * chest one block east. It asks MovablePistonBlockEntities whether the block may move, removes the
 * source, places a new chest and copies the data across. It then checks that the items moved with
 * the chest and none spilled on the ground.
 */
package net.mcreator.cosmicdecor.piston;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.cosmicdecor.TestGame;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

class MovablePistonBlockEntitiesTest {
	@Test
	void theMixinConfigRegistersBothPistonMixins() throws Exception {
		// If the resource is missing, getResourceAsStream gives null and the InputStreamReader
		// constructor throws, so a missing config fails the test.
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("cosmicdecor.mixins.json"))).getAsJsonObject();
		List<String> mixins = new ArrayList<>();
		for (JsonElement name : config.getAsJsonArray("mixins"))
			mixins.add(name.getAsString());
		// The list must match exactly, order and count included, so an extra or renamed mixin
		// fails here.
		assertEquals(List.of("PistonBaseBlockMixin", "PistonMovingBlockEntityMixin"), mixins);
		for (String name : mixins)
			Class.forName(config.get("package").getAsString() + "." + name);
	}

	/** Does by hand what the two mixins do around a push of a chest one block east. */
	@Test
	void aPushedChestKeepsItsContents() {
		ServerLevel level = TestGame.start().overworld();
		BlockPos from = new BlockPos(0, 64, 0);
		BlockPos to = from.east();
		level.setBlock(from, Blocks.CHEST.defaultBlockState(), 3);
		((ChestBlockEntity) level.getBlockEntity(from)).setItem(3, new ItemStack(Items.STONE, 5));
		assertTrue(MovablePistonBlockEntities.isAllowed(level.getBlockState(from)));
		// A chest may move while a note block may not, which shows isAllowed checks the block and
		// does not accept everything.
		assertFalse(MovablePistonBlockEntities.isAllowed(Blocks.NOTE_BLOCK.defaultBlockState()));

		// The block entity is held before it is removed, because the copy step needs its data
		// after the block is gone.
		BlockEntity carried = level.getBlockEntity(from);
		level.removeBlockEntity(from);
		// The block entity is already removed and the piston-move flag is set, so the chest's
		// items are not dropped into the world, which the last check confirms.
		level.setBlock(from, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE | Block.UPDATE_MOVE_BY_PISTON);
		level.setBlock(to, Blocks.CHEST.defaultBlockState(), 3);
		MovablePistonBlockEntities.copyData(carried, level.getBlockEntity(to), level);

		// The five stone that were in slot 3 of the old chest must now be in slot 3 of the new
		// one.
		assertEquals(5, ((ChestBlockEntity) level.getBlockEntity(to)).getItem(3).getCount());
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(from).inflate(2)).isEmpty());
	}
}
