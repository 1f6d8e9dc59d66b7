// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Takes the vertices of what is drawn, one attribute call after another. */
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);

	VertexConsumer setColor(int red, int green, int blue, int alpha);

	VertexConsumer setUv(float u, float v);

	VertexConsumer setUv1(int u, int v);

	VertexConsumer setUv2(int u, int v);

	VertexConsumer setNormal(float x, float y, float z);

	default VertexConsumer setColor(int argb) {
		return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24);
	}

	default VertexConsumer setOverlay(int overlay) {
		return setUv1(overlay & 65535, overlay >> 16 & 65535);
	}

	default VertexConsumer setLight(int light) {
		return setUv2(light & 65535, light >> 16 & 65535);
	}

	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
		Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
		return addVertex(p.x, p.y, p.z);
	}

	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		return addVertex(pose.pose(), x, y, z);
	}
}
