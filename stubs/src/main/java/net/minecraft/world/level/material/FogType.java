// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.material;

/** What the camera is inside, which picks the fog. */
public enum FogType {
	LAVA, WATER, POWDER_SNOW, ATMOSPHERIC, NONE
}
