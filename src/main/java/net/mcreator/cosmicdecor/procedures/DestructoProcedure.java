/*
 * When a player not in creative or spectator mode triggers it, bursts nine raw steel items out of
 * the block at x, y, z and plays a softer, higher-pitched explosion sound. It also shows explosion
 * particles on a server level and deals one damage with knockback to each monster in a cube around
 * the point; no blocks change.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.List;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class DestructoProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities and creative or spectator players get nothing.
		if (entity instanceof Player player && !(player.isCreative() || player.isSpectator())) {
			if (world instanceof Level level) {
				// Instant drops
				for (int i = 0; i < 9; i++) {
					ItemEntity droppedItem = new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(CosmicdecorModItems.RAWSTEEL.get()));
					droppedItem.setPickUpDelay(10);
					// Horizontal speed falls in -0.25..0.25 and upward speed in 0.2..0.7, so the
					// nine items scatter upward.
					droppedItem.setDeltaMovement((Math.random() - 0.5) * 0.5, Math.random() * 0.5 + 0.2, (Math.random() - 0.5) * 0.5);
					level.addFreshEntity(droppedItem);
				}
				// Sound effect: explosion
				level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.explode")), SoundSource.BLOCKS, 0.5F,
						1.2F);
				// Small explosion particles
				if (level instanceof ServerLevel _serverLevel) {
					_serverLevel.sendParticles(ParticleTypes.EXPLOSION, x + 0.5, y + 0.5, z + 0.5, 2, 0.2, 0.2, 0.2, 0.1);
				}

				// Damage nearby monsters
				double radius = 4;
				// The box is 8 blocks wide on each axis; at (100, 64, 100) it runs from (96, 60,
				// 96) to (104, 68, 104).
				AABB searchBox = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
				List<Monster> targets = level.getEntitiesOfClass(Monster.class, searchBox);
				for (Monster mob : targets) {
					mob.hurt(level.damageSources().generic(), 1.0F); // 0.5 heart = 1 damage
					// Small knockback
					double pushX = x - mob.getX();
					double pushZ = z - mob.getZ();
					mob.knockback(1.0, pushX, pushZ);
				}
				// No block destruction
			}
		}
	}
}
