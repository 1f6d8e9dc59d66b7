// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

/** The texture sheets, with the sign texture of each known wood type. */
public class Sheets {
	public static final ResourceLocation SIGN_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/signs.png");
	public static final Map<WoodType, Material> SIGN_MATERIALS = new HashMap<>();

	public static void addWoodType(WoodType woodType) {
		ResourceLocation name = ResourceLocation.parse(woodType.name());
		// Only the standing sign texture is added here, unlike the game, which also registers a
		// hanging sign texture for the wood type.
		SIGN_MATERIALS.put(woodType, new Material(SIGN_SHEET, ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "entity/signs/" + name.getPath())));
	}

	public static Material getSignMaterial(WoodType woodType) {
		return SIGN_MATERIALS.get(woodType);
	}
}
