// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob, once per hurt. */
public class HurtByTargetGoal extends TargetGoal {
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		// The ignored damage classes are dropped here; the game skips attackers of those types.
		super(mob);
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		return attacker != null && mob.getLastHurtByMobTimestamp() != timestamp && canAttack(attacker);
	}

	@Override
	public void start() {
		targetMob = mob.getLastHurtByMob();
		timestamp = mob.getLastHurtByMobTimestamp();
		super.start();
	}
}
