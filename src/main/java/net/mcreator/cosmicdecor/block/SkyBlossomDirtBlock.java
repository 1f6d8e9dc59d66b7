/*
 * A dirt-like block that runs its own 100-tick timer. onPlace schedules the first tick, and each
 * tick runs SkyBlossomDirtOnTickUpdateProcedure and then schedules the next, so the loop lasts as
 * long as this block stays at that position. Bone meal always succeeds and hands the position to
 * SkyBlossomDirtOnBoneMealSuccessProcedure. Gravel break, hit and fall sounds are mixed with the
 * mod's own step and place sounds, and the strength is 0.5.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.SkyBlossomDirtOnBoneMealSuccessProcedure;
import net.mcreator.cosmicdecor.procedures.SkyBlossomDirtOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.DeferredSoundType;

/**
 * Checks itself every 100 ticks and may turn into sky blossom grass. Bone meal puts a plant on
 * top.
 */
public class SkyBlossomDirtBlock extends Block implements BonemealableBlock {
	public SkyBlossomDirtBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(new DeferredSoundType(1.0f, 1.0f, () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.gravel.break")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:skyblossomscoria.block.step")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("cosmicdecor:skyblossomscoria.block.place")),
				() -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.gravel.hit")), () -> BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("block.gravel.fall"))))
				.strength(0.5f));
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Without this first schedule the loop never starts. onPlace runs whenever this state is
		// set at the position, not only when a player places it. At 20 ticks per second, 100 ticks
		// is 5 seconds.
		world.scheduleTick(pos, this, 100);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		// If the procedure replaces this block, the tick queued below is skipped when it comes
		// due, because the world only ticks a position whose state is still this block.
		SkyBlossomDirtOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Rescheduling after the procedure keeps the period at 100 ticks; without it the block
		// would run only once after placement.
		world.scheduleTick(pos, this, 100);
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader worldIn, BlockPos pos, BlockState blockstate) {
		// Always true, so bone meal is accepted on this block in every case.
		return true;
	}

	@Override
	public boolean isBonemealSuccess(Level world, RandomSource random, BlockPos pos, BlockState blockstate) {
		// Always true, so every accepted use reaches performBonemeal with no random failure.
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel world, RandomSource random, BlockPos pos, BlockState blockstate) {
		// Only the coordinates reach the procedure; the random source and the state are not passed
		// on.
		SkyBlossomDirtOnBoneMealSuccessProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
