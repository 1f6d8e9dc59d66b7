/*
 * A flower that breaks instantly, has no collision and can be ignited by lava. It carries Speed
 * with duration 100 as its FlowerBlock effect, the effect given to suspicious stew. The subclasses
 * pass their properties straight here, so any change in this constructor changes all of them.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.common.util.DeferredSoundType;

/**
 * The 16 coloured flowers share everything but their ids, so the other 15 extend this one.
 */
public class SilversplitbladesBlock extends FlowerBlock {
	/**
	 * Volume and pitch are both 1. Every sound other than stepping is a vanilla grass event, and
	 * each supplier looks up its event in the registry when the sound plays.
	 */
	public SilversplitbladesBlock(BlockBehaviour.Properties properties) {
		// Break, step, place, hit, fall; stepping plays the mod's own silversplit sound.
		super(MobEffects.SPEED, 100, properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:leaves.step.silversplit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.fall"))))
				.instabreak().noCollission().ignitedByLava());
	}
}
