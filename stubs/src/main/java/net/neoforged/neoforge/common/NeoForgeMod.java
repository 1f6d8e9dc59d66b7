// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

/** The loader's own additions to the game: its attributes. */
public class NeoForgeMod {
	public static final Holder<Attribute> SWIM_SPEED = BuiltInRegistries.ATTRIBUTE.register(ResourceKey.create(BuiltInRegistries.ATTRIBUTE.key(), ResourceLocation.fromNamespaceAndPath("neoforge", "swim_speed")),
			new Attribute("neoforge.swim_speed", 1.0, 0.0, 1024.0));
}
