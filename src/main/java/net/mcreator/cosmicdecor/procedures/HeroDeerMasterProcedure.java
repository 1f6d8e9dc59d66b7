/*
 * Clears vehicles around a Herodeer on the server. First the Herodeer leaves any vehicle, and a
 * boat or minecart it rode is destroyed. Next, within an 8-block reach, players riding it are
 * dismounted, and other mounts those players ride are destroyed. Finally, boats and minecarts near
 * its bounding box are destroyed. Each destruction goes through removeVehicle, which ejects
 * riders, discards the entity and shows smoke and crit particles.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.entity.HerodeerEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Master procedure for Herodeer entity logic.
 */
public class HeroDeerMasterProcedure {

	private static final double PLAYER_MOUNT_CHECK_RANGE = 8.0;
	private static final double TRAMPLE_VEHICLE_RANGE = 4.0;
	private static final boolean REMOVE_ANY_PLAYER_MOUNT = true;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity instanceof HerodeerEntity))
			return;

		if (world instanceof Level level && !level.isClientSide()) {
			if (level instanceof ServerLevel serverLevel) {
				breakVehicleHoldingHerodeer(serverLevel, entity);
				removeNearbyPlayerMounts(serverLevel, x, y, z, entity);
				trampleNearbyBoatsAndMinecarts(serverLevel, entity);
			}
		}
	}

	private static void breakVehicleHoldingHerodeer(ServerLevel level, Entity herodeer) {
		if (!herodeer.isPassenger()) return;

		Entity vehicle = herodeer.getVehicle();
		// The vehicle is read before stopRiding, since getVehicle no longer returns it after the
		// dismount.
		herodeer.stopRiding();

		if (vehicle != null && vehicle != herodeer && isBoatOrMinecart(vehicle)) {
			removeVehicle(level, vehicle, true);
		}
	}

	private static void removeNearbyPlayerMounts(ServerLevel level, double x, double y, double z, Entity herodeer) {
		// ofSize takes full widths, so doubling the range gives ±8 blocks around x, y, z.
		AABB box = AABB.ofSize(new Vec3(x, y, z), PLAYER_MOUNT_CHECK_RANGE * 2, PLAYER_MOUNT_CHECK_RANGE * 2, PLAYER_MOUNT_CHECK_RANGE * 2);

		for (Player player : level.getEntitiesOfClass(Player.class, box, p -> p.isAlive() && !p.isCreative() && !p.isSpectator())) {
			if (!player.isPassenger()) continue;

			Entity vehicle = player.getVehicle();
			if (vehicle == null) continue;

			// Player riding the Herodeer
			if (vehicle == herodeer) {
				// Riders of the Herodeer are only dismounted; the Herodeer itself is never
				// removed.
				player.stopRiding();
				continue;
			}

			// Never remove players or other Herodeers
			if (vehicle instanceof Player || vehicle instanceof HerodeerEntity) continue;

			// Player riding anything else -> unmount + remove vehicle
			player.stopRiding();
			// Unlike the trample step, this removes any ridden entity that is not a player or
			// Herodeer, not just boats and minecarts.
			removeVehicle(level, vehicle, true);
		}
	}

	private static void trampleNearbyBoatsAndMinecarts(ServerLevel level, Entity herodeer) {
		// Grows the Herodeer's box by 4 blocks each way on x and z and by 2 on y.
		AABB box = herodeer.getBoundingBox().inflate(TRAMPLE_VEHICLE_RANGE, 2.0, TRAMPLE_VEHICLE_RANGE);
		for (Entity nearby : level.getEntitiesOfClass(Entity.class, box, e -> e != null && e != herodeer && isBoatOrMinecart(e))) {
			removeVehicle(level, nearby, true);
		}
	}

	private static boolean isBoatOrMinecart(Entity entity) {
		return entity instanceof Boat || entity instanceof AbstractMinecart;
	}

	private static void removeVehicle(ServerLevel level, Entity vehicle, boolean particles) {
		if (vehicle == null) return;

		// The position is taken before discard so the particles appear where the vehicle stood.
		double vx = vehicle.getX();
		double vy = vehicle.getY() + 0.35;
		double vz = vehicle.getZ();

		vehicle.ejectPassengers();
		vehicle.discard();

		if (particles) {
			// Full smoke explosion
			level.sendParticles(ParticleTypes.POOF, vx, vy, vz, 20, 0.45, 0.25, 0.45, 0.05);

			// Sparkle for impact
			level.sendParticles(ParticleTypes.CRIT, vx, vy + 0.15, vz, 10, 0.35, 0.2, 0.35, 0.08);
		}
	}
}
