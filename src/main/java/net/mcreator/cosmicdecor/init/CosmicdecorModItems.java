/*
 * Registers the mod's items under the cosmicdecor namespace through one deferred item register.
 * Most entries are block items made from block holders; the rest are standalone items, a food,
 * armor, a sword, fluid buckets, a boat and spawn eggs. Three helpers do the registering: register
 * for items with their own factory, block for single block items, and doubleBlock for two-high
 * blocks. Every factory is a function of properties and runs only when the register fires, so any
 * block, entity or material holder it reads must be resolved by then. Two anonymous Item
 * subclasses hook eating and enemy hits into procedures.
 */
package net.mcreator.cosmicdecor.init;

import java.util.Map;
import java.util.function.Function;

import net.mcreator.cosmicdecor.item.AugmentedTorchItem;
import net.mcreator.cosmicdecor.item.AugmentedTorchOffItem;
import net.mcreator.cosmicdecor.item.BottleOfNapellaSapItem;
import net.mcreator.cosmicdecor.item.EnigmaticaPackArmorItem;
import net.mcreator.cosmicdecor.item.LightningItem;
import net.mcreator.cosmicdecor.item.NapellafluidItem;
import net.mcreator.cosmicdecor.item.NodardeerorbItem;
import net.mcreator.cosmicdecor.item.RawsteelItem;
import net.mcreator.cosmicdecor.item.SkyBlossomColdPlasmaItem;
import net.mcreator.cosmicdecor.item.SkyBlossomPlasmaItem;
import net.mcreator.cosmicdecor.item.SteelIngotItem;
import net.mcreator.cosmicdecor.item.SteelNuggetItem;
import net.mcreator.cosmicdecor.item.StrawberryFleshItem;
import net.mcreator.cosmicdecor.procedures.StrawberryboostProcedure;
import net.mcreator.cosmicdecor.procedures.ZoltSingedBladeLivingEntityIsHitWithToolProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CosmicdecorModItems {
	/**
	 * All fields below go through this register, and their get() works only after it has been
	 * attached to the mod event bus and the item registry has fired.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("cosmicdecor");
	/**
	 * The arguments are, in order: durability multiplier 40, defense per armor type,
	 * enchantability 15, equip sound, toughness 3, knockback resistance 0.1, the repair item tag,
	 * and the equipment asset key that locates the worn textures. A piece's durability is the
	 * multiplier times its type's base, so a helmet gets 40 × 11 = 440 and a chestplate 40 × 16 =
	 * 640. Each worn piece adds 0.1 knockback resistance, so four pieces give 0.4. Only the four
	 * humanoid types use this material here, never BODY.
	 */
	private static final ArmorMaterial STAR_VOID_ARMOR_MATERIAL = new ArmorMaterial(40, Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3, ArmorType.BODY, 8), 15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3f, 0.1f,
			TagKey.create(Registries.ITEM, ResourceLocation.parse("cosmicdecor:star_void_armor_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.parse("cosmicdecor:star_void_armor")));
	/**
	 * A lighter material: a multiplier of 15 gives a chestplate 15 × 16 = 240 durability. Defense
	 * is 1, 2, 3 and 1 for boots, leggings, chestplate and helmet, enchantability is 9, and there
	 * is no toughness or knockback resistance. In this class only the enigmatica chestplate uses
	 * it.
	 */
	private static final ArmorMaterial ENIGMATICA_PACK_ARMOR_MATERIAL = new ArmorMaterial(15, Map.of(ArmorType.BOOTS, 1, ArmorType.LEGGINGS, 2, ArmorType.CHESTPLATE, 3, ArmorType.HELMET, 1, ArmorType.BODY, 3), 9, SoundEvents.ARMOR_EQUIP_LEATHER, 0f, 0f,
			TagKey.create(Registries.ITEM, ResourceLocation.parse("cosmicdecor:enigmatica_pack_armor_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.parse("cosmicdecor:enigmatica_pack_armor")));
	/**
	 * block reads only the holder's id when it is declared, and a DeferredHolder has its id before
	 * it resolves. It defers block.get() to the factory, so these static fields do not need blocks
	 * to exist yet. The item takes the block's registry path as its name, so a second item made
	 * from the same block holder would be rejected as a duplicate registration.
	 */
	public static final DeferredItem<Item> STEPS_BLACK = block(CosmicdecorModBlocks.STEPS_BLACK);
	public static final DeferredItem<Item> STEPS_BLUE = block(CosmicdecorModBlocks.STEPS_BLUE);
	public static final DeferredItem<Item> STEPS_BROWN = block(CosmicdecorModBlocks.STEPS_BROWN);
	public static final DeferredItem<Item> STEPS_CYAN = block(CosmicdecorModBlocks.STEPS_CYAN);
	public static final DeferredItem<Item> STEPS_GRAY = block(CosmicdecorModBlocks.STEPS_GRAY);
	public static final DeferredItem<Item> STEPS_GREEN = block(CosmicdecorModBlocks.STEPS_GREEN);
	public static final DeferredItem<Item> STEPSLIGHTBLUE = block(CosmicdecorModBlocks.STEPSLIGHTBLUE);
	public static final DeferredItem<Item> STEPSLIGHTGRAY = block(CosmicdecorModBlocks.STEPSLIGHTGRAY);
	public static final DeferredItem<Item> STEPSLIME = block(CosmicdecorModBlocks.STEPSLIME);
	public static final DeferredItem<Item> STEPSMAGENTA = block(CosmicdecorModBlocks.STEPSMAGENTA);
	public static final DeferredItem<Item> STEPSORANGE = block(CosmicdecorModBlocks.STEPSORANGE);
	public static final DeferredItem<Item> STEPSPINK = block(CosmicdecorModBlocks.STEPSPINK);
	public static final DeferredItem<Item> STEPSPURPLE = block(CosmicdecorModBlocks.STEPSPURPLE);
	public static final DeferredItem<Item> STEPSRED = block(CosmicdecorModBlocks.STEPSRED);
	public static final DeferredItem<Item> STEPSWHITE = block(CosmicdecorModBlocks.STEPSWHITE);
	public static final DeferredItem<Item> STEPSYELLOW = block(CosmicdecorModBlocks.STEPSYELLOW);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR);
	public static final DeferredItem<Item> AGED_ELDER_LOG = block(CosmicdecorModBlocks.AGED_ELDER_LOG);
	public static final DeferredItem<Item> AGED_ELDER_PLANKS = block(CosmicdecorModBlocks.AGED_ELDER_PLANKS);
	public static final DeferredItem<Item> AGED_ELDER_SLAB = block(CosmicdecorModBlocks.AGED_ELDER_SLAB);
	public static final DeferredItem<Item> AGED_ELDER_COCOA_LEAVES = block(CosmicdecorModBlocks.AGED_ELDER_COCOA_LEAVES);
	public static final DeferredItem<Item> AGED_ELDER_STAIRS = block(CosmicdecorModBlocks.AGED_ELDER_STAIRS);
	public static final DeferredItem<Item> AGED_CHISELED_DOORBLUE = block(CosmicdecorModBlocks.AGED_CHISELED_DOORBLUE);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_BROWN = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_BROWN);
	public static final DeferredItem<Item> NAPELLALOG = block(CosmicdecorModBlocks.NAPELLALOG);
	public static final DeferredItem<Item> NAPELLA_LEAVES = block(CosmicdecorModBlocks.NAPELLA_LEAVES);
	public static final DeferredItem<Item> PYLON = block(CosmicdecorModBlocks.PYLON);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_BLACK = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_BLACK);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_CYAN = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_CYAN);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_GRAY = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GRAY);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_GREEN = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GREEN);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_LIGHT_BLUE = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIGHT_BLUE);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_LIGHT_GRAY = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIGHT_GRAY);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_LIME = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_MAGENTA = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_MAGENTA);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_PINK = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_PINK);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_PURPLE = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_PURPLE);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_RED = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_RED);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_WHITE = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_WHITE);
	public static final DeferredItem<Item> AGED_CHISELED_DOOR_YELLOW = block(CosmicdecorModBlocks.AGED_CHISELED_DOOR_YELLOW);
	public static final DeferredItem<Item> NAPELLALOG_ZEST = block(CosmicdecorModBlocks.NAPELLALOG_ZEST);
	public static final DeferredItem<Item> PEARLYSAND = block(CosmicdecorModBlocks.PEARLYSAND);
	public static final DeferredItem<Item> PEARLYSANDSTONE = block(CosmicdecorModBlocks.PEARLYSANDSTONE);
	public static final DeferredItem<Item> PEARLYSANDSTONEPOLISHED = block(CosmicdecorModBlocks.PEARLYSANDSTONEPOLISHED);
	public static final DeferredItem<Item> SMOOTH_PEARLYSANDSTONE = block(CosmicdecorModBlocks.SMOOTH_PEARLYSANDSTONE);
	public static final DeferredItem<Item> PEARLYSANDSTONECUT = block(CosmicdecorModBlocks.PEARLYSANDSTONECUT);
	public static final DeferredItem<Item> PEARLYSANDSTONECHISELED = block(CosmicdecorModBlocks.PEARLYSANDSTONECHISELED);
	public static final DeferredItem<Item> POLISHED_SANDSTONE = block(CosmicdecorModBlocks.POLISHED_SANDSTONE);
	public static final DeferredItem<Item> POLISHED_RED_SANDSTONE = block(CosmicdecorModBlocks.POLISHED_RED_SANDSTONE);
	public static final DeferredItem<Item> PEARLYSANDSTONE_STAIRS = block(CosmicdecorModBlocks.PEARLYSANDSTONE_STAIRS);
	public static final DeferredItem<Item> PEARLYSANDSTONE_SLAB = block(CosmicdecorModBlocks.PEARLYSANDSTONE_SLAB);
	public static final DeferredItem<Item> SMOOTH_PEARLY_SANDSTONE_STAIRS = block(CosmicdecorModBlocks.SMOOTH_PEARLY_SANDSTONE_STAIRS);
	public static final DeferredItem<Item> SMOOTH_PEARLY_SANDSTONE_SLAB = block(CosmicdecorModBlocks.SMOOTH_PEARLY_SANDSTONE_SLAB);
	public static final DeferredItem<Item> NAPELLA_STONE = block(CosmicdecorModBlocks.NAPELLA_STONE);
	public static final DeferredItem<Item> NAPELLA_ROOTS = block(CosmicdecorModBlocks.NAPELLA_ROOTS);
	public static final DeferredItem<Item> NAPELLALOG_STRAIGHT = block(CosmicdecorModBlocks.NAPELLALOG_STRAIGHT);
	public static final DeferredItem<Item> NAPELLALOG_STRAIGHT_STRIPPED = block(CosmicdecorModBlocks.NAPELLALOG_STRAIGHT_STRIPPED);
	public static final DeferredItem<Item> NAPELLA_PLANKS = block(CosmicdecorModBlocks.NAPELLA_PLANKS);
	public static final DeferredItem<Item> NAPELLA_STAIRS = block(CosmicdecorModBlocks.NAPELLA_STAIRS);
	public static final DeferredItem<Item> NAPELLA_SLAB = block(CosmicdecorModBlocks.NAPELLA_SLAB);
	public static final DeferredItem<Item> NAPELLA_GATE = block(CosmicdecorModBlocks.NAPELLA_GATE);
	public static final DeferredItem<Item> NAPELLA_FENCE = block(CosmicdecorModBlocks.NAPELLA_FENCE);
	public static final DeferredItem<Item> NAPELLA_PRESSURE_PLATE = block(CosmicdecorModBlocks.NAPELLA_PRESSURE_PLATE);
	public static final DeferredItem<Item> NAPELLA_WOOD_BUTTON = block(CosmicdecorModBlocks.NAPELLA_WOOD_BUTTON);
	/**
	 * A SignItem places the standing block or the wall block depending on the face clicked, so it
	 * needs both holders; they are read inside the factory, where they are already resolved. Signs
	 * stack to 16, and the block description prefix gives the item its translation key from the
	 * block.
	 */
	public static final DeferredItem<Item> NAPELLA_WOOD_SIGN = register("napella_wood_sign", properties -> new SignItem(CosmicdecorModBlocks.NAPELLA_WOOD_SIGN.get(), CosmicdecorModBlocks.NAPELLA_WOOD_WALL_SIGN.get(), properties.stacksTo(16).useBlockDescriptionPrefix()));
	/**
	 * Goes through doubleBlock rather than block so that placing the item also fills in the door's
	 * upper half.
	 */
	public static final DeferredItem<Item> NAPELLA_DOOR = doubleBlock(CosmicdecorModBlocks.NAPELLA_DOOR);
	public static final DeferredItem<Item> NAPELLA_CRAFTING_TABLE = block(CosmicdecorModBlocks.NAPELLA_CRAFTING_TABLE);
	public static final DeferredItem<Item> ASHEN_STEEL = block(CosmicdecorModBlocks.ASHEN_STEEL);
	public static final DeferredItem<Item> ROUGH_ASHEN_STEEL = block(CosmicdecorModBlocks.ROUGH_ASHEN_STEEL);
	public static final DeferredItem<Item> POLISHED_ASHEN_STEEL = block(CosmicdecorModBlocks.POLISHED_ASHEN_STEEL);
	public static final DeferredItem<Item> RAW_ASHEN_STEEL_BLOCK = block(CosmicdecorModBlocks.RAW_ASHEN_STEEL_BLOCK);
	public static final DeferredItem<Item> ASHEN_STEEL_ORE = block(CosmicdecorModBlocks.ASHEN_STEEL_ORE);
	public static final DeferredItem<Item> ASHEN_STEEL_VENT = block(CosmicdecorModBlocks.ASHEN_STEEL_VENT);
	public static final DeferredItem<Item> STEPS_OAK = block(CosmicdecorModBlocks.STEPS_OAK);
	public static final DeferredItem<Item> STEPS_SPRUCE = block(CosmicdecorModBlocks.STEPS_SPRUCE);
	public static final DeferredItem<Item> STEPS_BIRCH = block(CosmicdecorModBlocks.STEPS_BIRCH);
	public static final DeferredItem<Item> STEPS_JUNGLE = block(CosmicdecorModBlocks.STEPS_JUNGLE);
	public static final DeferredItem<Item> AGED_ELDER_BUTTON = block(CosmicdecorModBlocks.AGED_ELDER_BUTTON);
	public static final DeferredItem<Item> AGED_ELDER_FENCE = block(CosmicdecorModBlocks.AGED_ELDER_FENCE);
	public static final DeferredItem<Item> AGED_ELDER_FENCE_GATE = block(CosmicdecorModBlocks.AGED_ELDER_FENCE_GATE);
	/**
	 * Same sign pattern as NAPELLA_WOOD_SIGN, using this wood's standing and wall blocks.
	 */
	public static final DeferredItem<Item> AGED_ELDER_SIGN = register("aged_elder_sign", properties -> new SignItem(CosmicdecorModBlocks.AGED_ELDER_SIGN.get(), CosmicdecorModBlocks.AGED_ELDER_WALL_SIGN.get(), properties.stacksTo(16).useBlockDescriptionPrefix()));
	public static final DeferredItem<Item> AGED_ELDER_PRESSURE_PLATE = block(CosmicdecorModBlocks.AGED_ELDER_PRESSURE_PLATE);
	/**
	 * A two-high block like NAPELLA_DOOR, so it uses doubleBlock.
	 */
	public static final DeferredItem<Item> AGED_ELDER_PRESSURE_DOOR = doubleBlock(CosmicdecorModBlocks.AGED_ELDER_PRESSURE_DOOR);
	public static final DeferredItem<Item> INFINITY_STAR_BLACK = block(CosmicdecorModBlocks.INFINITY_STAR_BLACK);
	public static final DeferredItem<Item> INFINITY_STAR_BLUE = block(CosmicdecorModBlocks.INFINITY_STAR_BLUE);
	public static final DeferredItem<Item> INFINITY_STAR_BROWN = block(CosmicdecorModBlocks.INFINITY_STAR_BROWN);
	public static final DeferredItem<Item> INFINITY_STAR_CYAN = block(CosmicdecorModBlocks.INFINITY_STAR_CYAN);
	public static final DeferredItem<Item> INFINITY_STAR_GRAY = block(CosmicdecorModBlocks.INFINITY_STAR_GRAY);
	public static final DeferredItem<Item> INFINITY_STAR_GREEN = block(CosmicdecorModBlocks.INFINITY_STAR_GREEN);
	public static final DeferredItem<Item> INFINITY_STAR_LIGHT_BLUE = block(CosmicdecorModBlocks.INFINITY_STAR_LIGHT_BLUE);
	public static final DeferredItem<Item> INFINITY_STAR_LIGHT_GRAY = block(CosmicdecorModBlocks.INFINITY_STAR_LIGHT_GRAY);
	public static final DeferredItem<Item> INFINITY_STAR_LIME = block(CosmicdecorModBlocks.INFINITY_STAR_LIME);
	public static final DeferredItem<Item> INFINITY_STAR_MAGENTA = block(CosmicdecorModBlocks.INFINITY_STAR_MAGENTA);
	public static final DeferredItem<Item> INFINITY_STAR_ORANGE = block(CosmicdecorModBlocks.INFINITY_STAR_ORANGE);
	public static final DeferredItem<Item> INFINITY_STAR_PINK = block(CosmicdecorModBlocks.INFINITY_STAR_PINK);
	public static final DeferredItem<Item> INFINITY_STAR_PURPLE = block(CosmicdecorModBlocks.INFINITY_STAR_PURPLE);
	public static final DeferredItem<Item> INFINITY_STAR_RED = block(CosmicdecorModBlocks.INFINITY_STAR_RED);
	public static final DeferredItem<Item> INFINITY_STAR_WHITE = block(CosmicdecorModBlocks.INFINITY_STAR_WHITE);
	public static final DeferredItem<Item> INFINITY_STAR_YELLOW = block(CosmicdecorModBlocks.INFINITY_STAR_YELLOW);
	public static final DeferredItem<Item> STEPS_ACACIA = block(CosmicdecorModBlocks.STEPS_ACACIA);
	public static final DeferredItem<Item> STEPS_DARK_OAK = block(CosmicdecorModBlocks.STEPS_DARK_OAK);
	public static final DeferredItem<Item> STEPS_CHERRY = block(CosmicdecorModBlocks.STEPS_CHERRY);
	public static final DeferredItem<Item> STEPS_MANGROVE = block(CosmicdecorModBlocks.STEPS_MANGROVE);
	public static final DeferredItem<Item> STEPS_BAMBOO = block(CosmicdecorModBlocks.STEPS_BAMBOO);
	public static final DeferredItem<Item> STEPS_WARPED = block(CosmicdecorModBlocks.STEPS_WARPED);
	public static final DeferredItem<Item> STEPS_CRIMSON = block(CosmicdecorModBlocks.STEPS_CRIMSON);
	public static final DeferredItem<Item> SKY_BLOSSOM_DIRT = block(CosmicdecorModBlocks.SKY_BLOSSOM_DIRT);
	public static final DeferredItem<Item> SKY_BLOSSOM_GRASS_BLOCK = block(CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK);
	public static final DeferredItem<Item> SKY_BLOSSOM_BUSH = block(CosmicdecorModBlocks.SKY_BLOSSOM_BUSH);
	public static final DeferredItem<Item> SKY_BLOSSOM_VINE = block(CosmicdecorModBlocks.SKY_BLOSSOM_VINE);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_LOG = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_LOG_STRIPPED = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_STRIPPED);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_LOG_LEAVES = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_STAIRS = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_STAIRS);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_SLAB = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SLAB);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_PLANKS = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_PLANKS);
	public static final DeferredItem<Item> TUXITE = block(CosmicdecorModBlocks.TUXITE);
	public static final DeferredItem<Item> TUXITE_METAL = block(CosmicdecorModBlocks.TUXITE_METAL);
	public static final DeferredItem<Item> TUXITE_POLISHED_METAL = block(CosmicdecorModBlocks.TUXITE_POLISHED_METAL);
	public static final DeferredItem<Item> SMOOTH_TUXITE = block(CosmicdecorModBlocks.SMOOTH_TUXITE);
	public static final DeferredItem<Item> TUXITE_CUT = block(CosmicdecorModBlocks.TUXITE_CUT);
	public static final DeferredItem<Item> CHISELED_TUXITE = block(CosmicdecorModBlocks.CHISELED_TUXITE);
	public static final DeferredItem<Item> TUXIAN = block(CosmicdecorModBlocks.TUXIAN);
	public static final DeferredItem<Item> TUXIAN_METAL = block(CosmicdecorModBlocks.TUXIAN_METAL);
	public static final DeferredItem<Item> TUXIAN_POLISHED_METAL = block(CosmicdecorModBlocks.TUXIAN_POLISHED_METAL);
	public static final DeferredItem<Item> SMOOTH_TUXIAN = block(CosmicdecorModBlocks.SMOOTH_TUXIAN);
	public static final DeferredItem<Item> TUXIAN_CUT = block(CosmicdecorModBlocks.TUXIAN_CUT);
	public static final DeferredItem<Item> CHISELED_TUXIAN = block(CosmicdecorModBlocks.CHISELED_TUXIAN);
	public static final DeferredItem<Item> TUXITE_METEORITE = block(CosmicdecorModBlocks.TUXITE_METEORITE);
	public static final DeferredItem<Item> TUXIAN_METEORITE = block(CosmicdecorModBlocks.TUXIAN_METEORITE);
	public static final DeferredItem<Item> BUBBLE = block(CosmicdecorModBlocks.BUBBLE);
	public static final DeferredItem<Item> TUXITE_RIVER_ROCK = block(CosmicdecorModBlocks.TUXITE_RIVER_ROCK);
	public static final DeferredItem<Item> TUXIAN_RIVER_ROCK = block(CosmicdecorModBlocks.TUXIAN_RIVER_ROCK);
	public static final DeferredItem<Item> MONSTER_POWER = block(CosmicdecorModBlocks.MONSTER_POWER);
	public static final DeferredItem<Item> SKY_BLOSSOM_SAPLING = block(CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_FLOWER = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FLOWER);
	public static final DeferredItem<Item> OBSIDIAN_LIGHT = block(CosmicdecorModBlocks.OBSIDIAN_LIGHT);
	public static final DeferredItem<Item> AUGMENTED_LAMP = block(CosmicdecorModBlocks.AUGMENTED_LAMP);
	public static final DeferredItem<Item> DROP_LAMP_BLACK = block(CosmicdecorModBlocks.DROP_LAMP_BLACK);
	public static final DeferredItem<Item> DROP_LAMP_BLUE = block(CosmicdecorModBlocks.DROP_LAMP_BLUE);
	public static final DeferredItem<Item> DROP_LAMP_BROWN = block(CosmicdecorModBlocks.DROP_LAMP_BROWN);
	public static final DeferredItem<Item> DROP_LAMP_CYAN = block(CosmicdecorModBlocks.DROP_LAMP_CYAN);
	public static final DeferredItem<Item> DROP_LAMP_GRAY = block(CosmicdecorModBlocks.DROP_LAMP_GRAY);
	public static final DeferredItem<Item> DROP_LAMP_GREEN = block(CosmicdecorModBlocks.DROP_LAMP_GREEN);
	public static final DeferredItem<Item> DROP_LAMP_LIGHT_BLUE = block(CosmicdecorModBlocks.DROP_LAMP_LIGHT_BLUE);
	public static final DeferredItem<Item> DROP_LAMP_LIGHT_GRAY = block(CosmicdecorModBlocks.DROP_LAMP_LIGHT_GRAY);
	public static final DeferredItem<Item> DROP_LAMP_LIME = block(CosmicdecorModBlocks.DROP_LAMP_LIME);
	public static final DeferredItem<Item> DROP_LAMP_MAGENTA = block(CosmicdecorModBlocks.DROP_LAMP_MAGENTA);
	public static final DeferredItem<Item> DROP_LAMP_ORANGE = block(CosmicdecorModBlocks.DROP_LAMP_ORANGE);
	public static final DeferredItem<Item> DROP_LAMP_PINK = block(CosmicdecorModBlocks.DROP_LAMP_PINK);
	public static final DeferredItem<Item> DROP_LAMP_PURPLE = block(CosmicdecorModBlocks.DROP_LAMP_PURPLE);
	public static final DeferredItem<Item> DROP_LAMP_RED = block(CosmicdecorModBlocks.DROP_LAMP_RED);
	public static final DeferredItem<Item> DROP_LAMP_WHITE = block(CosmicdecorModBlocks.DROP_LAMP_WHITE);
	public static final DeferredItem<Item> DROP_LAMP_YELLOW = block(CosmicdecorModBlocks.DROP_LAMP_YELLOW);
	public static final DeferredItem<Item> SILVERSPLITBLADES = block(CosmicdecorModBlocks.SILVERSPLITBLADES);
	public static final DeferredItem<Item> ABLAZE_SHIFTED = block(CosmicdecorModBlocks.ABLAZE_SHIFTED);
	public static final DeferredItem<Item> BRAUNBA_BROOL = block(CosmicdecorModBlocks.BRAUNBA_BROOL);
	public static final DeferredItem<Item> CYANICAL_DREAMS = block(CosmicdecorModBlocks.CYANICAL_DREAMS);
	public static final DeferredItem<Item> GRAYLA_ASHVEIL = block(CosmicdecorModBlocks.GRAYLA_ASHVEIL);
	public static final DeferredItem<Item> SUNPETAL_LULIPS = block(CosmicdecorModBlocks.SUNPETAL_LULIPS);
	public static final DeferredItem<Item> WARPED_AZIELLA = block(CosmicdecorModBlocks.WARPED_AZIELLA);
	public static final DeferredItem<Item> FROSTSPLIT_FLORETS = block(CosmicdecorModBlocks.FROSTSPLIT_FLORETS);
	public static final DeferredItem<Item> LIMALLY_BRAMBLE = block(CosmicdecorModBlocks.LIMALLY_BRAMBLE);
	public static final DeferredItem<Item> CRIMSON_MAGENTELLA = block(CosmicdecorModBlocks.CRIMSON_MAGENTELLA);
	public static final DeferredItem<Item> ORANGATANG_BREEZE = block(CosmicdecorModBlocks.ORANGATANG_BREEZE);
	public static final DeferredItem<Item> PINKINLILLY_COTTON = block(CosmicdecorModBlocks.PINKINLILLY_COTTON);
	public static final DeferredItem<Item> PURPOT_POPPIES = block(CosmicdecorModBlocks.PURPOT_POPPIES);
	public static final DeferredItem<Item> MYLABY_MAGMA = block(CosmicdecorModBlocks.MYLABY_MAGMA);
	public static final DeferredItem<Item> WILLOETTE_BLOSSOMS = block(CosmicdecorModBlocks.WILLOETTE_BLOSSOMS);
	public static final DeferredItem<Item> YELLANCHOLY_ASPRITH = block(CosmicdecorModBlocks.YELLANCHOLY_ASPRITH);
	public static final DeferredItem<Item> SLIP_STONE = block(CosmicdecorModBlocks.SLIP_STONE);
	public static final DeferredItem<Item> SPARK_SAND = block(CosmicdecorModBlocks.SPARK_SAND);
	public static final DeferredItem<Item> PETRIFIED_GLISTEN_ORE = block(CosmicdecorModBlocks.PETRIFIED_GLISTEN_ORE);
	public static final DeferredItem<Item> TUXITE_STONE_STAIRS = block(CosmicdecorModBlocks.TUXITE_STONE_STAIRS);
	public static final DeferredItem<Item> SMOOTH_TUXITE_STAIRS = block(CosmicdecorModBlocks.SMOOTH_TUXITE_STAIRS);
	public static final DeferredItem<Item> TUXITE_CUT_STAIRS = block(CosmicdecorModBlocks.TUXITE_CUT_STAIRS);
	public static final DeferredItem<Item> TUXITE_STONE_SLAB = block(CosmicdecorModBlocks.TUXITE_STONE_SLAB);
	public static final DeferredItem<Item> SMOOTH_TUXITE_SLAB = block(CosmicdecorModBlocks.SMOOTH_TUXITE_SLAB);
	public static final DeferredItem<Item> TUXITE_CUT_SLAB = block(CosmicdecorModBlocks.TUXITE_CUT_SLAB);
	public static final DeferredItem<Item> TUXIAN_STONE_STAIRS = block(CosmicdecorModBlocks.TUXIAN_STONE_STAIRS);
	public static final DeferredItem<Item> SMOOTH_TUXIAN_STAIRS = block(CosmicdecorModBlocks.SMOOTH_TUXIAN_STAIRS);
	public static final DeferredItem<Item> TUXIAN_CUT_STAIRS = block(CosmicdecorModBlocks.TUXIAN_CUT_STAIRS);
	public static final DeferredItem<Item> TUXIAN_STONE_SLAB = block(CosmicdecorModBlocks.TUXIAN_STONE_SLAB);
	public static final DeferredItem<Item> SMOOTH_TUXIAN_SLAB = block(CosmicdecorModBlocks.SMOOTH_TUXIAN_SLAB);
	public static final DeferredItem<Item> TUXIAN_CUT_SLAB = block(CosmicdecorModBlocks.TUXIAN_CUT_SLAB);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_FENCE = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FENCE);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_FENCE_GATE = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FENCE_GATE);
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_BUTTON = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_BUTTON);
	/**
	 * Same sign pattern as the other two wood signs, stacking to 16.
	 */
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_SIGN = register("sky_blossom_scale_sign", properties -> new SignItem(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SIGN.get(), CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_WALL_SIGN.get(), properties.stacksTo(16).useBlockDescriptionPrefix()));
	public static final DeferredItem<Item> SKY_BLOSSOM_SCALE_PRESSURE_PLATE = block(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_PRESSURE_PLATE);
	public static final DeferredItem<Item> ENDLESS_SKY = block(CosmicdecorModBlocks.ENDLESS_SKY);
	/**
	 * Items with their own classes get fresh default properties from register; any further
	 * settings are up to those classes' constructors.
	 */
	public static final DeferredItem<Item> NODARDEERORB = register("nodardeerorb", NodardeerorbItem::new);
	public static final DeferredItem<Item> STEEL_INGOT = register("steel_ingot", SteelIngotItem::new);
	public static final DeferredItem<Item> STEEL_NUGGET = register("steel_nugget", SteelNuggetItem::new);
	public static final DeferredItem<Item> RAWSTEEL = register("rawsteel", RawsteelItem::new);
	public static final DeferredItem<Item> AUGMENTED_TORCH = register("augmented_torch", AugmentedTorchItem::new);
	public static final DeferredItem<Item> AUGMENTED_TORCH_OFF = register("augmented_torch_off", AugmentedTorchOffItem::new);
	public static final DeferredItem<Item> BOTTLE_OF_NAPELLA_SAP = register("bottle_of_napella_sap", BottleOfNapellaSapItem::new);
	/**
	 * Item::new gives a plain item with default properties, which stack to 64.
	 */
	public static final DeferredItem<Item> EMPTY_BIG_BOTTLE = register("empty_big_bottle", Item::new);
	/**
	 * The same plain item as EMPTY_BIG_BOTTLE but limited to stacks of 16.
	 */
	public static final DeferredItem<Item> BIG_BOTTE_OF_WATER = register("big_botte_of_water", properties -> new Item(properties.stacksTo(16)));
	/**
	 * The boost runs before the eaten stack shrinks, while the strawberry is still in the hand
	 * that the procedure checks.
	 */
	public static final DeferredItem<Item> JUICY_STRAWBERRY = register("juicy_strawberry", properties -> new Item(properties.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.6f).alwaysEdible().build())) {
		// The food above restores 4 hunger and 4 × 0.6 × 2 = 4.8 saturation, and alwaysEdible
		// allows eating even when the hunger bar is full. This override runs once the eating
		// animation finishes.
		@Override
		public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
			StrawberryboostProcedure.execute(entity);
			// The base call applies the food and returns the stack left in hand, which is passed
			// back unchanged.
			return super.finishUsingItem(itemstack, world, entity);
		}
	});
	public static final DeferredItem<Item> STRAWBERRY_FLESH = register("strawberry_flesh", StrawberryFleshItem::new);
	public static final DeferredItem<Item> DEAGLESPIT = register("deaglespit", Item::new);
	public static final DeferredItem<Item> LIGHTNING = register("lightning", LightningItem::new);
	/**
	 * humanoidArmor fills in the chest slot, defense 3 and 15 × 16 = 240 durability from the
	 * material before the properties reach the Chestplate constructor.
	 */
	public static final DeferredItem<Item> ENIGMATICA_PACK_ARMOR_CHESTPLATE = register("enigmatica_pack_armor_chestplate",
			properties -> new EnigmaticaPackArmorItem.Chestplate(properties.humanoidArmor(ENIGMATICA_PACK_ARMOR_MATERIAL, ArmorType.CHESTPLATE)));
	/**
	 * The four star void pieces differ only in armor type, which selects both defense and
	 * durability base: helmet 3 and 440, chestplate 8 and 640, leggings 6 and 40 × 15 = 600, boots
	 * 3 and 40 × 13 = 520.
	 */
	public static final DeferredItem<Item> STAR_VOID_ARMOR_HELMET = register("star_void_armor_helmet", properties -> new Item(properties.humanoidArmor(STAR_VOID_ARMOR_MATERIAL, ArmorType.HELMET)));
	public static final DeferredItem<Item> STAR_VOID_ARMOR_CHESTPLATE = register("star_void_armor_chestplate", properties -> new Item(properties.humanoidArmor(STAR_VOID_ARMOR_MATERIAL, ArmorType.CHESTPLATE)));
	public static final DeferredItem<Item> STAR_VOID_ARMOR_LEGGINGS = register("star_void_armor_leggings", properties -> new Item(properties.humanoidArmor(STAR_VOID_ARMOR_MATERIAL, ArmorType.LEGGINGS)));
	public static final DeferredItem<Item> STAR_VOID_ARMOR_BOOTS = register("star_void_armor_boots", properties -> new Item(properties.humanoidArmor(STAR_VOID_ARMOR_MATERIAL, ArmorType.BOOTS)));
	/**
	 * Every hit on a living target runs the knockout procedure after the usual sword handling.
	 */
	public static final DeferredItem<Item> ZOLT_SINGED_BLADE = register("zolt_singed_blade", properties -> new Item(properties.sword(ToolMaterial.NETHERITE, 3f, -2.4f)) {
		// The sword adds 3 to the netherite material's damage bonus of 4, so with the player's
		// base of 1 a hit deals 8. A speed of -2.4 from the base of 4 leaves 1.6 attacks per
		// second.
		@Override
		public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
			// The base handling runs first, so the procedure sees the target after the standard
			// hit effects.
			super.hurtEnemy(itemstack, entity, sourceentity);
			// The procedure receives only the target and the target's level, not the attacker or
			// the blade's stack.
			ZoltSingedBladeLivingEntityIsHitWithToolProcedure.execute(entity.level(), entity);
		}
	});
	/**
	 * The bucket classes registered here are the items the fluids reach through their bucket
	 * suppliers, for example SkyBlossomPlasmaFluid.PROPERTIES for SKY_BLOSSOM_PLASMA_BUCKET.
	 */
	public static final DeferredItem<Item> NAPELLAFLUID_BUCKET = register("napellafluid_bucket", NapellafluidItem::new);
	public static final DeferredItem<Item> SKY_BLOSSOM_PLASMA_BUCKET = register("sky_blossom_plasma_bucket", SkyBlossomPlasmaItem::new);
	public static final DeferredItem<Item> SKY_BLOSSOM_COLD_PLASMA_BUCKET = register("sky_blossom_cold_plasma_bucket", SkyBlossomColdPlasmaItem::new);
	/**
	 * The item reads the napella_boat entity type inside its factory, while that type builds its
	 * boats with a supplier of this item, so neither needs the other resolved at declaration.
	 * Boats stack to 1.
	 */
	public static final DeferredItem<Item> NAPELLA_BOAT = register("napella_boat", properties -> new BoatItem(CosmicdecorModEntities.NAPELLA_BOAT.get(), properties.stacksTo(1)));
	/**
	 * Each spawn egg reads its entity type inside the factory, so the entity types must already be
	 * registered when items are built. DASH_DUMMY and SHADOW_SKINNER get no egg here.
	 */
	public static final DeferredItem<Item> POPLIT_CREEPER_SPAWN_EGG = register("poplit_creeper_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.POPLIT_CREEPER.get(), properties));
	public static final DeferredItem<Item> STRAWBERRY_SWORD_FISH_SPAWN_EGG = register("strawberry_sword_fish_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.STRAWBERRY_SWORD_FISH.get(), properties));
	public static final DeferredItem<Item> NYKARI_SPAWN_EGG = register("nykari_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.NYKARI.get(), properties));
	public static final DeferredItem<Item> FRILLED_LEO_LIZARD_SPAWN_EGG = register("frilled_leo_lizard_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.FRILLED_LEO_LIZARD.get(), properties));
	public static final DeferredItem<Item> DEAGLE_SPAWN_EGG = register("deagle_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.DEAGLE.get(), properties));
	public static final DeferredItem<Item> HERODEER_SPAWN_EGG = register("herodeer_spawn_egg", properties -> new SpawnEggItem(CosmicdecorModEntities.HERODEER.get(), properties));

	/**
	 * Creates one fresh Item.Properties for each call. registerItem sets the item's id on those
	 * properties before passing them to the factory, so factories only add their own settings.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}

	/**
	 * The item's name is the block's registry path. useBlockDescriptionPrefix makes the item's
	 * translation key come from the block, so one translation covers both the block and its item.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.registerItem(block.getId().getPath(), properties -> new BlockItem(block.get(), properties), new Item.Properties().useBlockDescriptionPrefix());
	}

	/**
	 * Same as block, except that DoubleHighBlockItem also writes the block's upper half into the
	 * space above the placed position.
	 */
	private static DeferredItem<Item> doubleBlock(DeferredHolder<Block, Block> block) {
		return REGISTRY.registerItem(block.getId().getPath(), properties -> new DoubleHighBlockItem(block.get(), properties), new Item.Properties().useBlockDescriptionPrefix());
	}
}
