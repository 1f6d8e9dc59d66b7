// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;

public class EventHooks {
	/** True when a listener cancelled the taming. */
	public static boolean onAnimalTame(Animal animal, Player tamer) {
		return NeoForge.EVENT_BUS.post(new AnimalTameEvent(animal, tamer)).isCanceled();
	}
}
