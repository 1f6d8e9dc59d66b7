/*
 * Leaves with vanilla decay rules and a 0.01 leaf-particle chance. After the vanilla random tick,
 * every random tick also runs SkyleavesProcedure with the block's coordinates.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.SkyleavesProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * In #cosmicdecor:sky_leaves. The default state is persistent, because the sapling places the
 * default state and Skyleaves removes any non-persistent one on its next random tick.
 */
public class SkyBlossomScaleLogLeavesBlock extends TintedParticleLeavesBlock {
	public SkyBlossomScaleLogLeavesBlock(BlockBehaviour.Properties properties) {
		// noOcclusion lets neighbouring faces and light show through. The predicate that always
		// returns false keeps redstone from conducting through the leaves.
		super(0.01f, properties.sound(SoundType.GRASS).strength(0.2f).noOcclusion().randomTicks().ignitedByLava().isRedstoneConductor((bs, br, bp) -> false));
		registerDefaultState(defaultBlockState().setValue(PERSISTENT, true));
	}

	@Override
	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// Vanilla decay runs first and removes only decaying, non-persistent states. The procedure
		// is still called afterwards with the same coordinates, even if that position was just
		// emptied.
		super.randomTick(blockstate, world, pos, random);
		SkyleavesProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
