// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// A projectile: an owner, a launch, and a flight step that stops at the first block or entity on
// its path and reports the hit.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerId;
	@Nullable
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		cachedOwner = owner;
		ownerId = owner == null ? null : owner.getUUID();
	}

	@Nullable
	public Entity getOwner() {
		if (cachedOwner == null && ownerId != null)
			cachedOwner = level().getEntity(ownerId);
		return cachedOwner;
	}

	/** Launches along the direction at that speed, spread by the inaccuracy, and faces the way it flies. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
		setDeltaMovement(dir);
		setYRot((float) (Math.atan2(dir.x, dir.z) * 180.0 / Math.PI));
		setXRot((float) (Math.atan2(dir.y, dir.horizontalDistance()) * 180.0 / Math.PI));
		yRotO = getYRot();
		xRotO = getXRot();
	}

	protected boolean canHitEntity(Entity target) {
		return target != this && target.isAlive() && !target.isSpectator() && target != getOwner();
	}

	/** The first block or entity on the way from here by the motion, or null. */
	@Nullable
	protected HitResult findHit(Vec3 motion) {
		Vec3 from = position();
		int steps = Math.max(1, (int) Math.ceil(motion.length() * 4.0));
		for (int i = 1; i <= steps; i++) {
			Vec3 p = from.add(motion.scale(i / (double) steps));
			for (Entity e : level().getEntities(this, new AABB(p, p).inflate(0.3), this::canHitEntity))
				if (e.getBoundingBox().inflate(0.3).contains(p))
					return new EntityHitResult(e, p);
			BlockPos pos = BlockPos.containing(p);
			for (AABB box : level().getBlockState(pos).getCollisionShape(level(), pos).toAabbs())
				if (box.move(pos).contains(p))
					return new BlockHitResult(p, Direction.getNearest(-motion.x, -motion.y, -motion.z), pos, false);
		}
		return null;
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
		else if (result instanceof BlockHitResult blockHit)
			onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}
}
