/*
 * A grass-like block whose only behaviour lives in SkyBlossomGrassSpreadingProcedure.
 * randomTicks() in the constructor turns on random ticks, and each one runs the parent's
 * randomTick before passing the coordinates to that procedure. It has strength 0.6, vanilla grass
 * break, hit and fall sounds, and the mod's own step and place sounds.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.SkyBlossomGrassSpreadingProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.DeferredSoundType;

/**
 * On random ticks it spreads onto lit sky blossom dirt nearby, or turns back into dirt when
 * covered or dark.
 */
public class SkyBlossomGrassBlockBlock extends Block {
	public SkyBlossomGrassBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:skyblossomscoria.block.step")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:skyblossomscoria.block.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.grass.fall"))))
				.strength(0.6f).randomTicks());
	}

	@Override
	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// These calls come at random intervals rather than on SkyBlossomDirtBlock's fixed 100-tick
		// timer, so how fast the grass spreads follows the world's random tick speed.
		super.randomTick(blockstate, world, pos, random);
		SkyBlossomGrassSpreadingProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
