// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.food;

/** A player's hunger: food level 0..20 and saturation up to the food level. */
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	public void eat(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
		saturationLevel = Math.max(0.0F, Math.min(saturationLevel + saturation, foodLevel));
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}
}
