// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	protected final Properties properties;
	private DataComponentMap components;

	public Item(Properties properties) {
		this.properties = properties;
		this.components = properties.components.build();
	}

	public DataComponentMap components() {
		return components;
	}

	/** Replaces the default components; the loader does this for ModifyDefaultComponentsEvent. */
	public void setDefaultComponents(DataComponentMap components) {
		this.components = components;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public int getDefaultMaxStackSize() {
		return components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Holder<Item> builtInRegistryHolder() {
		return BuiltInRegistries.ITEM.wrapAsHolder(this);
	}

	public String getDescriptionId() {
		return properties.id == null ? "item.unregistered" : "item." + properties.id.location().getNamespace() + "." + properties.id.location().getPath().replace('/', '.');
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(getDescriptionId());
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	@Override
	public String toString() {
		return "Item{" + (properties.id == null ? "unregistered" : properties.id.location()) + "}";
	}

	public static class Properties {
		ResourceKey<Item> id;
		private final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64);

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.set(type, value);
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			return this;
		}

		public Properties stacksTo(int size) {
			return component(DataComponents.MAX_STACK_SIZE, size);
		}

		public Properties durability(int damage) {
			component(DataComponents.MAX_DAMAGE, damage);
			component(DataComponents.MAX_STACK_SIZE, 1);
			return component(DataComponents.DAMAGE, 0);
		}
	}
}
