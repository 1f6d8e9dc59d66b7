// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted with the item entities a dying entity is about to drop; cancelling drops none of them. */
public class LivingDropsEvent extends LivingEvent implements ICancellableEvent {
	private final Collection<ItemEntity> drops;

	/**
	 * The stub ignores source and recentlyHit; NeoForge keeps them for getSource() and
	 * isRecentlyHit().
	 */
	public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, boolean recentlyHit) {
		super(entity);
		this.drops = drops;
	}

	public Collection<ItemEntity> getDrops() {
		return drops;
	}
}
