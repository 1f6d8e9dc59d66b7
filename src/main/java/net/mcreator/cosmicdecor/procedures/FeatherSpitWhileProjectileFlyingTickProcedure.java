/*
 * Spawns four DEAGLESPIT item particles around x, y, z on each call. Each axis offset is a random
 * -1..1 times 0.18, so within ±0.18 blocks, and each drifts at up to ±0.015 per axis.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class FeatherSpitWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		RandomSource random = RandomSource.create();
		double particleRadius = 0.18;
		double particleAmount = 4;
		for (int index0 = 0; index0 < (int) particleAmount; index0++) {
			world.addParticle(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(CosmicdecorModItems.DEAGLESPIT.get())),
					x + Mth.nextDouble(random, -1.0, 1.0) * particleRadius, y + Mth.nextDouble(random, -1.0, 1.0) * particleRadius,
					z + Mth.nextDouble(random, -1.0, 1.0) * particleRadius, Mth.nextDouble(random, -0.015, 0.015), Mth.nextDouble(random, -0.015, 0.015),
					Mth.nextDouble(random, -0.015, 0.015));
		}
	}
}
