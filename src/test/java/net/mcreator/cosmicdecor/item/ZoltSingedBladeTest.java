/*
 * Checks the knockout hit of the zolt singed blade. The struck villager goes into dying without
 * dropping experience orbs, and a living villager comes back with the health it had after the hit.
 * Its persistent data then holds a cooldown, and while that counts down a second hit does not
 * knock it out. The second test checks that the copy joins the level while the original is still
 * in its death animation.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class ZoltSingedBladeTest {
	@Test
	void aHitKnocksTheTargetOutWithoutExperienceAndItComesBackWithItsHealth() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(new BlockPos(2, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.ZOLT_SINGED_BLADE.get()));
		LivingEntity target = EntityType.VILLAGER.spawn(level, new BlockPos(2, 64, 0), EntitySpawnReason.COMMAND);
		// Health starts at 15 so the return value can be checked: 14 means the hit did one point
		// of damage and the copy kept that value.
		target.setHealth(15.0F);
		AABB around = new AABB(new BlockPos(2, 64, 0)).inflate(3);

		player.attack(target);
		// The target is dying right after the attack, before any tick has run.
		assertTrue(target.isDeadOrDying());
		TestGame.tick(server, 200);
		// No experience orbs may appear near the target during the first 200 ticks.
		assertTrue(level.getEntitiesOfClass(ExperienceOrb.class, around, e -> true).isEmpty());
		TestGame.tick(server, 11);
		// Only living villagers are kept, so the dying original cannot be counted as the one that
		// came back.
		List<LivingEntity> back = level.getEntitiesOfClass(LivingEntity.class, around, e -> e.getType() == EntityType.VILLAGER && e.isAlive());
		assertEquals(1, back.size());
		assertEquals(14.0F, back.get(0).getHealth(), "its health after the hit");
		// By tick 211 the active marker is gone and the cooldown is still running, between 1 and
		// 40.
		assertFalse(back.get(0).getPersistentData().contains("cosmicdecor_knockout_active"));
		int cooldown = back.get(0).getPersistentData().getIntOr("cosmicdecor_knockout_cooldown", 0);
		assertTrue(cooldown > 0 && cooldown <= 40, "the cooldown counts down: " + cooldown);

		player.attack(back.get(0));
		// The copy survives this hit because its cooldown is still running.
		assertTrue(back.get(0).isAlive(), "no second knockout during the cooldown");
	}

	@Test
	void aCopyAppearsWhileTheKnockedOutEntityIsStillDying() {
		MinecraftServer server = TestGame.start();
		ServerLevel level = server.overworld();
		level.setBlock(new BlockPos(2, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = TestGame.player(level, 0.5, 64, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CosmicdecorModItems.ZOLT_SINGED_BLADE.get()));
		LivingEntity target = EntityType.VILLAGER.spawn(level, new BlockPos(2, 64, 0), EntitySpawnReason.COMMAND);

		player.attack(target);
		// After 16 ticks the original is still in its death animation, which runs to 20 ticks
		// before removal.
		TestGame.tick(server, 16);
		// The UUID lookup returns the very same instance, so the original has not been removed
		// yet.
		assertTrue(level.getEntity(target.getUUID()) == target, "the first one is still dying");
		// Two villagers in the box are the dying original and its copy.
		assertEquals(2, level.getEntitiesOfClass(LivingEntity.class, new AABB(new BlockPos(2, 64, 0)).inflate(3), e -> e.getType() == EntityType.VILLAGER).size(), "its first copy joined the level");
	}
}
