// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.crafting;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of items that a stack matches when it is one of them. */
public final class Ingredient implements Predicate<ItemStack> {
	private final Set<Item> items;

	private Ingredient(Set<Item> items) {
		this.items = items;
	}

	/**
	 * An empty list is accepted here; the game throws on an empty ingredient.
	 */
	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Stream.of(items).map(ItemLike::asItem).collect(Collectors.toUnmodifiableSet()));
	}

	@Override
	public boolean test(ItemStack stack) {
		return stack != null && items.contains(stack.getItem());
	}
}
