// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Keeps the chosen target while it lives, stays attackable and within follow range. */
public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected LivingEntity targetMob;

	protected TargetGoal(Mob mob) {
		this.mob = mob;
		setFlags(java.util.EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null)
			target = targetMob;
		if (target == null || !canAttack(target))
			return false;
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		if (mob.distanceToSqr(target) > range * range)
			return false;
		mob.setTarget(target);
		return true;
	}

	@Override
	public void start() {
		mob.setTarget(targetMob);
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}

	protected static boolean canAttack(LivingEntity target) {
		// Looks only at life and creative or spectator mode; the game's targeting test also
		// rejects allies and invulnerable targets.
		return target.isAlive() && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
	}
}
