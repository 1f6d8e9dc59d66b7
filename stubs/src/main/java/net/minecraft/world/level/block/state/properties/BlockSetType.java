// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block.state.properties;

/** A set of doors, trapdoors, buttons and plates that share sounds and who may open them. */
public record BlockSetType(String name, boolean canOpenByHand) {
	/**
	 * The sounds and other fields of the game's record are absent here.
	 */
	public static final BlockSetType OAK = new BlockSetType("oak", true);
}
