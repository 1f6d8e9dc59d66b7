// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/** The loader's client start: the client registration events, then the first resource load. */
public final class ClientHooks {
	private ClientHooks() {
	}

	/** At client start, before the setup events: item extensions, dimension effects, renderer providers. */
	public static void initClientHooks() {
		ModLoader.dispatch(new RegisterClientExtensionsEvent());
		ModLoader.dispatch(new RegisterDimensionSpecialEffectsEvent());
		ModLoader.dispatch(new EntityRenderersEvent.RegisterRenderers());
	}

	/** After the setup events: the client loads its resources, which bakes the layers and builds the renderers. */
	public static void loadClientResources() {
		Minecraft.getInstance().reloadResourcePacks();
	}

	public static void loadLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> roots) {
		ModLoader.dispatch(new EntityRenderersEvent.RegisterLayerDefinitions(roots));
	}
}
