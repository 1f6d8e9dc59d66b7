// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired on the mod bus at client start to add dimension effects by effects id. */
public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
	public void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
		if (DimensionSpecialEffects.EFFECTS.putIfAbsent(effectsId, effects) != null)
			throw new IllegalStateException("Duplicate dimension effects: " + effectsId);
	}
}
