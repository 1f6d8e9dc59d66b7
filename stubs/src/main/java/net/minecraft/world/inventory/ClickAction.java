// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.inventory;

public enum ClickAction {
	PRIMARY, SECONDARY
}
