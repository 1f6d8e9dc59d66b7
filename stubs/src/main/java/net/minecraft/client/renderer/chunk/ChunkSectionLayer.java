// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.chunk;

/** The pass a block or fluid is drawn in. */
public enum ChunkSectionLayer {
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE
}
