// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
	public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
	public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
	public static final ResourceKey<DamageType> LAVA = key("lava");
	public static final ResourceKey<DamageType> FALL = key("fall");
	public static final ResourceKey<DamageType> DRY_OUT = key("dry_out");
	public static final ResourceKey<DamageType> GENERIC = key("generic");
	public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
	public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	public static final ResourceKey<DamageType> MAGIC = key("magic");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	public static final ResourceKey<DamageType> ARROW = key("arrow");
	public static final ResourceKey<DamageType> EXPLOSION = key("explosion");

	private DamageTypes() {
	}

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(id));
	}

	/** Fills the server's damage type registry, as the game's built-in data does. */
	public static void bootstrap(Registry<DamageType> registry) {
		// Every type gets exhaustion 0.1 and its key path as message id; the game's data sets
		// exhaustion per type and uses message ids such as inFire and mob.
		for (ResourceKey<DamageType> key : new ResourceKey[] { IN_FIRE, ON_FIRE, LAVA, FALL, DRY_OUT, GENERIC, GENERIC_KILL, MAGIC, MOB_ATTACK, MOB_PROJECTILE, PLAYER_ATTACK, ARROW, EXPLOSION, LIGHTNING_BOLT })
			registry.register(key, new DamageType(key.location().getPath(), 0.1F));
	}
}
