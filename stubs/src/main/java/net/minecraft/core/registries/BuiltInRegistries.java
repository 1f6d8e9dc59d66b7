// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);
	public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, null);
	public static final Registry<Fluid> FLUID = add(Registries.FLUID, "empty");
	public static final Registry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT, null);
	public static final Registry<Block> BLOCK = add(Registries.BLOCK, "air");
	/**
	 * Registered without a default id here; the game's entity type registry defaults to pig, so
	 * its lookup of an unknown id gives pig, not nothing.
	 */
	public static final Registry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE, null);
	public static final Registry<Item> ITEM = add(Registries.ITEM, "air");
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE, null);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE, null);
	public static final Registry<Attribute> ATTRIBUTE = add(Registries.ATTRIBUTE, null);
	public static final Registry<Feature<?>> FEATURE = add(Registries.FEATURE, null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, null);

	private BuiltInRegistries() {
	}

	/** Also used by the loader's registries (NeoForgeRegistries), which sit in the same root. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key, String defaultId) {
		Registry<T> registry = new Registry<>(key, defaultId == null ? null : ResourceLocation.withDefaultNamespace(defaultId));
		REGISTRY.register((ResourceKey) ResourceKey.create((ResourceKey) REGISTRY.key(), key.location()), registry);
		return registry;
	}
}
