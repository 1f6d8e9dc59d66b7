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
import net.minecraft.world.level.material.Fluids;

public final class Items {
	public static final Item AIR = registerBlock(Blocks.AIR);
	public static final Item STONE = registerBlock(Blocks.STONE);
	public static final Item DIRT = registerBlock(Blocks.DIRT);
	public static final Item DARK_OAK_LOG = registerBlock(Blocks.DARK_OAK_LOG);
	/**
	 * Plain items in this stub, so they place no fluid and leave no empty bucket behind, unlike
	 * the game's bucket items.
	 */
	public static final Item WATER_BUCKET = register("water_bucket", Item::new, new Item.Properties().stacksTo(1));
	public static final Item LAVA_BUCKET = register("lava_bucket", Item::new, new Item.Properties().stacksTo(1));
	/**
	 * Plain items in this stub: bone meal grows nothing, seeds plant no crop, and arrows, leads
	 * and warped fungus do nothing special, unlike the game.
	 */
	public static final Item BONE_MEAL = register("bone_meal", Item::new, new Item.Properties());
	public static final Item ECHO_SHARD = register("echo_shard", Item::new, new Item.Properties());
	public static final Item WHEAT_SEEDS = register("wheat_seeds", Item::new, new Item.Properties());
	public static final Item BEETROOT_SEEDS = register("beetroot_seeds", Item::new, new Item.Properties());
	public static final Item MELON_SEEDS = register("melon_seeds", Item::new, new Item.Properties());
	public static final Item PUMPKIN_SEEDS = register("pumpkin_seeds", Item::new, new Item.Properties());
	public static final Item TORCHFLOWER_SEEDS = register("torchflower_seeds", Item::new, new Item.Properties());
	public static final Item WHEAT = register("wheat", Item::new, new Item.Properties());
	public static final Item ARROW = register("arrow", Item::new, new Item.Properties());
	public static final Item BONE = register("bone", Item::new, new Item.Properties());
	public static final Item LEAD = register("lead", Item::new, new Item.Properties());
	/**
	 * These foods carry no food component in this stub, so they can't be eaten, unlike the game.
	 */
	public static final Item COD = register("cod", Item::new, new Item.Properties());
	public static final Item COOKED_COD = register("cooked_cod", Item::new, new Item.Properties());
	public static final Item SALMON = register("salmon", Item::new, new Item.Properties());
	public static final Item COOKED_SALMON = register("cooked_salmon", Item::new, new Item.Properties());
	public static final Item TROPICAL_FISH = register("tropical_fish", Item::new, new Item.Properties());
	public static final Item PUFFERFISH = register("pufferfish", Item::new, new Item.Properties());
	public static final Item BEEF = register("beef", Item::new, new Item.Properties());
	public static final Item COOKED_BEEF = register("cooked_beef", Item::new, new Item.Properties());
	public static final Item PORKCHOP = register("porkchop", Item::new, new Item.Properties());
	public static final Item COOKED_PORKCHOP = register("cooked_porkchop", Item::new, new Item.Properties());
	public static final Item CHICKEN = register("chicken", Item::new, new Item.Properties());
	public static final Item COOKED_CHICKEN = register("cooked_chicken", Item::new, new Item.Properties());
	public static final Item MUTTON = register("mutton", Item::new, new Item.Properties());
	public static final Item COOKED_MUTTON = register("cooked_mutton", Item::new, new Item.Properties());
	public static final Item RABBIT = register("rabbit", Item::new, new Item.Properties());
	public static final Item COOKED_RABBIT = register("cooked_rabbit", Item::new, new Item.Properties());
	public static final Item WARPED_FUNGUS = register("warped_fungus", Item::new, new Item.Properties());
	public static final Item BUCKET = register("bucket", p -> new BucketItem(Fluids.EMPTY, p), new Item.Properties().stacksTo(16));
	public static final Item FISHING_ROD = register("fishing_rod", FishingRodItem::new, new Item.Properties().durability(64).enchantable(1));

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
