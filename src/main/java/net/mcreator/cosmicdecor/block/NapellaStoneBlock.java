/*
 * A stone block that drives root growth on random ticks. Each random tick first runs the parent's
 * randomTick and then passes the coordinates to NapellaStoneOnTickUpdateProcedure. The block also
 * needs the correct tool to drop anything, and has hardness 1.5, blast resistance 6 and a bass
 * drum note.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.NapellaStoneOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.common.util.DeferredSoundType;

/**
 * Grows napella roots outward on random ticks. A note block on top plays the root stone sound.
 */
public class NapellaStoneBlock extends Block {
	/**
	 * Volume and pitch are both 1. Break and place share the growthstone event, step and fall
	 * reuse the vanilla stone events, and hit uses the mod's root stone hit event.
	 */
	public NapellaStoneBlock(BlockBehaviour.Properties properties) {
		// Break, step, place, hit, fall; the mod's own sounds are looked up only when played.
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:growthstone")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.step")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:growthstone")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:block.root.stone.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.stone.fall"))))
				.strength(1.5f, 6f).requiresCorrectToolForDrops().randomTicks().instrument(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// The parent's randomTick runs before the procedure. randomTicks() in the constructor is
		// what makes the game call this method at all; without it, no roots would grow.
		super.randomTick(blockstate, world, pos, random);
		NapellaStoneOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
