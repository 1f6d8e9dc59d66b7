/*
 * Checks pylon travel: touching a pylon moves an entity to the nearest other pylon, an immediate
 * second touch does nothing, and after a wait the pylon the entity came from is left out. touch
 * calls entityInside directly, so the entity does not have to move into the block.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class PylonTest {
	@Test
	void anEntityIsSentToTheNearestOtherPylonWithACooldownAndNoBounceBack() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// near is 20 blocks from a and other is 30 blocks from near, so from a the nearest pylon
		// is near; from near, a at 20 is closer than other at 30, so arriving at other shows that
		// a is skipped.
		BlockPos a = new BlockPos(0, 64, 0), near = new BlockPos(20, 64, 0), other = new BlockPos(20, 64, 30);
		for (BlockPos pos : new BlockPos[] { a, near, other })
			level.setBlock(pos, CosmicdecorModBlocks.PYLON.get().defaultBlockState(), 3);
		// The server runs 40 ticks after the pylons are placed and before the first touch.
		TestGame.tick(server, 40);
		Entity entity = new ItemEntity(level, 0.5, 64.1, 0.5, new ItemStack(Items.STONE));
		level.addFreshEntity(entity);
		touch(level, a, entity);
		assertEquals(near, entity.blockPosition());
		touch(level, near, entity);
		assertEquals(near, entity.blockPosition(), "cooldown");
		// After 20 more ticks the touch on near is no longer ignored.
		TestGame.tick(server, 20);
		touch(level, near, entity);
		assertEquals(other, entity.blockPosition(), "the pylon it came from is skipped");
	}

	private static void touch(ServerLevel level, BlockPos pylon, Entity entity) {
		level.getBlockState(pylon).entityInside(level, pylon, entity, InsideBlockEffectApplier.NOOP);
	}
}
