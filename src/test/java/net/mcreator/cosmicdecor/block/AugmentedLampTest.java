/*
 * Exercises the augmented lamp's two effects. On the server, a redstone signal lights the lamp and
 * fills the space around it with vanilla light blocks, and losing the signal clears that light and
 * leaves an outer shell of obsidian light. On a client level, an unlit lamp near the viewer
 * thickens the fog and darkens its colour. The lamp sits at y 100, where the surrounding volume is
 * open air. The fog test installs its own level and player on the Minecraft singleton and clears
 * them in a finally block, so later tests never see them.
 */
package net.mcreator.cosmicdecor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;

class AugmentedLampTest {
	private final BlockPos lamp = new BlockPos(0, 100, 0);

	@Test
	void signalFillsASphereWithLightAndLosingItBuildsTheShadowShell() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(lamp, CosmicdecorModBlocks.AUGMENTED_LAMP.get().defaultBlockState(), 3);
		level.setBlock(lamp.below(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertTrue(level.getBlockState(lamp).getValue(AugmentedLampBlock.LIT));
		// These asserts pin the falloff: level 15 at (10,5,0), about 11.2 blocks out; level 7 at
		// (20,10,0), about 22.4 out; air at 30 along x; and a light block still present 15 out
		// along x.
		assertEquals(15, level.getBlockState(lamp.offset(10, 5, 0)).getValue(LightBlock.LEVEL));
		assertEquals(7, level.getBlockState(lamp.offset(20, 10, 0)).getValue(LightBlock.LEVEL));
		assertTrue(level.getBlockState(lamp.offset(30, 0, 0)).isAir());
		assertTrue(level.getBlockState(lamp.offset(15, 0, 0)).is(Blocks.LIGHT));

		level.setBlock(lamp.below(), Blocks.STONE.defaultBlockState(), 3);
		assertFalse(level.getBlockState(lamp).getValue(AugmentedLampBlock.LIT));
		assertTrue(level.getBlockState(lamp.offset(10, 5, 0)).isAir());
		// The interior goes back to air. Both shell positions checked have a largest axis offset
		// of exactly 15, one of them about 22.3 blocks away in straight-line distance, while
		// (14,0,0) is air.
		assertTrue(level.getBlockState(lamp.offset(15, 0, 0)).is(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()));
		assertTrue(level.getBlockState(lamp.offset(-15, 15, 7)).is(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()));
		assertTrue(level.getBlockState(lamp.offset(14, 0, 0)).isAir());

		level.setBlock(lamp, Blocks.AIR.defaultBlockState(), 3);
		assertTrue(level.getBlockState(lamp.offset(15, 0, 0)).isAir(), "removing the lamp clears its shell");
	}

	@Test
	void anUnlitLampNearTheViewerBringsTheGloomFog() {
		MinecraftServer server = TestGame.start();
		Minecraft minecraft = Minecraft.getInstance();
		ClientLevel level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
		minecraft.level = level;
		// The viewer stands 12 blocks south of where the lamp will go, so the gloom must reach at
		// least that far.
		minecraft.player = new LocalPlayer(level, "Viewer");
		try {
			minecraft.player.snapTo(0.5, 100, 12.5);
			minecraft.gameRenderer.renderLevel(0.0F);
			// 192 is the fog end with no lamp present. Checking it first shows that the later 7.5
			// comes from the lamp.
			assertEquals(192.0F, minecraft.gameRenderer.fogData.environmentalEnd);
			level.setBlock(lamp, CosmicdecorModBlocks.AUGMENTED_LAMP.get().defaultBlockState(), 3);
			minecraft.gameRenderer.renderLevel(0.0F);
			assertEquals(7.5F, minecraft.gameRenderer.fogData.environmentalEnd);
			assertEquals(0.18F, (float) minecraft.gameRenderer.fogColor.x);
			// The same lamp with LIT set to true must bring back the 192 fog end, so only an unlit
			// lamp causes the gloom.
			level.setBlock(lamp, CosmicdecorModBlocks.AUGMENTED_LAMP.get().defaultBlockState().setValue(AugmentedLampBlock.LIT, true), 3);
			minecraft.gameRenderer.renderLevel(0.0F);
			assertEquals(192.0F, minecraft.gameRenderer.fogData.environmentalEnd);
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}
}
