package net.mcreator.cosmicdecor.procedures;

import javax.annotation.Nullable;

import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Registered on the event bus and called for every entity that joins a level.
 */
@EventBusSubscriber
public class SpProcedure {

	// Marker so we don't run this more than once per Strider
	private static final String TAG_ALREADY_SPAWNED = "cosmicdecor_strawberry_school_done";

	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The event argument is not read. Both public entry points behave the same.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// 1) Only care about Strider entities
		if (entity instanceof Strider strider) {

			// Only on server
			if (!(world instanceof ServerLevel serverWorld))
				return;

			// 2) Only in the Nether
			ResourceKey<Level> dimension = serverWorld.dimension();
			if (!dimension.equals(Level.NETHER))
				return;

			// 3) Only if it was JUST spawned (don't re-run on reload)
			if (strider.tickCount > 5)
				return;

			// 4) Don't do this more than once per Strider
			CompoundTag tags = strider.getPersistentData();
			// A missing marker reads as false.
			if (tags.getBoolean(TAG_ALREADY_SPAWNED).orElse(false))
				return;

			// 5) Only if it spawned on lava OR inside lava
			BlockPos below = strider.blockPosition().below();
			boolean onLava = serverWorld.getFluidState(below).is(FluidTags.LAVA);
			boolean inLava = strider.isInLava();

			if (!onLava && !inLava)
				return;

			// 6) 70% chance to trigger everything
			if (!(serverWorld.getRandom().nextFloat() < 0.70F))
				return;

			// Mark as done so it can't repeat
			tags.putBoolean(TAG_ALREADY_SPAWNED, true);

			// 7) Spawn 8–12 StrawberrySwordFish around it
			RandomSource random = serverWorld.getRandom();

			// Between 8 and 12 fish, bounds inclusive.
			int fishCount = Mth.nextInt(random, 8, 12);
			int radius = 10;
			int baseY = strider.blockPosition().getY() - 1; // start searching 1 block below

			for (int i = 0; i < fishCount; i++) {

				// Each offset is -10..10 inclusive. X and z come from the passed coordinates, and
				// y comes from the strider's block position.
				int dx = Mth.nextInt(random, -radius, radius);
				int dz = Mth.nextInt(random, -radius, radius);

				// Avoid camping directly under the strider
				if (dx == 0 && dz == 0) {
					dx = 2;
				}

				BlockPos start = BlockPos.containing(x + dx, baseY, z + dz);
				BlockPos chosen = findLavaBlock(serverWorld, start);

				// Columns with no lava are skipped, so fewer fish than rolled can appear.
				if (chosen != null) {
					Entity spawned = CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get().spawn(serverWorld, chosen, EntitySpawnReason.MOB_SUMMONED);
					if (spawned != null) {
						// stop any initial motion
						spawned.setDeltaMovement(0.0D, 0.0D, 0.0D);

						// make them not despawn
						if (spawned instanceof Mob mob) {
							// Persistence keeps the fish from despawning.
							mob.setPersistenceRequired();
						}
					}
				}
			}
		}
	}

	/**
	 * Search downward from 'start' to find a lava block in a small column. Also allows the start itself if it’s lava. If none found, returns null.
	 */
	private static BlockPos findLavaBlock(ServerLevel serverWorld, BlockPos start) {
		// Check straight down 0..-12 for lava (allows river-style 1-block deep lava &
		// deeper column)
		int maxDepth = 12;
		// Checks 13 blocks, the start and 12 below, and returns the highest lava found.
		for (int dy = 0; dy >= -maxDepth; dy--) {
			BlockPos p = start.offset(0, dy, 0);
			if (serverWorld.getFluidState(p).is(FluidTags.LAVA)) {
				return p;
			}
		}
		return null;
	}
}
