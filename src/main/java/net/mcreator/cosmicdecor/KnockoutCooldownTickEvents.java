/*
 * Counts down a knockout cooldown kept in each living entity's persistent data, one step per
 * entity tick, with no check for client or server side. When the value reaches zero, the key is
 * removed rather than stored as 0.
 */
package net.mcreator.cosmicdecor;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public class KnockoutCooldownTickEvents {

   @SubscribeEvent
   public static void onEntityTick(EntityTickEvent.Post event) {
      Entity e = event.getEntity();
      if (!(e instanceof LivingEntity living))
         return;

      // A missing key reads as 0, so entities without a cooldown return at once; a stored 1 is
      // removed on the next tick.
      int cd = living.getPersistentData().getInt("cosmicdecor_knockout_cooldown").orElse(0);
      if (cd <= 0)
         return;

      cd--;
      if (cd <= 0) {
         living.getPersistentData().remove("cosmicdecor_knockout_cooldown");
      } else {
         living.getPersistentData().putInt("cosmicdecor_knockout_cooldown", cd);
      }
   }
}
