// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ParticleTypes {
	public static final SimpleParticleType ASH = register("ash");
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke");
	public static final SimpleParticleType CHERRY_LEAVES = register("cherry_leaves");
	public static final SimpleParticleType CLOUD = register("cloud");
	public static final SimpleParticleType CRIT = register("crit");
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark");
	public static final SimpleParticleType END_ROD = register("end_rod");
	public static final SimpleParticleType EXPLOSION = register("explosion");
	public static final SimpleParticleType FLAME = register("flame");
	public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager");
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
	public static final SimpleParticleType LAVA = register("lava");
	public static final SimpleParticleType POOF = register("poof");
	public static final SimpleParticleType SMOKE = register("smoke");
	public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");
	public static final ParticleType<ItemParticleOption> ITEM = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "item", new ParticleType<ItemParticleOption>() {
	});

	private ParticleTypes() {
	}

	/**
	 * Each type is registered under its id with no extra flag, where the game's SimpleParticleType
	 * also takes a flag that decides whether the particle ignores the particle limit.
	 */
	private static SimpleParticleType register(String id) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType());
	}
}
