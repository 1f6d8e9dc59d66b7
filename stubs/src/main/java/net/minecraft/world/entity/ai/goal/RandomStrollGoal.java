// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/** Now and then (1 in 120 ticks) walks to a random spot up to 10 blocks away. */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;

	public RandomStrollGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speedModifier = speed;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return !mob.isVehicle() && mob.getNavigation().isDone() && mob.getRandom().nextInt(120) == 0;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone() && !mob.isVehicle();
	}

	@Override
	public void start() {
		// Picks a spot at the mob's own height without checking it can be reached, unlike the
		// game, which asks DefaultRandomPos for a reachable spot.
		mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(21) - 10, mob.getY(), mob.getZ() + mob.getRandom().nextInt(21) - 10, speedModifier);
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}
}
