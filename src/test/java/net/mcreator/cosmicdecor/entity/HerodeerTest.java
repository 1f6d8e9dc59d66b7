/*
 * Tests the herodeer boss by steering its attack state machine through persistent data.
 * HeroAttackState holds the running attack, with 0 meaning idle; HeroAttack, HeroAttackStartTick,
 * HeroLastAttack and HeroAttackCooldownUntil go with it. Tests write these keys to force a given
 * attack, and runAttack ticks the server until the state returns to idle. Other tests cover the
 * melee delay, boats breaking near the deer, and, on the client, the charge animation and the
 * attack fog.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class HerodeerTest {
	static HerodeerEntity herodeer(ServerLevel level, int x, int z) {
		// Lays an 80 × 80 stone floor centred on (x, z), covering x - 40 to x + 39, and spawns the
		// deer on it at y 1.
		DeagleTest.floor(level, x - 40, z - 40, 80);
		return CosmicdecorModEntities.HERODEER.get().spawn(level, new BlockPos(x, 1, z), EntitySpawnReason.MOB_SUMMONED);
	}

	/** Ticks until the attack state is back to idle; the number of ticks it took. */
	static int runAttack(MinecraftServer server, HerodeerEntity deer) {
		// Gives up after 100 ticks and returns -1, so callers check for a positive result.
		for (int t = 1; t <= 100; t++) {
			TestGame.tick(server, 1);
			if (deer.getPersistentData().getDoubleOr("HeroAttackState", 0) == 0)
				return t;
		}
		return -1;
	}

	@Test
	void theHerodeerPicksAttacksAndEachOfTheFourHitsThePlayer() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		HerodeerEntity deer = herodeer(level, 0, 0);
		ServerPlayer player = TestGame.player(level, 10.5, 1, 0.5);
		// Raising health to 1000 keeps the player alive through all four attacks, so every hit can
		// be measured.
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		player.setHealth(1000);
		int waited = 0;
		// The && short-circuits, so waited only counts idle ticks; on timeout the post-increment
		// leaves waited at 401 and the assert fails.
		while (deer.getPersistentData().getDoubleOr("HeroAttackState", 0) == 0 && waited++ < 400)
			TestGame.tick(server, 1);
		assertTrue(waited < 400, "an attack starts");
		assertTrue(level.playedSounds().stream().anyMatch(s -> s.sound() != null && s.sound().location().getPath().equals("herodeer.entity.voice.itchy")), "the spawn voice line");
		CompoundTag tag = deer.getPersistentData();
		// The state of the running attack must equal the attack that was chosen.
		assertEquals(tag.getDoubleOr("HeroAttackState", 0), tag.getDoubleOr("HeroAttack", 0));
		assertTrue(runAttack(server, deer) > 0);

		for (int attack = 1; attack <= 4; attack++) {
			float before = player.getHealth();
			// Before each forced attack the player is put back 10 blocks east of the deer and
			// stopped, so every attack starts from the same distance.
			player.snapTo(deer.getX() + 10, 1, deer.getZ());
			player.setDeltaMovement(0, 0, 0);
			// Forcing an attack needs all three keys, with the start tick set to now.
			tag.putDouble("HeroAttackState", attack);
			tag.putDouble("HeroAttack", attack);
			tag.putLong("HeroAttackStartTick", level.getGameTime());
			assertTrue(runAttack(server, deer) > 0, "attack " + attack + " ends");
			assertEquals(attack, tag.getDoubleOr("HeroLastAttack", 0));
			assertTrue(player.getHealth() < before, "attack " + attack + " hits");
			assertFalse(deer.isInvisible() || deer.hasGlowingTag() || deer.noPhysics);
		}
	}

	@Test
	void betweenAttacksTheHerodeerWaitsSixSecondsBeforeItsFirstBite() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		HerodeerEntity deer = herodeer(level, 0, 0);
		// A cooldown that never ends keeps special attacks out, so only melee can cause damage.
		deer.getPersistentData().putLong("HeroAttackCooldownUntil", Long.MAX_VALUE);
		ServerPlayer player = TestGame.player(level, 2.5, 1, 0.5);
		TestGame.tick(server, 100);
		assertEquals(player.getMaxHealth(), player.getHealth(), "no melee for the first 120 ticks");
		// Damage must land between tick 100 and tick 160, which brackets the 120 in the message.
		TestGame.tick(server, 60);
		assertTrue(player.getHealth() < player.getMaxHealth());
	}

	@Test
	void boatsNearTheHerodeerAndNearbyPlayersMountsBreak() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		HerodeerEntity deer = herodeer(level, 0, 0);
		// The empty boat is 3 blocks away, the ridden one 7 and the far one 15; one tick must
		// break the first two and leave the third.
		Boat empty = CosmicdecorModEntities.NAPELLA_BOAT.get().spawn(level, new BlockPos(3, 1, 0), EntitySpawnReason.SPAWN_ITEM_USE);
		Boat ridden = CosmicdecorModEntities.NAPELLA_BOAT.get().spawn(level, new BlockPos(0, 1, 7), EntitySpawnReason.SPAWN_ITEM_USE);
		Boat far = CosmicdecorModEntities.NAPELLA_BOAT.get().spawn(level, new BlockPos(15, 1, 0), EntitySpawnReason.SPAWN_ITEM_USE);
		ServerPlayer player = TestGame.player(level, 0.5, 1, 7.5);
		player.startRiding(ridden);
		TestGame.tick(server, 1);
		assertTrue(empty.isRemoved() && ridden.isRemoved());
		assertFalse(player.isPassenger());
		assertFalse(far.isRemoved());
		assertTrue(deer.isAlive());
	}

	@Test
	void theChargeAnimationPlaysWhileAttackingAndAttacksFogTheView() {
		MinecraftServer server = TestGame.start();
		Minecraft minecraft = Minecraft.getInstance();
		// Minecraft.getInstance is shared, so level and player are always cleared in finally to
		// keep them out of later tests.
		try {
			minecraft.level = new ClientLevel(Level.OVERWORLD, server.overworld().dimensionType(), server.registryAccess());
			minecraft.player = new LocalPlayer(minecraft.level, "Viewer");
			minecraft.player.snapTo(0.5, 1, 0.5);
			HerodeerEntity deer = CosmicdecorModEntities.HERODEER.get().create(minecraft.level, EntitySpawnReason.LOAD);
			deer.snapTo(8.5, 1, 0.5);
			minecraft.level.addFreshEntity(deer);
			minecraft.tick();
			assertFalse(deer.animationState0.isStarted());
			minecraft.gameRenderer.renderLevel(0.0F);
			// Without an attack, the fog must end beyond 9 blocks.
			assertTrue(minecraft.gameRenderer.fogData.environmentalEnd > 9.0F);

			// HeroAttack alone starts animationState0 on the next client tick; HeroAttackState 2
			// is what brings the fog in to exactly 9 and sets its colour.
			deer.getPersistentData().putDouble("HeroAttack", 1);
			minecraft.tick();
			assertTrue(deer.animationState0.isStarted());
			deer.getPersistentData().putDouble("HeroAttackState", 2);
			minecraft.gameRenderer.renderLevel(0.0F);
			assertEquals(9.0F, minecraft.gameRenderer.fogData.environmentalEnd);
			assertEquals(new Vec3(0.3F, 0.48F, 0.65F), minecraft.gameRenderer.fogColor);
		} finally {
			minecraft.level = null;
			minecraft.player = null;
		}
	}
}
