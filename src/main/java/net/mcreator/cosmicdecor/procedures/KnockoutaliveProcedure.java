/*
 * Simulates a non-player living entity being knocked out and coming back: it records the entity's
 * health, snapshots its saved data, kills it, then repeatedly respawns and re-kills copies at the
 * same spot until time runs out. execute does the one-time setup and guards against re-entry, then
 * hands the snapshot to runCycle. runCycle schedules itself through
 * CosmicdecorMod.queueServerWork, so each step runs later on the server, and the final copy is
 * left alive. The persistent-data keys for the active flag, id, original health and cooldown are
 * the shared state between the two methods.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.UUID;

import net.mcreator.cosmicdecor.CosmicdecorMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;

public class KnockoutaliveProcedure {
	/**
	 * With a 15-tick step, the copy made after step k has 200 - 15k ticks left; that stays
	 * positive through step 13 (5 left), so the 14th copy, 210 ticks in, is the one kept alive.
	 */
	private static final int TOTAL_TICKS = 200;
	private static final int STEP_TICKS = 15;

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel serverLevel) {
			if (entity instanceof LivingEntity living) {
				if (entity instanceof Player)
					return;
				// The active flag stops a second knockout from starting on an entity that is
				// already knocked out, including the copies, which carry the flag.
				if (entity.getPersistentData().getBoolean("cosmicdecor_knockout_active").orElse(false))
					return;
				// Any positive cooldown blocks a new knockout; this method only reads the cooldown
				// and never lowers it.
				int cd = entity.getPersistentData().getInt("cosmicdecor_knockout_cooldown").orElse(0);
				if (cd > 0)
					return;
				// An id already stored on the entity is reused; a random UUID string is made only
				// when none exists.
				String knockoutId = entity.getPersistentData().getString("cosmicdecor_knockout_id").orElse("");
				if (knockoutId.isEmpty())
					knockoutId = UUID.randomUUID().toString();
				entity.getPersistentData().putString("cosmicdecor_knockout_id", knockoutId);
				// Health is stored before the snapshot at the next save, so every copy loaded from
				// that snapshot carries it and the last copy can restore it.
				entity.getPersistentData().putFloat("cosmicdecor_knockout_original_health", living.getHealth());
				EntityType<?> type = entity.getType();
				// Problems while writing the snapshot are discarded rather than reported.
				TagValueOutput out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, serverLevel.registryAccess());
				entity.saveWithoutId(out);
				CompoundTag savedTag = out.buildResult();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				float yRot = entity.getYRot();
				float xRot = entity.getXRot();
				// The flag is set after the snapshot is taken, so the snapshot itself does not
				// contain it; each copy sets it again after loading.
				entity.getPersistentData().putBoolean("cosmicdecor_knockout_active", true);
				// The damage passed is Float.MAX_VALUE, which is meant to be lethal to the entity.
				living.hurt(serverLevel.damageSources().genericKill(), Float.MAX_VALUE);
				// The position and rotation were read before the kill, so every copy appears where
				// the original stood.
				runCycle(serverLevel, type, savedTag, x, y, z, yRot, xRot, TOTAL_TICKS);
				return;
			}
			return;
		}
	}

	/**
	 * Takes the snapshot and spawn data by value in the lambda, so all copies share one
	 * CompoundTag and each scheduled step recomputes only the remaining time.
	 */
	private static void runCycle(ServerLevel serverLevel, EntityType<?> type, CompoundTag savedTag, double x, double y, double z, float yRot, float xRot, int remainingTicks) {
		CosmicdecorMod.queueServerWork(STEP_TICKS, () -> {
			int nextRemaining = remainingTicks - STEP_TICKS;
			Entity clone = type.create(serverLevel, EntitySpawnReason.TRIGGERED);
			// If the type cannot be created, the chain stops here and no further copy is made or
			// revived.
			if (clone == null)
				return;
			ValueInput in = TagValueInput.create(ProblemReporter.DISCARDING, serverLevel.registryAccess(), savedTag);
			clone.load(in);
			// Loading the snapshot also loads the stored UUID, so each copy gets a fresh one
			// before being added to the level.
			clone.setUUID(UUID.randomUUID());
			clone.setPos(x, y, z);
			clone.setYRot(yRot);
			clone.setXRot(xRot);
			// Sets the previous-tick position and rotation to the new ones, so the copy does not
			// start by moving from where the fresh entity was created.
			clone.setOldPosAndRot();
			clone.getPersistentData().putBoolean("cosmicdecor_knockout_active", true);
			serverLevel.addFreshEntity(clone);
			if (clone instanceof LivingEntity cloneLiving) {
				// While time remains, the copy is killed at once and the next step is scheduled.
				// Otherwise this copy is the survivor.
				if (nextRemaining > 0) {
					cloneLiving.hurt(serverLevel.damageSources().genericKill(), Float.MAX_VALUE);
					runCycle(serverLevel, type, savedTag, x, y, z, yRot, xRot, nextRemaining);
				} else {
					// A missing value falls back to 1.0, and a stored zero or negative value is
					// raised to 1.0. The result is capped by max health, so a stored 30 with a max
					// of 20 gives 20.
					float originalHealth = clone.getPersistentData().getFloat("cosmicdecor_knockout_original_health").orElse(1.0f);
					if (originalHealth <= 0.0f)
						originalHealth = 1.0f;
					cloneLiving.setHealth(Math.min(originalHealth, cloneLiving.getMaxHealth()));
					clone.getPersistentData().remove("cosmicdecor_knockout_active");
					clone.getPersistentData().remove("cosmicdecor_knockout_id");
					clone.getPersistentData().remove("cosmicdecor_knockout_original_health");
					// The knockout keys are cleared and a 40-tick cooldown is written only on the
					// surviving copy.
					clone.getPersistentData().putInt("cosmicdecor_knockout_cooldown", 40);
				}
				return;
			}
		});
	}
}
