// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// The game's items that the mod names.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item AIR = registerBlock(Blocks.AIR);
	public static final Item STONE = registerBlock(Blocks.STONE);
	public static final Item DIRT = registerBlock(Blocks.DIRT);
	public static final Item DARK_OAK_LOG = registerBlock(Blocks.DARK_OAK_LOG);
	public static final Item WATER_BUCKET = register("water_bucket", Item::new, new Item.Properties().stacksTo(1));
	public static final Item LAVA_BUCKET = register("lava_bucket", Item::new, new Item.Properties().stacksTo(1));
	public static final Item BONE_MEAL = register("bone_meal", Item::new, new Item.Properties());
	public static final Item ECHO_SHARD = register("echo_shard", Item::new, new Item.Properties());

	private Items() {
	}

	private static Item registerBlock(Block block) {
		return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties());
	}

	public static Item register(String id, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(id));
		Item item = factory.apply(properties.setId(key));
		BuiltInRegistries.ITEM.register(key, item);
		return item;
	}
}
