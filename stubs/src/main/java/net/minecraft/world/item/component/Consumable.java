// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** How long an item takes to eat or drink; eating applies its food and uses one up. */
public record Consumable(float consumeSeconds) {
	public int consumeTicks() {
		return (int) (consumeSeconds * 20.0F);
	}

	public boolean canConsume(LivingEntity entity, ItemStack stack) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		return food == null || !(entity instanceof Player player) || player.canEat(food.canAlwaysEat());
	}

	public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
		if (!canConsume(entity, stack))
			return InteractionResult.FAIL;
		if (consumeTicks() > 0) {
			entity.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}
		entity.setItemInHand(hand, stack.finishUsingItem(entity.level(), entity));
		return InteractionResult.CONSUME;
	}

	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		// The game also applies potion contents and on-consume effects, plays the eating sound and
		// awards the use stat; this stub applies only food.
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food != null && !level.isClientSide())
			food.onConsume(entity);
		stack.consume(1, entity);
		return stack;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private float consumeSeconds = 1.6F;

		public Builder consumeSeconds(float seconds) {
			this.consumeSeconds = seconds;
			return this;
		}

		public Consumable build() {
			return new Consumable(consumeSeconds);
		}
	}
}
