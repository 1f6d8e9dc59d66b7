// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired once on the client for mods to add their key mappings to the controls. */
public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	private static final List<KeyMapping> ALL = new ArrayList<>();

	public void register(KeyMapping key) {
		// Kept only in this list; NeoForge adds the key to the game options' key mappings.
		ALL.add(key);
	}

	/** The key mappings registered so far (the game's controls list). */
	public static List<KeyMapping> registered() {
		return ALL;
	}
}
