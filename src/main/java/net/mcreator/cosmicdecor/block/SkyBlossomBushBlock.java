/*
 * A flower with grass sound, instant breaking, no collision and lava ignition, carrying Speed with
 * duration 100 as its FlowerBlock effect, the same as SilversplitbladesBlock.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SkyBlossomBushBlock extends FlowerBlock {
	public SkyBlossomBushBlock(BlockBehaviour.Properties properties) {
		super(MobEffects.SPEED, 100, properties.sound(SoundType.GRASS).instabreak().noCollission().ignitedByLava());
	}
}
