// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the rotation by an angle about it. */
@FunctionalInterface
public interface Axis {
	Axis XP = r -> new Quaternionf().rotationX(r);
	Axis YP = r -> new Quaternionf().rotationY(r);
	Axis ZP = r -> new Quaternionf().rotationZ(r);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
