// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.effect;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.LivingEntity;

/**
 * An effect counts as instant here only when it is given a callback, whereas the game marks
 * instant effects by subclass.
 */
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final BiConsumer<LivingEntity, Integer> instantEffect;

	protected MobEffect(MobEffectCategory category, int color) {
		this(category, color, null);
	}

	MobEffect(MobEffectCategory category, int color, BiConsumer<LivingEntity, Integer> instantEffect) {
		this.category = category;
		this.color = color;
		this.instantEffect = instantEffect;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public boolean isInstantenous() {
		return instantEffect != null;
	}

	public void applyInstantenousEffect(LivingEntity entity, int amplifier) {
		if (instantEffect != null)
			instantEffect.accept(entity, amplifier);
	}
}
