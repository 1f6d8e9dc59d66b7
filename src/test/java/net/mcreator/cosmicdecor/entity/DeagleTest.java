/*
 * Exercises deagle behaviour on the server: taming a baby with seeds, breeding fed adults, braking
 * a fall, leashed deagles slowing their holder, a lift sequence with a cooldown, a revenge feather
 * spit, and natural spawn rules. Each test starts the game, lays ground with floor where one is
 * needed, spawns deagles at exact points with deagle, then advances server ticks. Much of the
 * behaviour is observed through keys in persistent data, such as DeagleWingFlapVisual,
 * DeagleBalloonPulseActive, DeagleBalloonCooldown and DeagleRevengeCooldown. The floor helper is
 * also used by the herodeer and nykari tests.
 */
package net.mcreator.cosmicdecor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class DeagleTest {
	static void floor(ServerLevel level, int x0, int z0, int size) {
		// Lays a size × size square of stone at y 0 starting at (x0, z0); for example,
		// floor(level, -4, -4, 12) covers x and z from -4 to 7.
		for (int x = x0; x < x0 + size; x++)
			for (int z = z0; z < z0 + size; z++)
				level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
	}

	static DeagleEntity deagle(ServerLevel level, double x, double y, double z) {
		// spawn places the deagle in the block containing the point; snapTo then moves it to the
		// exact coordinates, so the half-block offsets hold.
		DeagleEntity deagle = CosmicdecorModEntities.DEAGLE.get().spawn(level, BlockPos.containing(x, y, z), EntitySpawnReason.SPAWN_ITEM_USE);
		deagle.snapTo(x, y, z);
		return deagle;
	}

	@Test
	void seedsTameABabyAndFedAdultsBreedAndBecomeTheBreedersPets() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		floor(level, -4, -4, 12);
		ServerPlayer player = TestGame.player(level, 0.5, 1, 5.5);
		DeagleEntity baby = deagle(level, 0.5, 1, 0.5);
		baby.setBaby(true);
		// Two seeds are given so the remaining count shows that taming used up exactly one.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT_SEEDS, 2));
		baby.interact(player, InteractionHand.MAIN_HAND);
		assertTrue(baby.isTame() && baby.isOwnedBy(player));
		assertEquals("Tamed!", baby.getCustomName().getString());
		assertEquals(1, player.getMainHandItem().getCount());
		// 41 ticks is one past the 40 named in the message, so the label must be gone by then.
		TestGame.tick(server, 41);
		assertFalse(baby.hasCustomName(), "the label goes after 40 ticks");

		DeagleEntity a = deagle(level, 3.5, 1, 0.5);
		DeagleEntity b = deagle(level, 4.5, 1, 0.5);
		// Two cod are needed, one for each adult.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COD, 2));
		a.interact(player, InteractionHand.MAIN_HAND);
		b.interact(player, InteractionHand.MAIN_HAND);
		assertTrue(a.isInLove() && b.isInLove());
		TestGame.tick(server, 80);
		// The box around the player, inflated by 20, covers every spawn point in this test; the
		// tamed baby counts, so 2 means exactly one newborn.
		long babies = level.getEntitiesOfClass(DeagleEntity.class, player.getBoundingBox().inflate(20), DeagleEntity::isBaby).size();
		assertEquals(2, babies, "the tamed baby and one newborn");
		assertTrue(a.isTame() && b.isTame() && a.isOwnedBy(player), "breeding rewards the breeder with both parents");
	}

	@Test
	void aFallingDeagleGlidesAndLeashedDeaglesSlowTheirHoldersFall() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		// No floor lies under x = 40, so the deagle falls from y 30 at 0.5 per tick; after one
		// tick its fall must be slower than 0.45.
		DeagleEntity glider = deagle(level, 40.5, 30, 0.5);
		glider.setDeltaMovement(0, -0.5, 0);
		TestGame.tick(server, 1);
		assertTrue(glider.getPersistentData().getBooleanOr("DeagleWingFlapVisual", false));
		assertTrue(glider.getDeltaMovement().y > -0.45, "the fall is braked");

		ServerPlayer player = TestGame.player(level, 60.5, 40, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LEAD, 2));
		// Each interaction with a lead in hand is expected to leash one deagle, giving two deagles
		// held above the player at y 42.
		for (int i = 0; i < 2; i++)
			deagle(level, 61.5, 42, 0.5 + i).interact(player, InteractionHand.MAIN_HAND);
		player.setDeltaMovement(0, -0.6, 0);
		TestGame.tick(server, 1);
		assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
		// The fall distance must stay at zero, not just be reduced.
		assertEquals(0.0, player.fallDistance);
	}

	@Test
	void aLiftSequenceEndsAndCoolsDownWhenADeagleIsLostMidway() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		ServerPlayer player = TestGame.player(level, 200.5, 40, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LEAD, 20));
		DeagleEntity lost = null;
		for (int i = 0; i < 20; i++)
			(lost = deagle(level, 199.5 + i % 4, 42, 0.5 + i / 4)).interact(player, InteractionHand.MAIN_HAND);
		// Two ticks are allowed for the climb to start.
		TestGame.tick(server, 2);
		assertTrue(player.getPersistentData().getBooleanOr("DeagleBalloonPulseActive", false), "twenty start the climb");

		// Removing one deagle mid-climb drops the count from twenty to nineteen.
		lost.discard();
		TestGame.tick(server, 1);
		assertFalse(player.getPersistentData().getBooleanOr("DeagleBalloonPulseActive", false), "nineteen end it");
		// The cooldown must be above 390 one tick after the sequence ends.
		assertTrue(player.getPersistentData().getDoubleOr("DeagleBalloonCooldown", 0) > 390, "and the cooldown starts");
	}

	@Test
	void aHurtDeagleSpitsOneFeatherAtItsAttackerButIgnoresFalls() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		floor(level, 80, -4, 8);
		DeagleEntity deagle = deagle(level, 81.5, 1, 0.5);
		Strider attacker = EntityType.STRIDER.spawn(level, new BlockPos(83, 1, 0), EntitySpawnReason.MOB_SUMMONED);
		// Fall damage must be refused (hurtServer returns false) and must not trigger a spit.
		assertFalse(deagle.hurtServer(level, level.damageSources().fall(), 5.0F));
		assertTrue(deagle.hurtServer(level, level.damageSources().mobAttack(attacker), 1.0F));
		TestGame.tick(server, 1);
		// get(0) throws if no spit exists, so this line also checks that one was fired.
		FeatherSpitEntity spit = level.getEntitiesOfClass(FeatherSpitEntity.class, deagle.getBoundingBox().inflate(4)).get(0);
		assertEquals(deagle, spit.getOwner());
		TestGame.tick(server, 5);
		assertTrue(attacker.getHealth() < attacker.getMaxHealth(), "the spit hits");
		assertTrue(spit.isRemoved());
		// A revenge cooldown above 90 must be set after the single shot.
		assertTrue(deagle.getPersistentData().getDoubleOr("DeagleRevengeCooldown", 0) > 90, "one shot, then a cooldown");
	}

	@Test
	void deaglesSpawnNaturallyOnGrassUnderTheSkyOnly() {
		ServerLevel level = TestGame.start().overworld();
		EntityType<DeagleEntity> type = CosmicdecorModEntities.DEAGLE.get();
		level.setBlock(new BlockPos(120, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		level.setBlock(new BlockPos(122, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		// Grass under open sky passes, stone at x 122 fails, and a stone roof at y 70 then makes
		// the same grass spot fail.
		assertTrue(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(120, 64, 0), level.getRandom()));
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(122, 64, 0), level.getRandom()));
		level.setBlock(new BlockPos(120, 70, 0), Blocks.STONE.defaultBlockState(), 3);
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(120, 64, 0), level.getRandom()));
	}
}
