// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	/**
	 * Keyed by item here, while the game keys cooldowns by the stack's cooldown group.
	 */
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public boolean isOnCooldown(ItemStack stack) {
		return cooldowns.containsKey(stack.getItem());
	}

	public void addCooldown(ItemStack stack, int ticks) {
		cooldowns.put(stack.getItem(), ticks);
	}

	public void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
