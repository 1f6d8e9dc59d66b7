// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal targets whatever its owner last hurt. */
public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity lastSeen;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tameAnimal.isTame() && !tameAnimal.isOrderedToSit() ? tameAnimal.getOwner() : null;
		// Keys on the last entity hit rather than the game's hit timestamp, so hitting the same
		// mob again won't retrigger.
		if (owner == null || owner.getLastHurtMob() == null || owner.getLastHurtMob() == lastSeen || owner.getLastHurtMob() == tameAnimal)
			return false;
		targetMob = owner.getLastHurtMob();
		return canAttack(targetMob);
	}

	@Override
	public void start() {
		lastSeen = targetMob;
		super.start();
	}
}
