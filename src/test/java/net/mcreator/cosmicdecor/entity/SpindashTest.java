/*
 * Drives the spindash key on the client and checks the effect on the server player that has the
 * same UUID. The dash starts only while sneaking. The player goes invisible and gains a dash dummy
 * that follows it. It moves along its look, and afterwards becomes visible again, loses the dummy
 * and gains one combo count. The persistent-data keys cosmic_dash_active and cosmic_dash_combo
 * hold the dash state between ticks.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

class SpindashTest {
	/**
	 * Sets the key down and then up with no tick in between. The dash must therefore start from
	 * the key state change itself, since no tick polls the key while it is held.
	 */
	static void press() {
		CosmicdecorModKeyMappings.SPINDASH.setDown(true);
		CosmicdecorModKeyMappings.SPINDASH.setDown(false);
	}

	@Test
	void theKeyDashesTheSneakingPlayerWhileADummyFollows() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		DeagleTest.floor(level, 0, -4, 30);
		ServerPlayer player = TestGame.player(level, 2.5, 1, 0.5);
		// Yaw -90 faces positive x, so the dash should raise X.
		player.setYRot(-90.0F);
		Minecraft minecraft = Minecraft.getInstance();
		try {
			minecraft.level = new ClientLevel(Level.OVERWORLD, level.dimensionType(), server.registryAccess());
			minecraft.player = new LocalPlayer(minecraft.level, "Tester");
			// The shared UUID makes the server player the one the client key press acts on.
			minecraft.player.setUUID(player.getUUID());
			assertTrue(RegisterKeyMappingsEvent.registered().contains(CosmicdecorModKeyMappings.SPINDASH));

			// Not sneaking yet, so this press must leave the counter at its default of 0.
			press();
			assertEquals(0, player.getPersistentData().getIntOr("cosmic_dash_active", 0), "only while sneaking");
			player.setShiftKeyDown(true);
			press();
			// A sneaking press sets the counter to 8 at once, before any tick runs.
			assertEquals(8, player.getPersistentData().getIntOr("cosmic_dash_active", 0));
			assertTrue(player.isInvisible());
			List<DashDummyEntity> dummies = level.getEntitiesOfClass(DashDummyEntity.class, player.getBoundingBox().inflate(4), e -> true);
			assertEquals(1, dummies.size());
			DashDummyEntity dummy = dummies.get(0);

			double x0 = player.getX();
			// At 0.75 blocks a tick, 4 ticks cover 3.0 blocks; the 2.9 threshold leaves a small
			// margin.
			TestGame.tick(server, 4);
			assertTrue(player.getX() > x0 + 2.9, "0.75 a tick along the look");
			// The dummy must stay within half a block of the player on x.
			assertEquals(player.getX(), dummy.getX(), 0.5);
			// Ten more ticks make 14 in all, well past the counter's start of 8, so the dash is
			// over.
			TestGame.tick(server, 10);
			assertFalse(player.isInvisible());
			assertTrue(dummy.isRemoved());
			assertEquals(1, player.getPersistentData().getIntOr("cosmic_dash_combo", 0));
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}
}
