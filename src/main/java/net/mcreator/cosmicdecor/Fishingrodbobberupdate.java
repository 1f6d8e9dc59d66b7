/*
 * Lets a fishing bobber float in lava and stay unburnt when it is cast from a fishing rod that
 * carries the bobber_protection enchantment. When a hook joins a server level, onEntityJoin reads
 * the enchantment level from the owner's held rod and stores it, along with a tick budget, in the
 * hook's persistent data. onEntityTick reads those two values on each server tick, clears fire,
 * and, while the hook is inside lava, lifts it to near the top of the block and gives it upward
 * speed. The join handler must run first, because the tick handler does nothing when the level it
 * reads is 0.
 */
package net.mcreator.cosmicdecor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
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
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class Fishingrodbobberupdate {

   private static final ResourceKey<Enchantment> BOBBER_PROT_KEY =
      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("cosmicdecor:bobber_protection"));

   // Persisted on the bobber entity via getPersistentData
   private static final String TAG_LVL = "cosmicdecor_bobberProtLvl";
   /**
    * Holds how many lava ticks remain: a positive value counts down, 0 means floating has ended,
    * and -1 means it never ends.
    */
   private static final String TAG_TICKS = "cosmicdecor_bobberProtTicks";

   // Level 1: float for 3 seconds (60 ticks), then stop floating
   private static final int LVL1_FLOAT_TICKS = 60;

   // Level 2: infinite
   private static final int LVL2_FLOAT_TICKS = -1;

   @EventBusSubscriber
   private static class FishingrodbobberupdateForgeBusEvents {

      @SubscribeEvent
      public static void onEntityJoin(EntityJoinLevelEvent event) {
         Level level = event.getLevel();
         // Runs only on the server, so the tags are written only on the server-side hook.
         if (level.isClientSide())
            return;

         Entity e = event.getEntity();
         if (!(e instanceof FishingHook hook))
            return;

         Entity owner = hook.getOwner();
         if (!(owner instanceof Player player))
            return;

         // Find fishing rod being held (main hand first, then off hand)
         ItemStack rod = ItemStack.EMPTY;
         // The main hand is checked first, so if both hands hold a rod, the main-hand rod's
         // enchantment decides.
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

         // lookupOrThrow and getOrThrow throw if the enchantment registry or the bobber_protection
         // entry is absent.
         int lvl = rod.getEnchantmentLevel(
            level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(BOBBER_PROT_KEY)
         );

         if (lvl <= 0)
            return;

         // Mark bobber so it floats in lava and gets fire immunity
         CompoundTag tag = hook.getPersistentData();
         tag.putInt(TAG_LVL, lvl);

         // Level 1: float 3 seconds; Level 2: infinite
         tag.putInt(TAG_TICKS, lvl >= 2 ? LVL2_FLOAT_TICKS : LVL1_FLOAT_TICKS);

         // Clear any initial fire
         hook.clearFire();
         hook.setRemainingFireTicks(0);
      }

      @SubscribeEvent
      public static void onEntityTick(EntityTickEvent.Post event) {
         Entity e = event.getEntity();
         if (!(e instanceof FishingHook hook))
            return;

         Level level = hook.level();
         if (level.isClientSide())
            return;

         CompoundTag tag = hook.getPersistentData();
         // Hooks that never got the tag read 0 here and are left alone.
         int lvl = tag.getInt(TAG_LVL).orElse(0);
         if (lvl <= 0)
            return;

         int ticksLeft = tag.getInt(TAG_TICKS).orElse(0);

         // If it is on fire, clear it
         if (hook.isOnFire()) {
            hook.clearFire();
            // Fire is cleared on every tick while the tag is present, even outside lava and after
            // the float time has run out.
            hook.setRemainingFireTicks(0);
         }

         // Only special-case when inside lava
         BlockPos bp = BlockPos.containing(hook.position());
         // The countdown below runs only on ticks spent in lava, so time out of lava does not use
         // up level 1's 60 ticks.
         if (!level.getFluidState(bp).is(FluidTags.LAVA)) {
            return;
         }

         // Level 1 expired
         if (ticksLeft == 0) return;

         // Countdown for level 1 (not used for level 2)
         if (ticksLeft > 0) {
            tag.putInt(TAG_TICKS, ticksLeft - 1);
         }

         // Float behavior
         Vec3 pos = hook.position();
         Vec3 vel = hook.getDeltaMovement();

         // The hook is held at 0.92 above the base of its block; for example, a hook at y 64.3 in
         // block 64 is moved up to 64.92, while one at 64.95 stays where it is.
         double surfaceY = bp.getY() + 0.92D;
         double newY = pos.y < surfaceY ? surfaceY : pos.y;

         double up = (lvl >= 2) ? 0.045D : 0.030D;
         // Horizontal speed loses 10% each tick, and vertical speed is raised to at least 0.045
         // (level 2 and up) or 0.030 (level 1); a fall speed of -0.2 becomes 0.030.
         Vec3 newVel = new Vec3(vel.x * 0.90D, Math.max(vel.y, up), vel.z * 0.90D);

         hook.setPos(pos.x, newY, pos.z);
         hook.setDeltaMovement(newVel);
         // Setting hasImpulse marks the changed motion so it is synced.
         hook.hasImpulse = true;
      }
   }
}
