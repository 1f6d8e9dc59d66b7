// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Holds the built block entity renderers, one per type. */
public class BlockEntityRenderDispatcher {
	private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

	/** Rebuilds every renderer against the current model layers, as a resource reload does. */
	public void onResourceManagerReload(EntityModelSet models) {
		renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(models));
	}

	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
		return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
	}
}
