// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
	DOWN(0, 1, -1, Axis.Y, 0, -1, 0), UP(1, 0, -1, Axis.Y, 0, 1, 0), NORTH(2, 3, 2, Axis.Z, 0, 0, -1), SOUTH(3, 2, 0, Axis.Z, 0, 0, 1), WEST(4, 5, 1, Axis.X, -1, 0, 0), EAST(5, 4, 3, Axis.X, 1, 0, 0);

	private final int data3d;
	private final int oppositeIndex;
	private final int data2d;
	private final Axis axis;
	private final int stepX, stepY, stepZ;

	Direction(int data3d, int oppositeIndex, int data2d, Axis axis, int stepX, int stepY, int stepZ) {
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.axis = axis;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public Direction getOpposite() {
		return values()[oppositeIndex];
	}

	public Axis getAxis() {
		return axis;
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction getCounterClockWise() {
		return getClockWise().getOpposite();
	}

	public float toYRot() {
		return (data2d & 3) * 90;
	}

	public static Direction from2DDataValue(int value) {
		// Wraps with floorMod, so -1 gives EAST; the game takes the absolute remainder, giving
		// WEST.
		for (Direction d : values())
			if (d.data2d == Math.floorMod(value, 4))
				return d;
		throw new IllegalArgumentException();
	}

	public static Direction fromYRot(double yRot) {
		return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
	}

	public static Direction getRandom(RandomSource random) {
		return values()[random.nextInt(values().length)];
	}

	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		// For a zero vector this gives DOWN, the first value; the game starts from a tiny positive
		// float and returns NORTH.
		double bestDot = -Double.MAX_VALUE;
		for (Direction d : values()) {
			double dot = x * d.stepX + y * d.stepY + z * d.stepZ;
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	public static Direction getNearest(Vec3 v) {
		return getNearest(v.x, v.y, v.z);
	}

	/** The directions ordered by how closely they match where the entity looks. */
	public static Direction[] orderedByNearest(Entity entity) {
		Vec3 look = entity.getLookAngle();
		return Stream.of(values()).sorted((a, b) -> Double.compare(b.stepX * look.x + b.stepY * look.y + b.stepZ * look.z, a.stepX * look.x + a.stepY * look.y + a.stepZ * look.z))
				.toArray(Direction[]::new);
	}

	public static Stream<Direction> stream() {
		return Arrays.stream(values());
	}

	@Override
	public String getSerializedName() {
		return name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString() {
		return getSerializedName();
	}

	public enum AxisDirection {
		POSITIVE(1), NEGATIVE(-1);

		private final int step;

		AxisDirection(int step) {
			this.step = step;
		}
	}

	public enum Axis implements StringRepresentable, Predicate<Direction> {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}

		public int choose(int x, int y, int z) {
			return this == X ? x : this == Y ? y : z;
		}

		public double choose(double x, double y, double z) {
			return this == X ? x : this == Y ? y : z;
		}

		@Override
		public boolean test(Direction d) {
			return d != null && d.getAxis() == this;
		}

		@Override
		public String getSerializedName() {
			return name().toLowerCase(Locale.ROOT);
		}

		@Override
		public String toString() {
			return getSerializedName();
		}
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) {
			this.faces = faces;
		}

		@Override
		public boolean test(Direction d) {
			return d != null && Arrays.asList(faces).contains(d);
		}

		@Override
		public Iterator<Direction> iterator() {
			return Arrays.asList(faces).iterator();
		}

		public Stream<Direction> stream() {
			return Arrays.stream(faces);
		}
	}
}
