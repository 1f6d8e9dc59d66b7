/*
 * Fills the cosmicdecor:master_tab creative tab with every registered item tagged for it. An item
 * qualifies directly through the cosmicdecor:master_tab item tag or, for a block item, through the
 * same-named block tag on its block's default state. Each match is collected once and then sorted
 * so that color variants of one item sit together. The sort uses a family key (the registry path
 * with color words removed), then the display name, then the full registry id.
 */
package net.mcreator.cosmicdecor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public class CosmicMasterTabFiller {

    private static final ResourceLocation TARGET_TAB =
            ResourceLocation.fromNamespaceAndPath("cosmicdecor", "master_tab");

    private static final TagKey<Item> MASTER_ITEM_TAG =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("cosmicdecor", "master_tab"));

    private static final TagKey<Block> MASTER_BLOCK_TAG =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("cosmicdecor", "master_tab"));

    /**
     * Two-word colors come first because the entries are stripped in list order: if blue ran
     * before light_blue, light_blue_glass would become light_glass and miss the glass family.
     */
    private static final List<String> COLOR_WORDS = List.of(
            "light_gray", "light_grey", "light_blue",
            "black", "blue", "brown",
            "cyan", "gray", "grey",
            "green", "lime", "magenta",
            "orange", "pink", "purple",
            "red", "white", "yellow"
    );

    @SubscribeEvent
    public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab; any other tab is left alone.
        if (!event.getTabKey().location().equals(TARGET_TAB)) {
            return;
        }

        Set<Item> addedItems = new LinkedHashSet<>();
        List<ItemStack> stacksToShow = new ArrayList<>();

        for (Item item : BuiltInRegistries.ITEM) {
            if (item == Items.AIR) {
                continue;
            }

            ItemStack stack = new ItemStack(item);

            boolean isInItemTag = stack.is(MASTER_ITEM_TAG);

            boolean isBlockItemInBlockTag =
                    item instanceof BlockItem blockItem &&
                    blockItem.getBlock()
                            .defaultBlockState()
                            .is(MASTER_BLOCK_TAG);

            if (!isInItemTag && !isBlockItemInBlockTag) {
                continue;
            }

            // add returns false for an item already taken, so no item is shown twice.
            if (!addedItems.add(item)) {
                continue;
            }

            stacksToShow.add(stack);
        }

        // Group color variants together, then sort by name and id
        stacksToShow.sort(
                Comparator
                        .comparing(
                                CosmicMasterTabFiller::getFamilySortKey,
                                String.CASE_INSENSITIVE_ORDER
                        )
                        .thenComparing(
                                stack -> stack.getHoverName().getString(),
                                String.CASE_INSENSITIVE_ORDER
                        )
                        .thenComparing(
                                stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()
                        )
        );

        // Stacks reach the tab in sorted order. Ties on family key and display name are broken by
        // the full id string, so the order is repeatable.
        for (ItemStack stack : stacksToShow) {
            event.accept(stack);
        }
    }

    // Item path with color words stripped out
    private static String getFamilySortKey(ItemStack stack) {
        // Example: lightblue_glass is first normalized to light_blue_glass and then reduced to
        // glass, while red_glass_pane becomes glass_pane.
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (id == null) {
            return stack.getHoverName().getString().toLowerCase(Locale.ROOT);
        }

        String path = id.getPath().toLowerCase(Locale.ROOT);

        path = path.replace("lightgrey", "light_gray");
        path = path.replace("lightgray", "light_gray");
        path = path.replace("lightblue", "light_blue");

        String family = path;

        for (String color : COLOR_WORDS) {
            family = removeColorToken(family, color);
        }

        // Stripping can leave doubled, leading or trailing underscores, and these passes remove
        // them.
        family = family.replaceAll("_+", "_");
        family = family.replaceAll("^_", "");
        family = family.replaceAll("_$", "");

        // A path made only of a color, such as white_, can strip to nothing; the unstripped path
        // is used in that case.
        if (family.isEmpty()) {
            family = path;
        }

        return family;
    }

    /**
     * Removes the color as a whole underscore-separated word in the middle, at the start or at the
     * end, and then as a bare prefix or suffix.
     */
    private static String removeColorToken(String text, String color) {
        text = text.replace("_" + color + "_", "_");

        if (text.startsWith(color + "_")) {
            text = text.substring(color.length() + 1);
        }

        if (text.endsWith("_" + color)) {
            text = text.substring(0, text.length() - color.length() - 1);
        }

        // The length guard strips a bare prefix or suffix only when at least three characters
        // remain, so whitebrick becomes brick.
        if (text.startsWith(color) && text.length() > color.length() + 2) {
            text = text.substring(color.length());
        }

        if (text.endsWith(color) && text.length() > color.length() + 2) {
            text = text.substring(0, text.length() - color.length());
        }

        return text;
    }
}
