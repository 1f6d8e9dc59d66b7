// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame animal targets whoever last hurt its owner. */
public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tameAnimal.isTame() && !tameAnimal.isOrderedToSit() ? tameAnimal.getOwner() : null;
		if (owner == null || owner.getLastHurtByMob() == null || owner.getLastHurtByMobTimestamp() == timestamp)
			return false;
		targetMob = owner.getLastHurtByMob();
		// Only canAttack is checked; the game also asks the animal's wantsToAttack, which may
		// refuse.
		return canAttack(targetMob);
	}

	@Override
	public void start() {
		timestamp = tameAnimal.getOwner().getLastHurtByMobTimestamp();
		super.start();
	}
}
