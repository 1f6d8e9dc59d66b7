// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A rotation axis: gives the rotation by an angle about it. */
@FunctionalInterface
public interface Axis {
	Axis XN = r -> new Quaternionf().rotationAxis(r, new Vector3f(-1, 0, 0));
	Axis XP = r -> new Quaternionf().rotationX(r);
	Axis YN = r -> new Quaternionf().rotationAxis(r, new Vector3f(0, -1, 0));
	Axis YP = r -> new Quaternionf().rotationY(r);
	Axis ZN = r -> new Quaternionf().rotationAxis(r, new Vector3f(0, 0, -1));
	Axis ZP = r -> new Quaternionf().rotationZ(r);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
