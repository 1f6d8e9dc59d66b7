/*
 * Stops item drops and experience drops from any living entity whose persistent data has the
 * knockout active flag set to true. Entities without the flag, or with it set to false, drop as
 * normal.
 */
package net.mcreator.cosmicdecor;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public class KnockoutDropCancelEvents {

   @SubscribeEvent
   public static void onLivingDrops(LivingDropsEvent event) {
      LivingEntity entity = event.getEntity();
      if (entity == null)
         return;

      if (entity.getPersistentData().getBoolean("cosmicdecor_knockout_active").orElse(false)) {
         // Cancelling the event drops the whole item list at once.
         event.setCanceled(true);
      }
   }

   @SubscribeEvent
   public static void onLivingXpDrop(LivingExperienceDropEvent event) {
      LivingEntity entity = event.getEntity();
      if (entity == null)
         return;

      if (entity.getPersistentData().getBoolean("cosmicdecor_knockout_active").orElse(false)) {
         // Experience is set to zero instead of cancelling the event.
         event.setDroppedExperience(0);
      }
   }
}
