// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** A texture in an atlas. */
public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
}
