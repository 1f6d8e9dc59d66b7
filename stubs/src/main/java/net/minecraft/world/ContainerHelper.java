// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Moves items in and out of a container's slot list and saves them under "Items". */
public final class ContainerHelper {
	private ContainerHelper() {
	}

	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
	}

	/** Each non-empty slot is kept by its index, as the item id and count (components are not kept). */
	public static void saveAllItems(ValueOutput output, List<ItemStack> stacks) {
		// The game writes Items as a list of stacks that each carry a Slot byte, not a compound
		// keyed by slot number, so the two formats do not mix.
		CompoundTag items = new CompoundTag();
		for (int i = 0; i < stacks.size(); i++) {
			ItemStack stack = stacks.get(i);
			if (stack.isEmpty())
				continue;
			CompoundTag entry = new CompoundTag();
			entry.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
			entry.putInt("count", stack.getCount());
			items.put(Integer.toString(i), entry);
		}
		output.store("Items", items);
	}

	public static void loadAllItems(ValueInput input, List<ItemStack> stacks) {
		input.read("Items").ifPresent(items -> {
			for (String key : items.keySet()) {
				int slot = Integer.parseInt(key);
				CompoundTag entry = items.getCompoundOrEmpty(key);
				if (slot >= 0 && slot < stacks.size())
					stacks.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(entry.getStringOr("id", "minecraft:air"))), entry.getIntOr("count", 1)));
			}
		});
	}
}
