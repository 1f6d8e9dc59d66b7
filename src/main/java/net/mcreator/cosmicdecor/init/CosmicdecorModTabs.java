/*
 * Adds this mod's items and blocks to the creative inventory in two ways. The static initializers
 * register one custom tab, and a displayItems callback fills it. An event handler adds entries to
 * the built-in vanilla tabs each time the game rebuilds a tab's contents. Both paths only read
 * item and block holders from the mod's other init classes, so those holders must be bound before
 * any tab is built. Within each list, the order of accept calls is the order items appear in the
 * tab, and one item may be listed in several tabs.
 */
package net.mcreator.cosmicdecor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class CosmicdecorModTabs {
	/**
	 * Deferred register for creative tabs under the cosmicdecor namespace. Its entries are created
	 * only after the register has been attached to the mod event bus, so MASTER_TAB stays unbound
	 * until then.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cosmicdecor");
	/**
	 * Registers the tab as cosmicdecor:master_tab. The builder lambda runs at registration, but
	 * the icon and display lambdas are stored and run later, so they can call get() on holders
	 * that are not yet bound when this field is initialized. The title is a translation key, so
	 * the visible name comes from the language files.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MASTER_TAB = REGISTRY.register("master_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.cosmicdecor.master_tab")).icon(() -> new ItemStack(CosmicdecorModItems.NODARDEERORB.get())).displayItems((parameters, tabData) -> {
				// This callback fills the tab each time its contents are rebuilt, in call order:
				// the orb first, then 12 stair and slab blocks, 13 entries in all. Blocks go
				// through asItem() because a tab holds item stacks, which relies on each block
				// having a registered block item.
				tabData.accept(CosmicdecorModItems.NODARDEERORB.get());
				// These twelve stairs and slabs, six Tuxite and then six Tuxian, are also added to
				// the vanilla building blocks tab below. The two lists are separate code, so
				// adding or removing an entry here leaves the other list unchanged.
				tabData.accept(CosmicdecorModBlocks.TUXITE_STONE_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXITE_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXITE_CUT_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXITE_STONE_SLAB.get().asItem());
				tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXITE_SLAB.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXITE_CUT_SLAB.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXIAN_STONE_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXIAN_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXIAN_CUT_STAIRS.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXIAN_STONE_SLAB.get().asItem());
				tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXIAN_SLAB.get().asItem());
				tabData.accept(CosmicdecorModBlocks.TUXIAN_CUT_SLAB.get().asItem());
			}).build());

	/**
	 * Called once per tab being built and picks a branch by the tab's key. The else-if chain means
	 * a tab matches at most one branch. A tab not named here, including this mod's own master tab,
	 * gets nothing from this method. Items accepted here are added to the tab's existing entries
	 * rather than replacing them.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKey instances are interned, so == matches the same key object that the vanilla
		// tab constants hold.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// Six spawn eggs for the vanilla spawn eggs tab, in this order. Each get() resolves
			// its holder, which works because tab contents are built after item registration has
			// finished.
			tabData.accept(CosmicdecorModItems.POPLIT_CREEPER_SPAWN_EGG.get());
			tabData.accept(CosmicdecorModItems.STRAWBERRY_SWORD_FISH_SPAWN_EGG.get());
			tabData.accept(CosmicdecorModItems.NYKARI_SPAWN_EGG.get());
			tabData.accept(CosmicdecorModItems.FRILLED_LEO_LIZARD_SPAWN_EGG.get());
			tabData.accept(CosmicdecorModItems.DEAGLE_SPAWN_EGG.get());
			tabData.accept(CosmicdecorModItems.HERODEER_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// The building blocks tab starts with the 16 dyed steps variants, black through
			// yellow. The drop lamps and infinity stars further down use the same colour order.
			tabData.accept(CosmicdecorModBlocks.STEPS_BLACK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_BROWN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_CYAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_GREEN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSLIGHTBLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSLIGHTGRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSLIME.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSMAGENTA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSORANGE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSPINK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSPURPLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSRED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSWHITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPSYELLOW.get().asItem());
			// The aged elder wood set starts here with log, planks, slab and stairs. Its button,
			// fence, gate, sign and pressure plate come later, after the oak to jungle steps, so
			// these related blocks are not adjacent in the tab.
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_LOG.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_PLANKS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONEPOLISHED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_PEARLYSANDSTONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONECUT.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONECHISELED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.POLISHED_SANDSTONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.POLISHED_RED_SANDSTONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSANDSTONE_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_PEARLY_SANDSTONE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_PEARLY_SANDSTONE_SLAB.get().asItem());
			// The Napella planks, stairs, slab, gate, fence, pressure plate and button stay
			// together. The Napella door goes to the redstone tab, and the sign and crafting table
			// go to the functional tab.
			tabData.accept(CosmicdecorModBlocks.NAPELLA_PLANKS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_GATE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_FENCE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_PRESSURE_PLATE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_WOOD_BUTTON.get().asItem());
			// The ashen steel blocks, including the ore and vent, share this tab. The raw steel,
			// ingot and nugget items go to ingredients.
			tabData.accept(CosmicdecorModBlocks.ASHEN_STEEL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ROUGH_ASHEN_STEEL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.POLISHED_ASHEN_STEEL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.RAW_ASHEN_STEEL_BLOCK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ASHEN_STEEL_ORE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ASHEN_STEEL_VENT.get().asItem());
			// The wooden steps are split into two runs: oak to jungle here, and acacia to crimson
			// after the aged elder extras. The tab shows them in that split order.
			tabData.accept(CosmicdecorModBlocks.STEPS_OAK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_SPRUCE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_BIRCH.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_JUNGLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_BUTTON.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_FENCE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_FENCE_GATE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_SIGN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_PRESSURE_PLATE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_ACACIA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_DARK_OAK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_CHERRY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_MANGROVE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_BAMBOO.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_WARPED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.STEPS_CRIMSON.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_PLANKS.get().asItem());
			// The Tuxite group and then the matching Tuxian group, each as base, metal, polished
			// metal, smooth, cut and chiseled, so the two materials line up entry for entry.
			tabData.accept(CosmicdecorModBlocks.TUXITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_METAL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_POLISHED_METAL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_CUT.get().asItem());
			tabData.accept(CosmicdecorModBlocks.CHISELED_TUXITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_METAL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_POLISHED_METAL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXIAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_CUT.get().asItem());
			tabData.accept(CosmicdecorModBlocks.CHISELED_TUXIAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_METEORITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_METEORITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_RIVER_ROCK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_RIVER_ROCK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PETRIFIED_GLISTEN_ORE.get().asItem());
			// The same twelve stairs and slabs as in the master tab, so these blocks can be
			// reached from both tabs.
			tabData.accept(CosmicdecorModBlocks.TUXITE_STONE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXITE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_CUT_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_STONE_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXITE_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXITE_CUT_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_STONE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXIAN_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_CUT_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_STONE_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SMOOTH_TUXIAN_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.TUXIAN_CUT_SLAB.get().asItem());
			// The sky blossom scale fence, gate, button, sign and pressure plate go here. The
			// scale planks are listed earlier in this branch, while the scale log, stairs and slab
			// go into natural blocks.
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FENCE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FENCE_GATE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_BUTTON.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SIGN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_PRESSURE_PLATE.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			// Five food and drink items. A tab key matched by an earlier branch never reaches this
			// comparison, because the chain stops at the first match.
			tabData.accept(CosmicdecorModItems.JUICY_STRAWBERRY.get());
			tabData.accept(CosmicdecorModItems.STRAWBERRY_FLESH.get());
			tabData.accept(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get());
			tabData.accept(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get());
			tabData.accept(CosmicdecorModItems.BIG_BOTTE_OF_WATER.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// The blade and the four Star Void armor pieces, helmet to boots, for the combat tab.
			tabData.accept(CosmicdecorModItems.ZOLT_SINGED_BLADE.get());
			tabData.accept(CosmicdecorModItems.STAR_VOID_ARMOR_HELMET.get());
			tabData.accept(CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get());
			tabData.accept(CosmicdecorModItems.STAR_VOID_ARMOR_LEGGINGS.get());
			tabData.accept(CosmicdecorModItems.STAR_VOID_ARMOR_BOOTS.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
			// Redstone tab. PYLON is accepted between the brown and black door variants, so it
			// appears in the middle of the door run; moving its accept call moves its slot.
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOORBLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_BROWN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PYLON.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_BLACK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_CYAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_GREEN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIGHT_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIGHT_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_LIME.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_MAGENTA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_PINK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_PURPLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_RED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_WHITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_CHISELED_DOOR_YELLOW.get().asItem());
			// The Napella door and the aged elder pressure door follow the coloured door run, so
			// every door entry in this tab sits before the bubble, power and lamp blocks.
			tabData.accept(CosmicdecorModBlocks.NAPELLA_DOOR.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_PRESSURE_DOOR.get().asItem());
			tabData.accept(CosmicdecorModBlocks.BUBBLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.MONSTER_POWER.get().asItem());
			tabData.accept(CosmicdecorModBlocks.AUGMENTED_LAMP.get().asItem());
			// Sixteen drop lamp colours, in the same order as the steps and infinity stars.
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_BLACK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_BROWN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_CYAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_GREEN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_LIGHT_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_LIGHT_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_LIME.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_MAGENTA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_ORANGE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_PINK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_PURPLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_RED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_WHITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.DROP_LAMP_YELLOW.get().asItem());
			// SLIP_STONE and SPARK_SAND are also added to natural blocks below. Each tab gets its
			// own event, so listing an item in two branches creates two independent entries.
			tabData.accept(CosmicdecorModBlocks.SLIP_STONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SPARK_SAND.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			// The natural blocks tab holds the Napella, sky blossom and flower blocks. The flower
			// run starting at SILVERSPLITBLADES gets one entry per name, with no colour grouping.
			tabData.accept(CosmicdecorModBlocks.AGED_ELDER_COCOA_LEAVES.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLALOG.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_LEAVES.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLALOG_ZEST.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PEARLYSAND.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_STONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_ROOTS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLALOG_STRAIGHT.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLALOG_STRAIGHT_STRIPPED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_DIRT.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_GRASS_BLOCK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_BUSH.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_VINE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_STRIPPED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_LOG_LEAVES.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_STAIRS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SLAB.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SAPLING.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_FLOWER.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SILVERSPLITBLADES.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ABLAZE_SHIFTED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.BRAUNBA_BROOL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.CYANICAL_DREAMS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.GRAYLA_ASHVEIL.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SUNPETAL_LULIPS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.WARPED_AZIELLA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.FROSTSPLIT_FLORETS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.LIMALLY_BRAMBLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.CRIMSON_MAGENTELLA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ORANGATANG_BREEZE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PINKINLILLY_COTTON.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PURPOT_POPPIES.get().asItem());
			tabData.accept(CosmicdecorModBlocks.MYLABY_MAGMA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.WILLOETTE_BLOSSOMS.get().asItem());
			tabData.accept(CosmicdecorModBlocks.YELLANCHOLY_ASPRITH.get().asItem());
			// These two repeat the redstone branch. PETRIFIED_GLISTEN_ORE, two lines below, also
			// appears in building blocks.
			tabData.accept(CosmicdecorModBlocks.SLIP_STONE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.SPARK_SAND.get().asItem());
			tabData.accept(CosmicdecorModBlocks.PETRIFIED_GLISTEN_ORE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.ENDLESS_SKY.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			// Two buckets and the raw steel, ingot and nugget items for ingredients.
			tabData.accept(CosmicdecorModItems.NAPELLAFLUID_BUCKET.get());
			tabData.accept(CosmicdecorModItems.RAWSTEEL.get());
			tabData.accept(CosmicdecorModItems.STEEL_INGOT.get());
			tabData.accept(CosmicdecorModItems.STEEL_NUGGET.get());
			tabData.accept(CosmicdecorModItems.SKY_BLOSSOM_PLASMA_BUCKET.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			// The Napella sign goes here, while the aged elder and sky blossom signs are listed
			// under building blocks.
			tabData.accept(CosmicdecorModBlocks.NAPELLA_WOOD_SIGN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.NAPELLA_CRAFTING_TABLE.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			// The boat, the torch and the Enigmatica chestplate go to tools and utilities, unlike
			// the Star Void pieces, which go to combat.
			tabData.accept(CosmicdecorModItems.NAPELLA_BOAT.get());
			tabData.accept(CosmicdecorModItems.AUGMENTED_TORCH.get());
			tabData.accept(CosmicdecorModItems.ENIGMATICA_PACK_ARMOR_CHESTPLATE.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COLORED_BLOCKS) {
			// Sixteen infinity star colours for the coloured blocks tab, black to yellow.
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_BLACK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_BROWN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_CYAN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_GREEN.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_LIGHT_BLUE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_LIGHT_GRAY.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_LIME.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_MAGENTA.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_ORANGE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_PINK.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_PURPLE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_RED.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_WHITE.get().asItem());
			tabData.accept(CosmicdecorModBlocks.INFINITY_STAR_YELLOW.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.OP_BLOCKS && tabData.hasPermissions()) {
			// hasPermissions reports whether this build is for a player allowed to see operator
			// items. When it is false, the whole condition fails, no later branch exists, and
			// OBSIDIAN_LIGHT is not added for that player.
			tabData.accept(CosmicdecorModBlocks.OBSIDIAN_LIGHT.get().asItem());
		}
	}
}
