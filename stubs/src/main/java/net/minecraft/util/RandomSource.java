// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return new Simple(new Random());
	}

	static RandomSource create(long seed) {
		return new Simple(new Random(seed));
	}

	int nextInt();

	int nextInt(int bound);

	long nextLong();

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

	double nextGaussian();

	/**
	 * Returns min when min >= max, where the game throws IllegalArgumentException; nextInt(3, 7)
	 * gives 3 to 6.
	 */
	default int nextInt(int min, int max) {
		return min >= max ? min : nextInt(max - min) + min;
	}

	record Simple(Random random) implements RandomSource {
		public int nextInt() {
			return random.nextInt();
		}

		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		public long nextLong() {
			return random.nextLong();
		}

		public boolean nextBoolean() {
			return random.nextBoolean();
		}

		public float nextFloat() {
			return random.nextFloat();
		}

		public double nextDouble() {
			return random.nextDouble();
		}

		public double nextGaussian() {
			return random.nextGaussian();
		}
	}
}
