// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

/** Fired when a player tames an animal; cancelling it stops the taming. */
public class AnimalTameEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * The stub keeps the tamer but has no getter; NeoForge's class has getTamer() and getAnimal().
	 */
	private final Player tamer;

	public AnimalTameEvent(Animal animal, Player tamer) {
		super(animal);
		this.tamer = tamer;
	}
}
