// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.pathfinder;

/** Kinds of ground for path costs; the stand-in does no pathfinding and only keeps the costs. */
public enum PathType {
	OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), BLOCKED(-1.0F), DAMAGE_FIRE(16.0F), DANGER_FIRE(8.0F);

	private final float malus;

	PathType(float malus) {
		this.malus = malus;
	}
}
