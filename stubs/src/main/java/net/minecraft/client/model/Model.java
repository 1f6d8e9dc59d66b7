// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** A baked model: its root part, posed from a render state each frame. */
public abstract class Model<S> {
	protected final ModelPart root;
	protected final Function<ResourceLocation, RenderType> renderType;
	private final List<ModelPart> allParts;

	public Model(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
		this.root = root;
		this.renderType = renderType;
		this.allParts = root.getAllParts();
	}

	public final RenderType renderType(ResourceLocation texture) {
		return renderType.apply(texture);
	}

	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
		root.render(poseStack, buffer, light, overlay, color);
	}

	public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
		renderToBuffer(poseStack, buffer, light, overlay, -1);
	}

	public final ModelPart root() {
		return root;
	}

	/** Poses the parts for a frame; the base only returns them to their initial poses. */
	public void setupAnim(S state) {
		resetPose();
	}

	public final void resetPose() {
		for (ModelPart part : allParts)
			part.resetPose();
	}
}
