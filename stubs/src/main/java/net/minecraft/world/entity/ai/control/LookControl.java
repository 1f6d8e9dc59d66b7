// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head toward what it was told to look at. */
public class LookControl {
	protected final Mob mob;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected boolean lookAtCooldown;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity, float yMax, float xMax) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(double x, double y, double z) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		lookAtCooldown = true;
	}

	public void tick() {
		if (!lookAtCooldown)
			return;
		lookAtCooldown = false;
		double dx = wantedX - mob.getX();
		double dz = wantedZ - mob.getZ();
		// Snaps yaw at once and sets no pitch; Minecraft turns both gradually, capped by the
		// speeds setLookAt is given.
		if (dx * dx + dz * dz > 1.0E-6)
			mob.setYHeadRot((float) (Mth.atan2(dz, dx) * 180.0F / (float) Math.PI) - 90.0F);
	}
}
