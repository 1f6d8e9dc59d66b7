// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.storage.loot;

/** Named by key only: the stand-in reads no loot tables. */
public class LootTable {
}
