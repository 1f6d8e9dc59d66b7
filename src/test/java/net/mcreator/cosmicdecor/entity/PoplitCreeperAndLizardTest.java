/*
 * Checks two mod mobs. On a started server, a newly spawned poplit creeper and a frilled leo
 * lizard must have their expected health and movement speed. On a hand-built client level, the
 * lizard's animation states must follow whether it stands on grass or is in the air, and its
 * renderer must pick the matching texture. The client test sets Minecraft.level only for its own
 * ticks and clears it afterwards.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.client.renderer.FrilledLeoLizardRenderer;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

class PoplitCreeperAndLizardTest {
	@Test
	void poplitCreepersAndLizardsSpawnWithTheirAttributes() {
		ServerLevel level = TestGame.start().overworld();
		PoplitCreeperEntity poplit = CosmicdecorModEntities.POPLIT_CREEPER.get().spawn(level, new BlockPos(0, 1, 0), EntitySpawnReason.NATURAL);
		// Health is compared as a float with no tolerance, so the fresh mob must be at exactly 10.
		// Speed is a double attribute and gets a 1e-9 tolerance.
		assertEquals(10.0F, poplit.getHealth());
		assertEquals(0.3, poplit.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
		assertFalse(poplit.isPowered());
		// Spawned four blocks along x so the two mobs never share a position.
		FrilledLeoLizardEntity lizard = CosmicdecorModEntities.FRILLED_LEO_LIZARD.get().spawn(level, new BlockPos(4, 1, 0), EntitySpawnReason.NATURAL);
		assertEquals(12.0F, lizard.getHealth());
		assertEquals(0.25, lizard.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
	}

	@Test
	void theLizardsAnimationStatesDriveItsRenderer() {
		MinecraftServer server = TestGame.start();
		Minecraft minecraft = Minecraft.getInstance();
		try {
			ClientLevel level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
			// Assigned so that minecraft.tick() below has this level to tick. The finally block
			// sets it back to null.
			minecraft.level = level;
			// The grass block at y=0 sits directly under the lizard's feet once it is placed at
			// y=1.
			level.setBlock(new BlockPos(0, 0, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
			FrilledLeoLizardEntity lizard = CosmicdecorModEntities.FRILLED_LEO_LIZARD.get().create(level, EntitySpawnReason.LOAD);
			// Centred on the grass block before it joins the level.
			lizard.snapTo(0.5, 1, 0.5);
			level.addFreshEntity(lizard);
			minecraft.tick();
			assertTrue(lizard.animationState5.isStarted(), "grazes standing on grass");
			assertFalse(lizard.animationState4.isStarted());
			FrilledLeoLizardRenderer renderer = (FrilledLeoLizardRenderer) minecraft.getEntityRenderDispatcher().getRenderer(lizard);
			// The render state is built at partial tick 0. The eating texture is expected while
			// animationState5 runs.
			assertEquals("cosmicdecor:textures/entities/sl_eating.png", renderer.getTextureLocation(renderer.createRenderState(lizard, 0.0F)).toString());

			// Five blocks above the grass, the lizard is airborne on the next tick. That tick
			// should swap state 5 for state 4 and the texture back to the plain one.
			lizard.snapTo(0.5, 6, 0.5);
			minecraft.tick();
			assertTrue(lizard.animationState4.isStarted(), "jumps while airborne");
			assertFalse(lizard.animationState5.isStarted());
			assertEquals("cosmicdecor:textures/entities/sl.png", renderer.getTextureLocation(renderer.createRenderState(lizard, 0.0F)).toString());
		} finally {
			// Cleared in finally, so a failed assertion still leaves no client level behind for
			// later tests.
			minecraft.level = null;
		}
	}
}
