// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted with the experience a dying entity is about to drop; handlers may change it. */
public class LivingExperienceDropEvent extends LivingEvent implements ICancellableEvent {
	private int droppedExperiencePoints;

	/**
	 * The stub drops attackingPlayer and the original amount; NeoForge keeps them for
	 * getAttackingPlayer() and getOriginalExperience().
	 */
	public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
		super(entity);
		this.droppedExperiencePoints = originalExperience;
	}

	public int getDroppedExperience() {
		return droppedExperiencePoints;
	}

	public void setDroppedExperience(int droppedExperience) {
		this.droppedExperiencePoints = droppedExperience;
	}
}
