// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client;

/** A named key binding; the game's input handling sets it down and up as the key is pressed and released. */
public class KeyMapping {
	private final String name;
	private final int defaultKey;
	private final String category;
	private boolean isDown;

	public KeyMapping(String name, int defaultKey, String category) {
		this.name = name;
		this.defaultKey = defaultKey;
		this.category = category;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean isDown() {
		return isDown;
	}
}
