// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Holds the built entity renderers, one per type and one per player skin model. */
public class EntityRenderDispatcher {
	private Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();
	private Map<PlayerSkin.Model, EntityRenderer<? extends Player, ?>> playerRenderers = Map.of();

	/** Rebuilds every renderer against the current model layers, then lets mods add layers, as a resource reload does. */
	public void onResourceManagerReload(EntityModelSet models) {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
		renderers = EntityRenderers.createEntityRenderers(context);
		playerRenderers = EntityRenderers.createPlayerRenderers(context);
		ModLoader.dispatch(new EntityRenderersEvent.AddLayers(renderers, playerRenderers, context));
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
		// Every client player gets the wide-arm renderer in this stub, unlike the game, which
		// picks the renderer by the player's skin model.
		if (entity instanceof AbstractClientPlayer)
			return (EntityRenderer<? super T, ?>) playerRenderers.get(PlayerSkin.Model.WIDE);
		return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
	}

	/** The stand-in's way out: the renderer built for each entity type. */
	public Map<EntityType<?>, EntityRenderer<?, ?>> renderers() {
		return renderers;
	}
}
