// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Turns the mob toward the wanted position and walks it there at the wanted speed. */
public class MoveControl {
	protected final Mob mob;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected double speedModifier;
	protected Operation operation = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public boolean hasWanted() {
		return operation == Operation.MOVE_TO;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		speedModifier = speed;
		operation = Operation.MOVE_TO;
	}

	public void tick() {
		if (operation != Operation.MOVE_TO) {
			mob.setZza(0.0F);
			return;
		}
		// wantedY is unused here; Minecraft jumps toward a higher target and runs STRAFE and
		// JUMPING, which this stub treats as WAIT.
		operation = Operation.WAIT;
		double dx = wantedX - mob.getX();
		double dz = wantedZ - mob.getZ();
		if (dx * dx + dz * dz < 2.5E-7) {
			mob.setZza(0.0F);
			return;
		}
		mob.setYRot(rotlerp(mob.getYRot(), (float) (Mth.atan2(dz, dx) * 180.0F / (float) Math.PI) - 90.0F, 90.0F));
		mob.yBodyRot = mob.getYRot();
		mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
	}

	protected float rotlerp(float from, float to, float maxStep) {
		float delta = Mth.wrapDegrees(to - from);
		return from + Mth.clamp(delta, -maxStep, maxStep);
	}

	public enum Operation {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}
