// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/** Runs to a random spot nearby while hurt recently (within 100 ticks) or burning. */
public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;

	public PanicGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speedModifier = speed;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return mob.getLastHurtByMob() != null && mob.tickCount - mob.getLastHurtByMobTimestamp() < 100 || mob.isOnFire();
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		// Aims at a raw point within 5 blocks; Minecraft picks a reachable spot, seeking water
		// when burning.
		mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(11) - 5, mob.getY(), mob.getZ() + mob.getRandom().nextInt(11) - 5, speedModifier);
	}
}
