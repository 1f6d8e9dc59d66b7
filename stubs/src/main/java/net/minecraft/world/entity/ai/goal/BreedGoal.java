// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** A loving animal walks to a loving partner within 8 blocks and breeds with it after 60 ticks. */
public class BreedGoal extends Goal {
	protected final Animal animal;
	private final double speedModifier;
	protected Animal partner;
	private int loveTime;

	public BreedGoal(Animal animal, double speed) {
		this.animal = animal;
		this.speedModifier = speed;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (!animal.isInLove())
			return false;
		partner = null;
		double best = Double.MAX_VALUE;
		for (Animal other : animal.level().getEntitiesOfClass(Animal.class, animal.getBoundingBox().inflate(8.0), a -> a != animal && animal.canMate(a)))
			if (animal.distanceToSqr(other) < best) {
				best = animal.distanceToSqr(other);
				partner = other;
			}
		return partner != null;
	}

	@Override
	public boolean canContinueToUse() {
		return partner.isAlive() && partner.isInLove() && loveTime < 60;
	}

	@Override
	public void stop() {
		partner = null;
		loveTime = 0;
	}

	@Override
	public void tick() {
		animal.getLookControl().setLookAt(partner, 10.0F, 10.0F);
		animal.getNavigation().moveTo(partner, speedModifier);
		loveTime++;
		if (loveTime >= 60 && animal.distanceToSqr(partner) < 9.0 && animal.level() instanceof ServerLevel level)
			animal.spawnChildFromBreeding(level, partner);
	}
}
