/*
 * Declares an inert mob that hands itself to a procedure on every tick. Its speed is zero and it
 * has no AI, so only that procedure moves it.
 */
package net.mcreator.cosmicdecor.entity;

import net.mcreator.cosmicdecor.procedures.DashDummyOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The visible stand-in of a dashing player. It has no AI; SpindashOnKeyPressedProcedure marks it
 * and its tick procedure keeps it on its owner until the dash ends.
 */
public class DashDummyEntity extends PathfinderMob {
	public DashDummyEntity(EntityType<DashDummyEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		// setNoAi stops goals and pathfinding, and setPersistenceRequired keeps the dummy from
		// despawning when no player is near.
		setNoAi(true);
		setPersistenceRequired();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// No side check guards this call, so it runs on both client and server, after the vanilla
		// base tick.
		DashDummyOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		return builder;
	}
}
