// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** One baked part of a model: its cubes, its named children and its current pose. */
public final class ModelPart {
	public float x, y, z;
	public float xRot, yRot, zRot;
	public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
	}

	public void resetPose() {
		loadPose(initialPose);
	}

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
		xScale = pose.xScale();
		yScale = pose.yScale();
		zScale = pose.zScale();
	}

	public void offsetPos(Vector3f offset) {
		x += offset.x();
		y += offset.y();
		z += offset.z();
	}

	public void offsetRotation(Vector3f offset) {
		xRot += offset.x();
		yRot += offset.y();
		zRot += offset.z();
	}

	public void offsetScale(Vector3f offset) {
		xScale += offset.x();
		yScale += offset.y();
		zScale += offset.z();
	}

	/** This part and all below it, parents first. */
	public List<ModelPart> getAllParts() {
		List<ModelPart> all = new ArrayList<>();
		all.add(this);
		for (ModelPart child : children.values())
			all.addAll(child.getAllParts());
		return all;
	}

	/** Finds any part below this one by its name. */
	public Function<String, ModelPart> createPartLookup() {
		Map<String, ModelPart> byName = new HashMap<>();
		addNames(byName);
		return byName::get;
	}

	private void addNames(Map<String, ModelPart> byName) {
		children.forEach((name, child) -> {
			byName.putIfAbsent(name, child);
			child.addNames(byName);
		});
	}

	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F)
			poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F)
			poseStack.scale(xScale, yScale, zScale);
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
		render(poseStack, buffer, light, overlay, -1);
	}

	/** Gives each face of each visible cube to the buffer as a quad, placed by the pose stack. */
	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
		if (!visible || (cubes.isEmpty() && children.isEmpty()))
			return;
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (Cube cube : cubes)
			cube.compile(poseStack.last(), buffer, light, overlay, color);
		for (ModelPart child : children.values())
			child.render(poseStack, buffer, light, overlay, color);
		poseStack.popPose();
	}

	/** A box in model units (1/16 block). */
	public static final class Cube {
		private static final int[][] FACES = { { 0, 1, 5, 4 }, { 3, 2, 6, 7 }, { 0, 4, 6, 2 }, { 1, 3, 7, 5 }, { 0, 2, 3, 1 }, { 4, 5, 7, 6 } };
		public final float minX, minY, minZ, maxX, maxY, maxZ;

		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.maxX = maxX;
			this.maxY = maxY;
			this.maxZ = maxZ;
		}

		public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
			// Every vertex gets the same colour, texture coordinates 0,0 and a zero normal here,
			// unlike the game's cube, whose faces carry texture coordinates worked out from the
			// box and its texture offset and a normal turned by the pose.
			for (int[] face : FACES)
				for (int corner : face)
					buffer.addVertex(pose, ((corner & 1) == 0 ? minX : maxX) / 16.0F, ((corner & 2) == 0 ? minY : maxY) / 16.0F, ((corner & 4) == 0 ? minZ : maxZ) / 16.0F).setColor(color).setUv(0, 0)
							.setOverlay(overlay).setLight(light).setNormal(0, 0, 0);
		}
	}
}
