// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model.geom.builders;

/** How much a box grows on each side. */
public record CubeDeformation(float growX, float growY, float growZ) {
	public static final CubeDeformation NONE = new CubeDeformation(0.0F);

	public CubeDeformation(float grow) {
		this(grow, grow, grow);
	}

	public CubeDeformation extend(float grow) {
		return new CubeDeformation(growX + grow, growY + grow, growZ + grow);
	}
}
