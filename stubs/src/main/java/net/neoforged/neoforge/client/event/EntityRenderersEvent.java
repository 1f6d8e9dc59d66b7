// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** The client's entity rendering events, fired on the mod bus. */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	/** Adds model layer definitions by location. */
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		private final Map<ModelLayerLocation, LayerDefinition> roots;

		public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> roots) {
			this.roots = roots;
		}

		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
			if (roots.putIfAbsent(layer, definition.get()) != null)
				throw new IllegalStateException("Duplicate layer definition: " + layer);
		}
	}

	/** Adds entity and block entity renderer providers. */
	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderers.register(type, provider);
		}

		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
			BlockEntityRenderers.register(type, provider);
		}
	}

	/** Fired once the renderers are built, to add layers to them. */
	public static class AddLayers extends EntityRenderersEvent {
		private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
		private final Map<PlayerSkin.Model, EntityRenderer<? extends Player, ?>> skinMap;
		private final EntityRendererProvider.Context context;

		/**
		 * Unlike NeoForge's event, it offers no getContext, only the model set taken from the
		 * context.
		 */
		public AddLayers(Map<EntityType<?>, EntityRenderer<?, ?>> renderers, Map<PlayerSkin.Model, EntityRenderer<? extends Player, ?>> skinMap, EntityRendererProvider.Context context) {
			this.renderers = renderers;
			this.skinMap = skinMap;
			this.context = context;
		}

		public Set<PlayerSkin.Model> getSkins() {
			return skinMap.keySet();
		}

		public EntityRenderer<? extends Player, ?> getSkin(PlayerSkin.Model skin) {
			return skinMap.get(skin);
		}

		public EntityRenderer<?, ?> getRenderer(EntityType<?> type) {
			return renderers.get(type);
		}

		public EntityModelSet getEntityModels() {
			return context.getModelSet();
		}
	}
}
