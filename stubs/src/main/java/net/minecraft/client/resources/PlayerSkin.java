// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.resources;

/** A player's skin; here only its arm model matters. */
public record PlayerSkin(Model model) {
	public enum Model {
		SLIM, WIDE
	}
}
