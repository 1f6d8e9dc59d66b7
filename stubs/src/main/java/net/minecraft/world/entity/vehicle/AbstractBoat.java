// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.vehicle;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** A boat: something to ride that drops its item when broken. */
public abstract class AbstractBoat extends Entity {
	/**
	 * The boat keeps its drop item but never drops it here, unlike the game's boat.
	 */
	private final Supplier<Item> dropItem;

	protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) {
		super(type, level);
		this.dropItem = dropItem;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}
}
