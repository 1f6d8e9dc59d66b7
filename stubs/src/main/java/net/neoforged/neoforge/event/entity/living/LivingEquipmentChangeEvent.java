// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Posted when an entity's tick finds a slot holding another stack than on the last tick. */
public class LivingEquipmentChangeEvent extends LivingEvent {
	private final EquipmentSlot slot;
	private final ItemStack from;
	private final ItemStack to;

	public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
		super(entity);
		this.slot = slot;
		this.from = from;
		this.to = to;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}

	public ItemStack getFrom() {
		return from;
	}

	public ItemStack getTo() {
		return to;
	}
}
