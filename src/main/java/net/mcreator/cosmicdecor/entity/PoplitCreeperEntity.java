/*
 * Declares a creeper variant that keeps all vanilla creeper behaviour and goals, changing only its
 * experience reward, speed and health.
 */
package net.mcreator.cosmicdecor.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class PoplitCreeperEntity extends Creeper {
	public PoplitCreeperEntity(EntityType<PoplitCreeperEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starting from the creeper's own attributes keeps its defaults; the adds that follow
		// override speed to 0.3 and health to 10.
		AttributeSupplier.Builder builder = Creeper.createAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		return builder;
	}
}
