// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Hunger and saturation an item restores when eaten. */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
	/** Feeds a player who ate the item. */
	public void onConsume(LivingEntity entity) {
		if (entity instanceof Player player)
			player.getFoodData().eat(nutrition, saturation);
	}

	public static class Builder {
		private int nutrition;
		private float saturationModifier;
		private boolean canAlwaysEat;

		public Builder nutrition(int nutrition) {
			this.nutrition = nutrition;
			return this;
		}

		public Builder saturationModifier(float modifier) {
			this.saturationModifier = modifier;
			return this;
		}

		public Builder alwaysEdible() {
			this.canAlwaysEat = true;
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, canAlwaysEat);
		}
	}
}
