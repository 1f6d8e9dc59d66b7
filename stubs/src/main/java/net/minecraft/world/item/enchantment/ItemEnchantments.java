// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/** The enchantments on a stack and their levels. */
public record ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	/** These enchantments with the given one raised to at least that level (capped at 255). */
	public ItemEnchantments upgrade(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> map = new LinkedHashMap<>(enchantments);
		// The game skips levels of zero or less; this stub merges them in.
		map.merge(enchantment, Math.min(level, 255), Math::max);
		return new ItemEnchantments(Map.copyOf(map));
	}
}
