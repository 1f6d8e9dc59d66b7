// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.component;

public final class Consumables {
	public static final Consumable DEFAULT_FOOD = defaultFood().build();

	private Consumables() {
	}

	public static Consumable.Builder defaultFood() {
		return Consumable.builder().consumeSeconds(1.6F);
	}

	/**
	 * The game's drink also sets the drinking animation and sound.
	 */
	public static Consumable.Builder defaultDrink() {
		return Consumable.builder().consumeSeconds(1.6F);
	}
}
