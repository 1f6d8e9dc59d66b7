// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired on the mod bus at client start to attach client extensions to items. */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
		for (ItemLike item : items)
			if (ClientExtensionsManager.ITEM_EXTENSIONS.putIfAbsent(item.asItem(), extensions) != null)
				throw new IllegalStateException("Item " + item.asItem() + " already has client extensions");
	}
}
