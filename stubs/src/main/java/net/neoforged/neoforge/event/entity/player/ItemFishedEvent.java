// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when a player reels in a catch, with the stacks it is about to give. */
public class ItemFishedEvent extends PlayerEvent implements ICancellableEvent {
	private final List<ItemStack> stacks;
	private final FishingHook hook;
	/**
	 * The stub never changes this value; NeoForge lets handlers set it through damageRodBy().
	 */
	private int rodDamage;

	public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, FishingHook hook) {
		super(hook.getPlayerOwner());
		this.stacks = stacks;
		this.rodDamage = rodDamage;
		this.hook = hook;
	}

	public List<ItemStack> getDrops() {
		return stacks;
	}

	public FishingHook getHookEntity() {
		return hook;
	}

	public int getRodDamage() {
		return rodDamage;
	}
}
