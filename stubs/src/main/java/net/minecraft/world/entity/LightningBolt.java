// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A lightning strike: hurts and ignites the entities it touches once, and is gone after a few ticks. */
public class LightningBolt extends Entity {
	private int life = 2;
	private boolean struck;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
		noPhysics = true;
	}

	@Override
	public void tick() {
		super.tick();
		if (!struck && level() instanceof ServerLevel server) {
			struck = true;
			for (Entity e : server.getEntities(this, getBoundingBox().inflate(3.0, 6.0, 3.0), Entity::isAlive)) {
				// Skips the game's thunderHit, so no strike conversions (villager to witch)
				// happen.
				e.igniteForSeconds(8.0F);
				e.hurtServer(server, damageSources().source(net.minecraft.world.damagesource.DamageTypes.LIGHTNING_BOLT, this), 5.0F);
			}
		}
		if (--life < 0)
			discard();
	}
}
