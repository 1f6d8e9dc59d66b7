// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Swims up while in water or lava. */
public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean canUse() {
		return mob.isInWater() || mob.isInLava();
	}

	@Override
	public void tick() {
		// Minecraft instead jumps on 80% of ticks.
		mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, 0.04, 0.0));
	}
}
