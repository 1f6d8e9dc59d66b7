/*
 * Defines a block that falls under gravity. The constructor adds its own sound set, a strength of
 * 0.5 and the snare note-block instrument to the properties it is given. The codec rebuilds the
 * block from properties alone. Its falling dust takes the colour of the block's map colour.
 */
package net.mcreator.cosmicdecor.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

public class PearlysandBlock extends FallingBlock {
	public PearlysandBlock(BlockBehaviour.Properties properties) {
		// Each sound is wrapped in a supplier, so the registry lookup runs when the sound plays
		// rather than when the block is constructed. After volume and pitch, the sounds go in the
		// order break, step, place, hit, fall. strength(0.5F) sets both destroy time and explosion
		// resistance.
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.sand.break")),
				() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.hanging_roots.step")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.gravel.place")),
				() -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.sand.hit")), () -> (SoundEvent) BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.powder_snow.fall")))).strength(0.5F).instrument(NoteBlockInstrument.SNARE));
	}

	@Override
	public MapCodec<PearlysandBlock> codec() {
		return CODEC;
	}

	/**
	 * Built through the same constructor, so a decoded block gets the same sounds, strength and
	 * instrument.
	 */
	public static final MapCodec<PearlysandBlock> CODEC = simpleCodec(PearlysandBlock::new);

	@Override
	public int getDustColor(BlockState state, BlockGetter world, BlockPos pos) {
		// The falling-block dust uses this state's map colour at this position, so changing the
		// map colour changes the dust too.
		return state.getMapColor(world, pos).col;
	}
}
