package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

// Tiny "bright charge" lighting for Zolt Arrows while flying. We do NOT place light blocks into the world.
// Instead we emit a small particle spiral around and behind the projectile each tick.
public class ZoltChargeWhileProjectileFlyingTickProcedure {
	/**
	 * Runs every flight tick. It spawns ten spark particles on a spiral from the arrow center back
	 * 0.55 blocks, and an end-rod glow on every other point.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Never leave the projectile burning.
		entity.clearFire();
		// Wrap particles around the local forward axis with small jitter.
		// Place them behind the arrow center so they never cover the arrow visually.
		final int points = 10;
		final double radius = 0.18;
		final double length = 0.55;
		final double turnsPerBlock = 7.0;
		final double jitter = 0.06;
		// Core sparks on every point, end-rod glow on every other point.
		final ParticleOptions core = ParticleTypes.ELECTRIC_SPARK;
		final ParticleOptions glow = ParticleTypes.END_ROD;
		// Basis vectors from yaw/pitch (doesn't touch server state).
		float yawDeg = entity.getYRot();
		float pitchDeg = entity.getXRot();
		double yaw = Math.toRadians(yawDeg);
		double pitch = Math.toRadians(pitchDeg);
		// Forward direction (MC: yaw 0 -> +Z).
		double fx = -Mth.sin((float) yaw) * Mth.cos((float) pitch);
		double fy = -Mth.sin((float) pitch);
		double fz = Mth.cos((float) yaw) * Mth.cos((float) pitch);
		// Build an orthonormal basis (r, u) around forward.
		double ax = 0.0, ay = 1.0, az = 0.0;
		// fy equals -sin(pitch), so |fy| > 0.95 means the arrow points nearly straight up or down.
		// Crossing with world-up would then give an almost zero r.
		if (Math.abs(fy) > 0.95) {
			// If nearly vertical, use a different reference axis.
			ax = 1.0;
			ay = 0.0;
			az = 0.0;
		}
		// r = normalize(cross(forward, axis))
		double rx = fy * az - fz * ay;
		double ry = fz * ax - fx * az;
		double rz = fx * ay - fy * ax;
		double rLen = Math.sqrt(rx * rx + ry * ry + rz * rz);
		// After the axis switch this should not trigger. The guard still skips the tick instead of
		// dividing by near zero.
		if (rLen < 1E-6)
			return;
		rx /= rLen;
		ry /= rLen;
		rz /= rLen;
		// u = cross(r, forward) (already unit-length if r unit and forward unit)
		double ux = ry * fz - rz * fy;
		double uy = rz * fx - rx * fz;
		double uz = rx * fy - ry * fx;
		double uLen = Math.sqrt(ux * ux + uy * uy + uz * uz);
		if (uLen < 1E-6)
			return;
		ux /= uLen;
		uy /= uLen;
		uz /= uLen;
		long t = entity.tickCount;
		RandomSource rand = world.getRandom();
		for (int i = 0; i < points; i++) {
			// s: 0..-length where 0 is arrow center, negative is behind.
			double s = -((double) i / (points - 1)) * length;
			// The spiral rotates 0.55 rad per tick over time. Along its 0.55-block length it
			// twists 7 * 0.55, about 3.85 turns.
			double theta = t * 0.55 + s * turnsPerBlock * Math.PI * 2.0;
			double ox = (Math.cos(theta) * rx + Math.sin(theta) * ux) * radius;
			double oy = (Math.cos(theta) * ry + Math.sin(theta) * uy) * radius;
			double oz = (Math.cos(theta) * rz + Math.sin(theta) * uz) * radius;
			// Each axis gets an offset in [-0.03, 0.03).
			ox += (rand.nextDouble() - 0.5) * jitter;
			oy += (rand.nextDouble() - 0.5) * jitter;
			oz += (rand.nextDouble() - 0.5) * jitter;
			double px = x + fx * s + ox;
			double py = y + fy * s + oy;
			double pz = z + fz * s + oz;
			world.addParticle(core, px, py, pz, 0.0, 0.0, 0.0);
			// Even indices 0, 2, 4, 6 and 8 give five glow particles per tick.
			if ((i & 1) == 0)
				world.addParticle(glow, px, py, pz, 0.0, 0.0, 0.0);
		}
	}
}
