/*
 * Defines a stair block with the same sound set, strength and snare instrument as the smooth
 * pearly sandstone slab.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class SmoothPearlySandstoneStairsBlock extends StairBlock {
	public SmoothPearlySandstoneStairsBlock(BlockBehaviour.Properties properties) {
		// The base state handed to StairBlock is air; the sounds follow the break, step, place,
		// hit, fall order of DeferredSoundType.
		super(Blocks.AIR.defaultBlockState(), properties
				.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
						() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall")))).strength(0.8F)
				.instrument(NoteBlockInstrument.SNARE));
	}

	@Override
	public float getExplosionResistance() {
		// Returns the same 0.8 that strength(0.8F) assigns to both hardness and explosion
		// resistance.
		return 0.8f;
	}
}
