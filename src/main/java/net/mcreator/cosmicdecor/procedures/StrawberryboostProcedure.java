/*
 * Rewards a player holding a juicy strawberry in the main hand with Speed II and Instant Health II
 * for 60 ticks; both effects are added only off the client side. Then it randomly shifts the base
 * maximum health, with no side check. There is a 70% chance of +1. The else branch rolls again
 * with 20%, so -1 happens with probability 0.3 × 0.2 = 0.06, and 0.24 leaves health unchanged.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class StrawberryboostProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A Player is always a LivingEntity, so this reads the main-hand item.
		if (entity instanceof Player && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == CosmicdecorModItems.JUICY_STRAWBERRY.get()) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SPEED, 60, 1));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.INSTANT_HEALTH, 60, 1));
			if (Math.random() < 0.7) {
				// The new base value is derived from the current base maximum health plus or minus 1.
				if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() + 1);
			} else if (Math.random() < 0.2) {
				// This is a fresh random roll, not a continuation of the first one.
				if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() - 1);
			}
		}
	}
}
