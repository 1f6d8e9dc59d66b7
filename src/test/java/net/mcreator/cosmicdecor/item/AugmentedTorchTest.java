/*
 * Tests the augmented torch in both states. Held lit, it fills the space around the player with
 * light blocks. Held off, it clears those lights, builds a shell of obsidian light blocks with a
 * roof, and on the client turns the fog short and grey. The second test ties the placed blocks to
 * their level: after the player moves to the Nether with empty hands, the Overworld blocks are
 * cleared and a light already in the Nether is left alone.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class AugmentedTorchTest {
	@Test
	void aLitTorchCarriesLightsAndAnOffTorchAShadowShellAndGloomFog() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// Stone at y 63 so the player stands at 64.
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(CosmicdecorModItems.AUGMENTED_TORCH.get()));
		TestGame.tick(server, 5);
		// (0,65,0) is one block above the feet. (6,68,6) is six out on x and z and four up, so the
		// lights reach at least that far.
		assertTrue(level.getBlockState(new BlockPos(0, 65, 0)).is(Blocks.LIGHT));
		assertTrue(level.getBlockState(new BlockPos(6, 68, 6)).is(Blocks.LIGHT));

		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(CosmicdecorModItems.AUGMENTED_TORCH_OFF.get()));
		TestGame.tick(server, 5);
		assertTrue(level.getBlockState(new BlockPos(6, 68, 6)).isAir(), "the lights go with the lit torch");
		// (5,66,-3) is part of the shell, and (2,68,2), four above the feet, is part of its roof.
		assertTrue(level.getBlockState(new BlockPos(5, 66, -3)).is(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()));
		assertTrue(level.getBlockState(new BlockPos(2, 68, 2)).is(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()), "the roof");

		Minecraft minecraft = Minecraft.getInstance();
		try {
			// Only the off torch held by the local player sets the fog here.
			minecraft.level = new ClientLevel(level.dimension(), level.dimensionType(), level.registryAccess());
			minecraft.player = new LocalPlayer(minecraft.level, "Viewer");
			minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.AUGMENTED_TORCH_OFF.get()));
			minecraft.gameRenderer.renderLevel(0.0F);
			// The expected fog ends at 7.5. The colour Vec3 is built from float literals, so
			// equality needs the code to use the same float values.
			assertEquals(7.5F, minecraft.gameRenderer.fogData.environmentalEnd);
			assertEquals(new Vec3(0.18F, 0.18F, 0.20F), minecraft.gameRenderer.fogColor);
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}

	@Test
	void lightsAndAShellLeftInTheOverworldGoWhenTheTorchesArePutAwayInTheNether() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		// With both torches held, lights and shell exist together.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.AUGMENTED_TORCH.get()));
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(CosmicdecorModItems.AUGMENTED_TORCH_OFF.get()));
		TestGame.tick(server, 5);
		assertTrue(level.getBlockState(new BlockPos(6, 68, 6)).is(Blocks.LIGHT));
		assertTrue(level.getBlockState(new BlockPos(5, 66, -3)).is(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()));

		ServerLevel nether = server.getLevel(Level.NETHER);
		// Moves the player by hand: it is removed from the Overworld's entities and added to the
		// Nether.
		player.level().entityRemoved(player);
		nether.addFreshEntity(player);
		// A light at the same coordinates in the Nether checks that cleanup touches only the level
		// where the blocks were placed.
		nether.setBlock(new BlockPos(6, 68, 6), Blocks.LIGHT.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		// One tick with empty hands must be enough for the cleanup.
		TestGame.tick(server, 1);
		assertTrue(level.getBlockState(new BlockPos(6, 68, 6)).isAir(), "the overworld lights go");
		assertTrue(level.getBlockState(new BlockPos(5, 66, -3)).isAir(), "the overworld shell goes");
		assertTrue(nether.getBlockState(new BlockPos(6, 68, 6)).is(Blocks.LIGHT), "the nether's own light stays");
	}
}
