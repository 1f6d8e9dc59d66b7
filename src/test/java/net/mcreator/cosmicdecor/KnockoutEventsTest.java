/*
 * Tests the knockout handlers through two keys in the entity's persistent data. One is a cooldown
 * integer that each server tick counts down and then removes. The other is an active flag that,
 * while set, cancels item drops and zeroes dropped experience. Each test works on a freshly
 * spawned villager in a new server and reads the results back from it.
 */
package net.mcreator.cosmicdecor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

class KnockoutEventsTest {
	@Test
	void theCooldownCountsDownPerTickAndGoesAtZero() {
		MinecraftServer server = TestGame.start();
		LivingEntity villager = EntityType.VILLAGER.spawn(server.overworld(), new BlockPos(0, 64, 0), EntitySpawnReason.COMMAND);
		villager.getPersistentData().putInt("cosmicdecor_knockout_cooldown", 3);
		TestGame.tick(server, 2);
		// Example: 3 minus one per tick over two ticks leaves 1.
		assertEquals(1, villager.getPersistentData().getIntOr("cosmicdecor_knockout_cooldown", 0));
		TestGame.tick(server, 1);
		// On the tick it would reach 0, the key is removed instead of being stored as 0.
		assertFalse(villager.getPersistentData().contains("cosmicdecor_knockout_cooldown"));
	}

	@Test
	void aKnockedOutEntityDropsNoItemsAndNoExperience() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		LivingEntity villager = EntityType.VILLAGER.spawn(level, new BlockPos(0, 64, 0), EntitySpawnReason.COMMAND);
		List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, 0, 64, 0, new ItemStack(Items.BONE))));
		// Baseline without the flag: drops go through and all 5 experience remains, so the later
		// assertions isolate the flag's effect.
		assertFalse(NeoForge.EVENT_BUS.post(new LivingDropsEvent(villager, level.damageSources().generic(), drops, true)).isCanceled());
		assertEquals(5, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(villager, null, 5)).getDroppedExperience());

		// Only this flag changes; the same drop list and experience amount are posted again.
		villager.getPersistentData().putBoolean("cosmicdecor_knockout_active", true);
		assertTrue(NeoForge.EVENT_BUS.post(new LivingDropsEvent(villager, level.damageSources().generic(), drops, true)).isCanceled());
		// The experience is zeroed rather than the event being cancelled.
		assertEquals(0, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(villager, null, 5)).getDroppedExperience());
	}
}
