// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
	public static final Holder<MobEffect> SPEED = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF));
	/**
	 * Here every entity is healed; in the game, undead mobs take magic damage from it instead.
	 */
	public static final Holder<MobEffect> INSTANT_HEALTH = register("instant_health", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF82423, (entity, amplifier) -> entity.heal(Math.max(4 << amplifier, 0))));
	public static final Holder<MobEffect> INVISIBILITY = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF6F6F6));
	public static final Holder<MobEffect> LEVITATION = register("levitation", new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF));
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF3CFB9));

	private MobEffects() {
	}

	private static Holder<MobEffect> register(String id, MobEffect effect) {
		return BuiltInRegistries.MOB_EFFECT.register(ResourceKey.create(BuiltInRegistries.MOB_EFFECT.key(), ResourceLocation.withDefaultNamespace(id)), effect);
	}
}
