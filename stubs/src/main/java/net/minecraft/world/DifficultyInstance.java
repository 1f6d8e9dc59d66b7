// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world;

/** How hard the game is at a place: the difficulty and the day the world has reached. */
public class DifficultyInstance {
	private final Difficulty base;
	private final long dayTime;

	/**
	 * No effective local difficulty is derived here, unlike the game's.
	 */
	public DifficultyInstance(Difficulty base, long dayTime) {
		this.base = base;
		this.dayTime = dayTime;
	}

	public Difficulty getDifficulty() {
		return base;
	}

	public long getDayTime() {
		return dayTime;
	}
}
