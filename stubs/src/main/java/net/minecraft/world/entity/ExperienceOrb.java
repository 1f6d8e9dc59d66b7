// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Experience points lying in the world. */
public class ExperienceOrb extends Entity {
	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
		super(type, level);
	}

	/**
	 * Drops the value, so awarded orbs carry nothing; the game's orbs keep it.
	 */
	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
	}

	public static void award(ServerLevel level, Vec3 pos, int amount) {
		if (amount > 0)
			level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount));
	}

	@Override
	protected double getDefaultGravity() {
		return 0.03;
	}
}
