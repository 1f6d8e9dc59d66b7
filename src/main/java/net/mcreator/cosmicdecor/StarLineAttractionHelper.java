/*
 * Adds a star_line_attraction enchantment effect to fishing rods. When a player right-clicks an
 * enchanted rod while their own bobber is out and a non-player entity is near that bobber, the
 * normal use is cancelled, the bobber is discarded, and the entity is marked with persistent-data
 * tags. Each server tick after that, onEntityTick reads those tags and moves the entity in steps
 * toward the player with gravity turned off. The pull ends when the tick budget runs out, the
 * player is missing or dead, the stored data is unreadable, or the entity gets within 1.35 blocks.
 * At that point restore puts back the recorded gravity flag and clears every tag.
 */
package net.mcreator.cosmicdecor;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class StarLineAttractionHelper {
	private static final ResourceKey<Enchantment> STAR_LINE_ATTRACTION_KEY = ResourceKey
			.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:star_line_attraction"));

	private static final String TAG_ACTIVE = "cosmicdecor_star_attract_active";
	private static final String TAG_TICKS = "cosmicdecor_star_attract_ticks";
	private static final String TAG_LEVEL = "cosmicdecor_star_attract_level";
	private static final String TAG_UUID = "cosmicdecor_star_attract_uuid";
	private static final String TAG_OLD_GRAVITY = "cosmicdecor_star_attract_oldgrav";

	/**
	 * Highest priority lets this cancel the click before lower-priority listeners and the usual
	 * reel-in handle it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickRod(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		Level level = event.getLevel();

		if (level.isClientSide()) {
			return;
		}

		ItemStack rod = event.getItemStack();

		if (rod.isEmpty() || rod.getItem() != Items.FISHING_ROD) {
			return;
		}

		// Throws if the enchantment is not present in the registry. A rod without the enchantment
		// yields 0.
		int lvl = rod.getEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(STAR_LINE_ATTRACTION_KEY));

		if (lvl <= 0) {
			return;
		}

		FishingHook hook = findPlayerBobber(level, player);

		if (hook == null) {
			return;
		}

		Entity target = findBestTargetNearBobber(level, player, hook, lvl);

		if (target == null) {
			return;
		}

		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);

		startStarPull(target, player, lvl);

		hook.discard();
		// The 6-tick cooldown means a held click cannot immediately recast.
		player.getCooldowns().addCooldown(rod, 6);
	}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		Entity entity = event.getEntity();
		Level level = entity.level();

		if (level.isClientSide()) {
			return;
		}

		CompoundTag tag = entity.getPersistentData();

		// Missing tags fall back to their defaults, so entities that were never pulled exit here.
		if (!tag.getBoolean(TAG_ACTIVE).orElse(false)) {
			return;
		}

		int ticks = tag.getInt(TAG_TICKS).orElse(0);

		if (ticks <= 0) {
			restore(entity);
			return;
		}

		String uuidText = tag.getString(TAG_UUID).orElse("");

		if (uuidText.isEmpty()) {
			restore(entity);
			return;
		}

		UUID id;

		try {
			// A malformed stored UUID ends the pull instead of propagating the exception.
			id = UUID.fromString(uuidText);
		} catch (Exception e) {
			restore(entity);
			return;
		}

		// Only players in this entity's level are found, so a player who changed dimension ends
		// the pull.
		Player player = level.getPlayerByUUID(id);

		if (player == null || !player.isAlive()) {
			restore(entity);
			return;
		}

		int lvl = tag.getInt(TAG_LEVEL).orElse(1);

		entity.setNoGravity(true);
		entity.fallDistance = 0.0F;
		starPull(entity, player, lvl);

		// The count is decremented after this tick's step. The step made by startStarPull is
		// extra, so level 1 moves up to 9 times.
		tag.putInt(TAG_TICKS, ticks - 1);
	}

	private static void startStarPull(Entity entity, Player player, int lvl) {
		CompoundTag tag = entity.getPersistentData();

		tag.putBoolean(TAG_ACTIVE, true);

		// Levels above 3 all use the 24-tick budget.
		int ticks = switch (lvl) {
			case 1 -> 8;
			case 2 -> 12;
			case 3 -> 16;
			default -> 24;
		};

		tag.putInt(TAG_TICKS, ticks);
		tag.putInt(TAG_LEVEL, lvl);
		tag.putString(TAG_UUID, player.getUUID().toString());

		// Only the first pull records the flag, so restarting a pull keeps the entity's original
		// gravity setting rather than the true set by the earlier pull.
		if (!tag.contains(TAG_OLD_GRAVITY)) {
			tag.putBoolean(TAG_OLD_GRAVITY, entity.isNoGravity());
		}

		entity.setNoGravity(true);
		entity.fallDistance = 0.0F;
		starPull(entity, player, lvl);
	}

	private static void starPull(Entity entity, Player player, int lvl) {
		Vec3 pos = entity.position();
		Vec3 target = player.position().add(0.0D, 0.7D, 0.0D);
		Vec3 diff = target.subtract(pos);
		double dist = diff.length();

		// Arriving within 1.35 blocks of the point 0.7 above the player's feet ends the pull.
		if (dist <= 1.35D) {
			restore(entity);
			return;
		}

		double speed = switch (lvl) {
			case 1 -> 0.45D;
			case 2 -> 0.75D;
			case 3 -> 1.10D;
			default -> 1.75D;
		};

		// The cap keeps the entity about 1.15 away. For example, at level 4 and distance 2.0 the
		// step is min(1.75, 0.85) = 0.85, which leaves 1.15, so the next tick restores.
		speed = Math.min(speed, dist - 1.15D);

		Vec3 move = diff.normalize().scale(speed);
		Vec3 newPos = pos.add(move);

		entity.teleportTo(newPos.x, newPos.y, newPos.z);
		entity.setDeltaMovement(Vec3.ZERO);
		entity.hasImpulse = true;
		// Velocity is zeroed so only the teleport moves the entity, and hurtMarked makes the
		// server send the new motion to clients.
		entity.hurtMarked = true;
		entity.fallDistance = 0.0F;
	}

	private static void restore(Entity entity) {
		CompoundTag tag = entity.getPersistentData();

		// If no flag was recorded, gravity is restored to on.
		boolean oldGravity = tag.getBoolean(TAG_OLD_GRAVITY).orElse(false);

		entity.setNoGravity(oldGravity);

		tag.remove(TAG_ACTIVE);
		tag.remove(TAG_TICKS);
		tag.remove(TAG_LEVEL);
		tag.remove(TAG_UUID);
		tag.remove(TAG_OLD_GRAVITY);
	}

	private static FishingHook findPlayerBobber(Level level, Player player) {
		AABB box = player.getBoundingBox().inflate(96.0D);

		// Considers only live bobbers owned by this player within 96 blocks and returns the
		// closest one.
		List<FishingHook> hooks = level.getEntitiesOfClass(FishingHook.class, box, h -> h != null && h.isAlive() && h.getOwner() == player);

		return hooks.stream().min(Comparator.comparingDouble(h -> h.distanceToSqr(player))).orElse(null);
	}

	private static Entity findBestTargetNearBobber(Level level, Player player, FishingHook hook, int lvl) {
		double baseRadius = switch (lvl) {
			case 1 -> 1.50D;
			case 2 -> 1.75D;
			case 3 -> 2.00D;
			default -> 2.25D;
		};

		AABB box = hook.getBoundingBox().inflate(baseRadius);

		// Players and bobbers are never targets, and passing the hook also excludes the hook
		// itself. The nearest candidate to the hook wins.
		List<Entity> targets = level.getEntities(hook, box, e -> e != null && e.isAlive() && e != player && !(e instanceof Player) && !(e instanceof FishingHook));

		return targets.stream().min(Comparator.comparingDouble(e -> e.distanceToSqr(hook))).orElse(null);
	}
}
