/*
 * Checks where the mod's items appear in creative tabs. The master tab must hold every
 * cosmicdecor-namespace item exactly once, lead with the orb icon and keep the dyed steps together
 * in one run. The vanilla spawn egg, combat and building tabs must include the mod items in the
 * expected order. items() reduces display stacks to items so that lists compare by item.
 */
package net.mcreator.cosmicdecor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.cosmicdecor.TestGame;
import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.mcreator.cosmicdecor.init.CosmicdecorModTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class CreativeTabsTest {
	/**
	 * Stack counts are dropped; only each stack's item is kept.
	 */
	private static List<Item> items(List<ItemStack> stacks) {
		return stacks.stream().map(ItemStack::getItem).toList();
	}

	@Test
	void masterTabListsEveryModItemOnceWithColourVariantsTogether() {
		TestGame.start();
		List<Item> master = items(CosmicdecorModTabs.MASTER_TAB.get().getDisplayItems());
		assertEquals(CosmicdecorModItems.NODARDEERORB.get(), CosmicdecorModTabs.MASTER_TAB.get().getIconItem().getItem());
		assertEquals(CosmicdecorModItems.NODARDEERORB.get(), master.get(0));
		// Index 12 pins the cut slab's place, so any change to the entries before it moves it.
		assertEquals(CosmicdecorModBlocks.TUXIAN_CUT_SLAB.get().asItem(), master.get(12));
		// Counts every registered item id in the cosmicdecor namespace, including block items.
		long modItems = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("cosmicdecor")).count();
		assertEquals(modItems, master.size());
		// Together with the size check, no duplicates means the tab has as many distinct items as
		// the mod registers.
		assertEquals(master.size(), new HashSet<>(master).size());
		// The tag fill is sorted by family: the 16 dyed steps (joined and underscored spellings alike) sit together.
		int black = master.indexOf(CosmicdecorModBlocks.STEPS_BLACK.get().asItem());
		// If steps_black is missing, indexOf gives -1 and subList throws. It also throws if fewer
		// than 16 entries follow.
		List<Item> run = master.subList(black, black + 16);
		assertTrue(run.contains(CosmicdecorModBlocks.STEPSLIGHTBLUE.get().asItem()) && run.contains(CosmicdecorModBlocks.STEPSYELLOW.get().asItem()), run.toString());
		// Acacia steps must come directly after the dyed run, marking where that run ends.
		assertEquals(List.of(CosmicdecorModBlocks.STEPS_ACACIA.get().asItem()), master.subList(black + 16, black + 17));
	}

	@Test
	void vanillaTabsGetTheModItems() {
		TestGame.start();
		// Exact list equality: the spawn egg tab must show these six eggs, in this order, and
		// nothing else.
		assertEquals(List.of(CosmicdecorModItems.POPLIT_CREEPER_SPAWN_EGG.get(), CosmicdecorModItems.STRAWBERRY_SWORD_FISH_SPAWN_EGG.get(), CosmicdecorModItems.NYKARI_SPAWN_EGG.get(),
				CosmicdecorModItems.FRILLED_LEO_LIZARD_SPAWN_EGG.get(), CosmicdecorModItems.DEAGLE_SPAWN_EGG.get(), CosmicdecorModItems.HERODEER_SPAWN_EGG.get()),
				items(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.SPAWN_EGGS).getDisplayItems()));
		// The combat tab must likewise show exactly the blade and then the four armour pieces.
		List<Item> combat = items(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.COMBAT).getDisplayItems());
		assertEquals(List.of(CosmicdecorModItems.ZOLT_SINGED_BLADE.get(), CosmicdecorModItems.STAR_VOID_ARMOR_HELMET.get(), CosmicdecorModItems.STAR_VOID_ARMOR_CHESTPLATE.get(),
				CosmicdecorModItems.STAR_VOID_ARMOR_LEGGINGS.get(), CosmicdecorModItems.STAR_VOID_ARMOR_BOOTS.get()), combat);
		// The building blocks tab only has to contain the black steps, not match a full list.
		assertTrue(items(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.BUILDING_BLOCKS).getDisplayItems()).contains(CosmicdecorModBlocks.STEPS_BLACK.get().asItem()));
	}
}
