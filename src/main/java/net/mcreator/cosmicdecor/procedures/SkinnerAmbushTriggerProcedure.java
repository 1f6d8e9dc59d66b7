/*
 * Spawns a shadow skinner ambush near a player who is riding something. On each server-side player
 * tick it checks that the player is mounted, not in creative or spectator mode, not on peaceful
 * difficulty and carrying no nodardeer orb, then rolls a 25% chance. A skinner spawns above the
 * player, with a puff of particles and its ambient sound, only if no shadow skinner or herodeer is
 * within 32 blocks.
 */
package net.mcreator.cosmicdecor.procedures;

import javax.annotation.Nullable;

import net.mcreator.cosmicdecor.entity.HerodeerEntity;
import net.mcreator.cosmicdecor.entity.ShadowSkinnerEntity;
import net.mcreator.cosmicdecor.init.CosmicdecorModEntities;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class SkinnerAmbushTriggerProcedure {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();
		execute(event, entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// The pattern binding makes player available below, and any entity that is not a player
		// stops here.
		if (entity == null || !(entity instanceof Player player))
			return;

		if (world.isClientSide())
			return;

		// Needs: riding
		if (!player.isPassenger())
			return;

		boolean isCreative = player.gameMode() == GameType.CREATIVE;
		boolean isSpectator = player.gameMode() == GameType.SPECTATOR;
		boolean isPeaceful = world.getDifficulty() == Difficulty.PEACEFUL;

		boolean hasOrb = false;
		// Every slot the inventory reports is checked, stopping at the first orb, and carrying one
		// anywhere blocks the ambush.
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			if (player.getInventory().getItem(i).getItem() == CosmicdecorModItems.NODARDEERORB.get()) {
				hasOrb = true;
				break;
			}
		}

		if (isCreative || isSpectator || isPeaceful || hasOrb)
			return;

		// 25% chance per tick while riding
		if (Math.random() >= 0.25)
			return;

		// skip if a skinner or herodeer is already nearby
		AABB box = player.getBoundingBox().inflate(32.0);

		// The e -> true filters also count dead or dying entities, so any skinner or herodeer in
		// the box still blocks a spawn.
		boolean noSkinner = world.getEntitiesOfClass(ShadowSkinnerEntity.class, box, e -> true).isEmpty();
		boolean noHerodeer = world.getEntitiesOfClass(HerodeerEntity.class, box, e -> true).isEmpty();
		if (!(noSkinner && noHerodeer))
			return;

		if (world instanceof ServerLevel serverLevel) {
			// The skinner spawns one block above the player's position; spawn returns null if
			// spawning fails, and the effects are then skipped.
			Entity spawned = CosmicdecorModEntities.SHADOW_SKINNER.get().spawn(
					serverLevel,
					BlockPos.containing(x, y + 1.0, z),
					EntitySpawnReason.EVENT
			);

			if (spawned != null) {
				serverLevel.sendParticles(
						ParticleTypes.POOF,
						spawned.getX(),
						spawned.getY() + 1.0,
						spawned.getZ(),
						45,
						0.70,
						0.70,
						0.70,
						0.08
				);

				serverLevel.playSound(
						null,
						BlockPos.containing(spawned.getX(), spawned.getY(), spawned.getZ()),
						BuiltInRegistries.SOUND_EVENT.getValue(
								ResourceLocation.parse("cosmicdecor:shadowskinner.entity.ambient")
						),
						SoundSource.HOSTILE,
						1.35f,
						0.65f
				);
			}
		}
	}
}
