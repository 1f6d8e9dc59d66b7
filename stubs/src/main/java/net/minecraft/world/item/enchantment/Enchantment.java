// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.enchantment;

/** An enchantment as its data file defines it; the stand-in keeps only its level cap. */
public record Enchantment(int maxLevel) {
}
