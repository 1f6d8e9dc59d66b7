// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** About once in 10 ticks, targets the nearest attackable entity of the class within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		// mustSee and mustReach are ignored here; the game needs line of sight to the target when
		// mustSee is set.
		super(mob);
		this.targetType = targetType;
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextInt(10) != 0)
			return false;
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		targetMob = null;
		double best = range * range;
		for (T candidate : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), e -> e != mob && canAttack(e)))
			if (mob.distanceToSqr(candidate) <= best) {
				best = mob.distanceToSqr(candidate);
				targetMob = candidate;
			}
		return targetMob != null;
	}
}
