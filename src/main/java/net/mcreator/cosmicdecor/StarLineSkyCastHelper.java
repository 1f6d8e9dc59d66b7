/*
 * When a fishing hook joins a server level and its owner is a player holding a rod with the
 * star_line_sky_cast enchantment, the hook's starting velocity is scaled up. The main-hand rod is
 * checked first and the offhand rod is used only when the main hand holds none. The horizontal
 * motion is multiplied by a per-level factor, while the vertical multiplier is capped at 1.35.
 */
package net.mcreator.cosmicdecor;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class StarLineSkyCastHelper {
    private static final ResourceKey<Enchantment> STAR_LINE_SKY_CAST_KEY =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:star_line_sky_cast"));

    @SubscribeEvent
    public static void onFishingBobberSpawn(EntityJoinLevelEvent event) {
        Level level = event.getLevel();

        if (level.isClientSide()) {
            return;
        }

        Entity entity = event.getEntity();

        if (!(entity instanceof FishingHook hook)) {
            return;
        }

        Entity owner = hook.getOwner();

        if (!(owner instanceof Player player)) {
            return;
        }

        ItemStack rod = ItemStack.EMPTY;
        ItemStack main = player.getMainHandItem();

        // If the main hand holds any fishing rod, that rod's level is used even when only the
        // offhand rod is enchanted.
        if (main.getItem() == Items.FISHING_ROD) {
            rod = main;
        } else {
            ItemStack off = player.getOffhandItem();

            if (off.getItem() == Items.FISHING_ROD) {
                rod = off;
            }
        }

        if (rod.isEmpty()) {
            return;
        }

        int lvl = rod.getEnchantmentLevel(
                level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(STAR_LINE_SKY_CAST_KEY));

        if (lvl <= 0) {
            return;
        }

        // Every level from 4 upward shares the 1.75 factor.
        double factor = switch (lvl) {
            case 1 -> 1.20D;
            case 2 -> 1.30D;
            case 3 -> 1.45D;
            default -> 1.75D;
        };

        Vec3 motion = hook.getDeltaMovement();

        // Example at level 3: x and z are multiplied by 1.45, but y is multiplied by min(1.45,
        // 1.35) = 1.35.
        Vec3 boosted = new Vec3(
                motion.x * factor,
                motion.y * Math.min(factor, 1.35D),
                motion.z * factor
        );

        hook.setDeltaMovement(boosted);
        // Flags the changed motion so it is synced to clients.
        hook.hasImpulse = true;
    }
}
