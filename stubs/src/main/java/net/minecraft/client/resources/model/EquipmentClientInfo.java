// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** How worn equipment is drawn: its layer kinds and texture layers. */
public record EquipmentClientInfo() {
	public enum LayerType {
		HUMANOID, HUMANOID_LEGGINGS, WINGS
	}

	public record Layer(ResourceLocation textureId) {
	}
}
