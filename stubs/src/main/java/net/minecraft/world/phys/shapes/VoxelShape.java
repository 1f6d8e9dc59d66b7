// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// A shape is kept as the plain list of its boxes, in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = Collections.unmodifiableList(boxes);
	}

	public boolean isEmpty() {
		return boxes.isEmpty();
	}

	/**
	 * The boxes exactly as built, not merged as the game's shapes are.
	 */
	public List<AABB> toAabbs() {
		return boxes;
	}

	public AABB bounds() {
		if (boxes.isEmpty())
			throw new UnsupportedOperationException("No bounds for empty shape.");
		double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE, x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
		for (AABB b : boxes) {
			x1 = Math.min(x1, b.minX);
			y1 = Math.min(y1, b.minY);
			z1 = Math.min(z1, b.minZ);
			x2 = Math.max(x2, b.maxX);
			y2 = Math.max(y2, b.maxY);
			z2 = Math.max(z2, b.maxZ);
		}
		return new AABB(x1, y1, z1, x2, y2, z2);
	}

	public double min(Direction.Axis axis) {
		return isEmpty() ? Double.POSITIVE_INFINITY : axis.choose(bounds().minX, bounds().minY, bounds().minZ);
	}

	public double max(Direction.Axis axis) {
		return isEmpty() ? Double.NEGATIVE_INFINITY : axis.choose(bounds().maxX, bounds().maxY, bounds().maxZ);
	}

	public VoxelShape move(double dx, double dy, double dz) {
		List<AABB> moved = new ArrayList<>();
		for (AABB b : boxes)
			moved.add(b.move(dx, dy, dz));
		return new VoxelShape(moved);
	}

	/**
	 * Equal when the box lists match in order, unlike the game's VoxelShape, which keeps identity
	 * equality.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof VoxelShape s && s.boxes.equals(boxes);
	}

	@Override
	public int hashCode() {
		return boxes.hashCode();
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
