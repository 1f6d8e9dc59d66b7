package net.mcreator.cosmicdecor.procedures;

import java.util.Comparator;

import net.mcreator.cosmicdecor.entity.NykariEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Drives Nykari targeting and movement. Returns false only for a null entity or one that is not a
 * NykariEntity.
 */
public class AttacksetmasterProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof NykariEntity nykari) {
			// 0. Check if should be hostile (night + forest)
			boolean isNight = !(world instanceof Level _lvl && _lvl.isBrightOutside());
			boolean isForest = world.getBiome(BlockPos.containing(x, y, z)).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("cosmicdecor:allforest")));
			boolean shouldBeHostile = isNight && isForest;
			
			// 1. Update visibility state
			entity.getPersistentData().putBoolean("translucent", shouldBeHostile);
			NykariIsEntityModelTransparentProcedure.execute(world, x, y, z, entity);
			
			if (shouldBeHostile) {
				// 2. TARGET VALIDATION AND HUNT
				
				// First verify the current target, if it exists
				LivingEntity currentTarget = nykari.getTarget();
				if (currentTarget instanceof Player playerTarget) {
					// Clear target if player is dead, creative, or spectator
					if (!playerTarget.isAlive() || playerTarget.isCreative() || playerTarget.isSpectator()) {
						nykari.setTarget(null);
					}
				} else if (currentTarget != null) {
					// Clear non-player targets
					nykari.setTarget(null);
				}
				
				// If no valid target, look for new ones
				if (nykari.getTarget() == null) {
					// Picks the nearest eligible player within 16 blocks of the bounding box.
					// Sorting by squared distance gives the same order as true distance.
					Player targetPlayer = world.getEntitiesOfClass(Player.class, nykari.getBoundingBox().inflate(16), player -> player.isAlive() && !player.isCreative() && !player.isSpectator()).stream().sorted(Comparator.comparingDouble(player -> player.distanceToSqr(nykari))).findFirst().orElse(null);
					if (targetPlayer != null) {
						nykari.setTarget(targetPlayer);
					}
				}

				if (nykari.getTarget() != null) {
					Entity target = nykari.getTarget();
					
					// Orient toward player
					Vec3 dir = new Vec3(
						target.getX() - nykari.getX(),
						(target.getY() + 1.0) - nykari.getY(), // Target upper body
						target.getZ() - nykari.getZ()
					).normalize();
					// Adds 0.1 per call toward the target. The speed damping further down is
					// skipped on this path.
					nykari.setDeltaMovement(nykari.getDeltaMovement().add(dir.x * 0.1, dir.y * 0.1, dir.z * 0.1));
					
					// Attack if close
					if (nykari.distanceTo(target) < 1.5 && world instanceof ServerLevel serverLevel) {
						nykari.doHurtTarget(serverLevel, target);
						// Recoil
						nykari.setDeltaMovement(new Vec3(0, 0.4, 0)); // Small vertical recoil
					}
					// Returns early, so drift, hover and damping are skipped while chasing.
					return true;
				}
			} else {
				// CANCEL TARGET ON DAY OR OUTSIDE FOREST
				// If not hostile (day or outside forest), cancel any active target
				nykari.setTarget(null);
			}
			
			// Default behavior: follow heightmap (used when not hostile OR when no targets)
			double groundY = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));
			// For example, y 70 over ground 67 gives 3, which makes it descend.
			double heightAboveGround = y - groundY;

			// Lateral movement (subtle drift)
			if (nykari.getRandom().nextDouble() < 0.15) { // 15% chance
				// Drift on each axis stays within ±0.1.
				double driftX = (nykari.getRandom().nextDouble() - 0.5) * 0.2;
				double driftZ = (nykari.getRandom().nextDouble() - 0.5) * 0.2;
				nykari.setDeltaMovement(nykari.getDeltaMovement().add(driftX, 0, driftZ));
			}

			// Vertical hover logic (1.5 - 2.5 blocks above ground)
			if (heightAboveGround > 2.5) {
				// Gently descend
				nykari.setDeltaMovement(nykari.getDeltaMovement().add(0, -0.05, 0));
			} else if (heightAboveGround < 1.5) {
				// Smoothly rise
				nykari.setDeltaMovement(nykari.getDeltaMovement().add(0, 0.08, 0));
			} 

			// Dampen movement when it gets too fast
			if (nykari.getDeltaMovement().length() > 0.3) {
				// For example, a speed of 0.4 becomes 0.32, so one call does not always bring it
				// under 0.3.
				nykari.setDeltaMovement(nykari.getDeltaMovement().scale(0.8));
			}

			return true;
		}
		return false;
	}
}
