// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms: the top one places what is drawn now. */
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.add(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void pushPose() {
		Pose top = last();
		poses.addLast(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
	}

	public void popPose() {
		if (poses.size() == 1)
			throw new IllegalStateException("Pose stack underflow");
		poses.removeLast();
	}

	public Pose last() {
		return poses.getLast();
	}

	public void translate(double x, double y, double z) {
		translate((float) x, (float) y, (float) z);
	}

	public void translate(float x, float y, float z) {
		last().pose.translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		Pose top = last();
		top.pose.scale(x, y, z);
		// Here the normal matrix is divided by the factors whenever none is zero, even for uniform
		// scales, which the game handles with a sign flip only.
		if (x != 0 && y != 0 && z != 0)
			top.normal.scale(1 / x, 1 / y, 1 / z);
	}

	public void mulPose(Quaternionf rotation) {
		last().pose.rotate(rotation);
		last().normal.rotate(rotation);
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f pose() {
			return pose;
		}

		public Matrix3f normal() {
			return normal;
		}
	}
}
