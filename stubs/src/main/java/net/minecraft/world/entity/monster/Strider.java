// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * No riding, saddle or cold state here; the game's strider shivers and slows outside lava.
 */
public class Strider extends Animal {
	public Strider(EntityType<? extends Strider> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.175).add(Attributes.FOLLOW_RANGE, 16.0);
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return stack.is(Items.WARPED_FUNGUS);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		return EntityType.STRIDER.create(level, net.minecraft.world.entity.EntitySpawnReason.BREEDING);
	}
}
