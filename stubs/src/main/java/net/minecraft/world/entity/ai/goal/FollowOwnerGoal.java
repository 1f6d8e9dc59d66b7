// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal walks to its owner when farther than startDistance, until within stopDistance; past 12 blocks it teleports. */
public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private final double speedModifier;
	private final float startDistance;
	private final float stopDistance;
	private LivingEntity owner;

	public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance) {
		this.tamable = tamable;
		this.speedModifier = speed;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		owner = tamable.getOwner();
		return owner != null && !owner.isSpectator() && !tamable.isOrderedToSit() && !tamable.isLeashed() && tamable.distanceToSqr(owner) >= startDistance * startDistance;
	}

	@Override
	public boolean canContinueToUse() {
		return owner != null && !tamable.isOrderedToSit() && !tamable.isLeashed() && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
	}

	@Override
	public void stop() {
		owner = null;
		tamable.getNavigation().stop();
	}

	@Override
	public void tick() {
		tamable.getLookControl().setLookAt(owner, 10.0F, tamable.getXRot());
		// Lands exactly on the owner; Minecraft tries a few random safe blocks near the owner and
		// stays put if none fits.
		if (tamable.distanceToSqr(owner) >= 144.0)
			tamable.snapTo(owner.getX(), owner.getY(), owner.getZ());
		else
			tamable.getNavigation().moveTo(owner, speedModifier);
	}
}
