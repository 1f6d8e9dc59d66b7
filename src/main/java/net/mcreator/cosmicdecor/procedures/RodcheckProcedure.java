/*
 * Lets a fishing rod enchanted with cosmicdecor:bobber_protection call strawberry swordfish toward
 * where the player is looking, on the server only. A right-click with the rod starts a cooldown
 * and casts a 24-block ray from the player's eye. When the ray hits a block, the method gathers
 * living swordfish in a cube around the hit point, and the cube grows with the enchantment level.
 * If any are found, it marks the spot with particles and a sound, then steers only the swordfish
 * that are in lava toward it.
 */
package net.mcreator.cosmicdecor.procedures;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class RodcheckProcedure {

	/**
	 * Resolved through the level's registry on each click, and getOrThrow throws if this
	 * enchantment is not registered there.
	 */
	private static final ResourceKey<Enchantment> BOBBER_PROT_KEY =
			ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:bobber_protection"));

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		Level level = event.getLevel();
		if (level.isClientSide()) return; // server-side only

		ItemStack stack = event.getItemStack();
		// plain fishing rod only
		if (stack.isEmpty() || stack.getItem() != Items.FISHING_ROD) return;

		int lvl = stack.getEnchantmentLevel(
				level.registryAccess()
						.lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(BOBBER_PROT_KEY)
		);
		if (lvl <= 0) return;

		if (player.getCooldowns().isOnCooldown(stack)) return;
		// The cooldown is set before the raycast, so a click that hits no block or finds no fish
		// still uses up the 6-tick cooldown.
		player.getCooldowns().addCooldown(stack, 6);

		Vec3 eye = player.getEyePosition();
		Vec3 look = player.getLookAngle();
		double dist = 24.0;
		Vec3 end = eye.add(look.x * dist, look.y * dist, look.z * dist);

		// Fluid.ANY lets the ray stop on a lava or water surface, so a lava pool itself can be the
		// target.
		BlockHitResult hit = level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
		if (hit.getType() != HitResult.Type.BLOCK) return;

		Vec3 target = hit.getLocation();

		// Level 1 gives 22 and level 3 gives 30; inflating the zero-size box by 22 yields a
		// 44-block cube centred on the hit point.
		double radius = 18.0 + (lvl * 4.0);
		AABB box = new AABB(target, target).inflate(radius);

		// living swordfish around the targeted spot
		List<StrawberrySwordFishEntity> fishList = level.getEntitiesOfClass(StrawberrySwordFishEntity.class, box, f -> f != null && f.isAlive());
		if (fishList.isEmpty()) return;

		// particle and sound indicator at the target
		ServerLevel sLevel = (ServerLevel) level;
		sLevel.sendParticles(ParticleTypes.LAVA, target.x, target.y, target.z, 6, 0.15, 0.05, 0.15, 0.01);
		level.playSound(null, BlockPos.containing(target), SoundEvents.FOX_BITE, SoundSource.NEUTRAL, 0.8f, 0.9f + level.getRandom().nextFloat() * 0.2f);

		for (StrawberrySwordFishEntity fish : fishList) {
			// only swordfish currently in lava get pulled
			if (!fish.isInLava()) continue;

			fish.lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, target);
			fish.getNavigation().moveTo(target.x, target.y, target.z, 1.25);
		}
	}
}
