// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Heads straight for the goal through the move control (the stand-in finds no paths). */
public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 goal;
	private Entity goalEntity;
	private double speedModifier;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		goal = new Vec3(x, y, z);
		goalEntity = null;
		speedModifier = speed;
		// Always true; the game returns false when no path to the spot is found.
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
		goalEntity = entity;
		return true;
	}

	public boolean isDone() {
		return goal == null;
	}

	public boolean isInProgress() {
		return goal != null;
	}

	public void stop() {
		goal = null;
		goalEntity = null;
	}

	public void tick() {
		if (goal == null)
			return;
		if (goalEntity != null)
			goal = goalEntity.isRemoved() ? null : goalEntity.position();
		if (goal == null || mob.position().distanceToSqr(goal.x, mob.getY(), goal.z) < 1.0) {
			stop();
			return;
		}
		mob.getMoveControl().setWantedPosition(goal.x, goal.y, goal.z, speedModifier);
	}
}
