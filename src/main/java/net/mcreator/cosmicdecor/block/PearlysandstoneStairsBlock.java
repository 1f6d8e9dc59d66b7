/*
 * Defines stairs with the same stone sounds, strength 0.8 and snare instrument as the full block.
 * A fixed explosion resistance keeps blast behaviour in line with that strength, since the stair
 * base state is air.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PearlysandstoneStairsBlock extends StairBlock {
	public PearlysandstoneStairsBlock(BlockBehaviour.Properties properties) {
		// Air is the base state StairBlock delegates some behaviour to. Sound, strength and
		// instrument therefore come only from the properties set here.
		super(Blocks.AIR.defaultBlockState(), properties.sound(
				new DeferredSoundType(1.0f, 1.0f, () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.break")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.place")),
						() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.hit")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.snow.fall"))))
				.strength(0.8F).instrument(NoteBlockInstrument.SNARE));
	}

	/**
	 * StairBlock reports its base block's explosion resistance, which here would be air's.
	 * Returning 0.8 keeps it equal to strength(0.8F) in the constructor.
	 */
	@Override
	public float getExplosionResistance() {
		return 0.8f;
	}
}
