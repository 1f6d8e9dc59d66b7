/*
 * Makes a dispenser holding the Napella boat item place a Napella boat entity, reusing vanilla
 * boat dispensing.
 */
package net.mcreator.cosmicdecor.init;

import net.minecraft.core.dispenser.BoatDispenseItemBehavior;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber
public class CosmicdecorModDispenseBehaviors {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers the registration to the main thread after parallel common setup.
		event.enqueueWork(() -> DispenserBlock.registerBehavior(CosmicdecorModItems.NAPELLA_BOAT.get(), new BoatDispenseItemBehavior(CosmicdecorModEntities.NAPELLA_BOAT.get())));
	}
}
