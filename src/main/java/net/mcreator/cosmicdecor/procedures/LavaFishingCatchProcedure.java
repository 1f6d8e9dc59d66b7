/*
 * Changes fishing when the rod in the main hand, or else the offhand, has the
 * cosmicdecor:bobber_protection enchantment at level 1 or more. If the hook has caught a
 * StrawberrySwordFishEntity, that fish is flung toward the player and the event's drops are
 * cleared, wherever the hook is. Otherwise, only for a hook inside lava, each drop is copied into
 * the player's inventory, with any overflow spawned at the player. tryGetHookedEntity finds the
 * caught entity by reflection.
 */
package net.mcreator.cosmicdecor.procedures;

import java.lang.reflect.Method;
import java.util.List;

import net.mcreator.cosmicdecor.entity.StrawberrySwordFishEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

@EventBusSubscriber
public class LavaFishingCatchProcedure {
	/**
	 * The key is looked up in the live enchantment registry on each catch; getOrThrow throws if
	 * the enchantment is not registered.
	 */
	private static final ResourceKey<Enchantment> BOBBER_PROT_KEY = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:bobber_protection"));

	@SubscribeEvent
	public static void onItemFished(ItemFishedEvent event) {
		Player player = event.getEntity();
		Level level = player.level();
		if (level.isClientSide())
			return;
		FishingHook hook = event.getHookEntity();
		if (hook == null)
			return;
		BlockPos hookPos = BlockPos.containing(hook.position());
		boolean hookInLava = level.getFluidState(hookPos).is(FluidTags.LAVA);
		// The main hand is checked first, so when both hands hold a rod the main-hand rod's
		// enchantment decides the result.
		ItemStack rod = ItemStack.EMPTY;
		ItemStack main = player.getMainHandItem();
		if (main.getItem() == Items.FISHING_ROD) {
			rod = main;
		} else {
			ItemStack off = player.getOffhandItem();
			if (off.getItem() == Items.FISHING_ROD)
				rod = off;
		}
		if (rod.isEmpty())
			return;
		int lvl = rod.getEnchantmentLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(BOBBER_PROT_KEY));
		if (lvl <= 0)
			return;
		Entity hookedEntity = tryGetHookedEntity(hook);
		if (hookedEntity instanceof StrawberrySwordFishEntity fish) {
			ServerLevel sLevel = (ServerLevel) level;
			// The fish branch returns before the lava check, so it applies even when the hook is
			// outside lava.
			event.getDrops().clear();
			Vec3 toPlayer = player.position().add(0.0, 0.8, 0.0).subtract(fish.position());
			// The target is 0.8 above the player's feet. When the fish is almost exactly there
			// (squared distance under 0.0001), normalizing would be unstable, so a small upward
			// vector is used instead.
			Vec3 dir = toPlayer.lengthSqr() < 0.0001 ? new Vec3(0.0, 0.1, 0.0) : toPlayer.normalize();
			// The unit direction is scaled by 1.15 and then 0.25 is added upward. A fish straight
			// below the target gets (0, 1.15 + 0.25, 0) = (0, 1.4, 0).
			Vec3 pull = dir.scale(1.15).add(0.0, 0.25, 0.0);
			fish.setDeltaMovement(pull);
			// hasImpulse marks the new velocity as changed for this tick.
			fish.hasImpulse = true;
			Vec3 p = hook.position();
			sLevel.sendParticles(ParticleTypes.LAVA, p.x, p.y, p.z, 8, 0.18, 0.05, 0.18, 0.02);
			level.playSound(null, player.blockPosition(), SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.PLAYERS, 0.9F, 0.85F + level.getRandom().nextFloat() * 0.3F);
			return;
		}
		// Catches that are neither the fish nor in lava leave the event untouched.
		if (!hookInLava)
			return;
		ServerLevel sLevel = (ServerLevel) level;
		Vec3 p = hook.position();
		sLevel.sendParticles(ParticleTypes.LAVA, p.x, p.y, p.z, 10, 0.2, 0.05, 0.2, 0.02);
		level.playSound(null, hookPos, SoundEvents.FISHING_BOBBER_SPLASH, SoundSource.NEUTRAL, 0.7F, 0.9F + level.getRandom().nextFloat() * 0.2F);
		List<ItemStack> drops = event.getDrops();
		if (drops == null || drops.isEmpty())
			return;
		for (ItemStack drop : drops) {
			if (drop == null || drop.isEmpty())
				continue;
			ItemStack copy = drop.copy();
			boolean inserted = player.getInventory().add(copy);
			if (!inserted && !copy.isEmpty()) {
				ItemEntity itemEnt = new ItemEntity(level, player.getX(), player.getY() + 0.5, player.getZ(), copy);
				itemEnt.setPickUpDelay(10);
				level.addFreshEntity(itemEnt);
			}
			// Each original stack is emptied after its copy is handed out, so the event's list is
			// left holding only empty stacks.
			drop.setCount(0);
		}
		level.playSound(null, player.blockPosition(), SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.PLAYERS, 0.8F, 0.95F + level.getRandom().nextFloat() * 0.2F);
	}

	/**
	 * Calls the public no-argument method getHookedIn and, if that fails for any reason,
	 * getHookedEntity. Either result counts only if it is an Entity, and any failure of both gives
	 * null.
	 */
	private static Entity tryGetHookedEntity(FishingHook hook) {
		try {
			Method m = hook.getClass().getMethod("getHookedIn");
			Object out = m.invoke(hook);
			return out instanceof Entity e ? e : null;
		} catch (Throwable e) {
			try {
				Method m = hook.getClass().getMethod("getHookedEntity");
				Object out = m.invoke(hook);
				return out instanceof Entity e1 ? e1 : null;
			} catch (Throwable e1) {
				return null;
			}
		}
	}
}
