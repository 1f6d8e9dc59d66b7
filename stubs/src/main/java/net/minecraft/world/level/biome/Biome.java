// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.biome;

/** A biome as its data file defines it; the stand-in keeps no climate or colours. */
public class Biome {
}
