// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.ResourceLocation;

/** A model posed from an entity's render state. */
public abstract class EntityModel<T extends EntityRenderState> extends Model<T> {
	protected EntityModel(ModelPart root) {
		this(root, RenderType::entityCutoutNoCull);
	}

	protected EntityModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
		super(root, renderType);
	}
}
