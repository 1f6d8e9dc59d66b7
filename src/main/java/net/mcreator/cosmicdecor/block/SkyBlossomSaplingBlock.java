/*
 * Defines a sapling plant with a smaller outline. Each random tick first runs vanilla vegetation
 * behaviour and then passes the block's coordinates to SkyBlossomSaplingAgeGrowProcedure. Every
 * placed sapling gets its own SkyBlossomSaplingBlockEntity from newBlockEntity, so its state is
 * kept per position.
 */
package net.mcreator.cosmicdecor.block;

import com.mojang.serialization.MapCodec;

import net.mcreator.cosmicdecor.block.entity.SkyBlossomSaplingBlockEntity;
import net.mcreator.cosmicdecor.procedures.SkyBlossomSaplingAgeGrowProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Its block entity keeps the sapling's age. Each random tick may age it, and at age 3 it may grow
 * into a tree.
 */
public class SkyBlossomSaplingBlock extends VegetationBlock implements EntityBlock {
	/**
	 * simpleCodec rebuilds the block from its properties alone. codec() hands out this one shared
	 * instance.
	 */
	public static final MapCodec<SkyBlossomSaplingBlock> CODEC = simpleCodec(SkyBlossomSaplingBlock::new);

	public SkyBlossomSaplingBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GRASS).instabreak().noCollission().randomTicks().ignitedByLava());
	}

	@Override
	public MapCodec<SkyBlossomSaplingBlock> codec() {
		return CODEC;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Outline is in 1/16-block units: x and z run 2..14 and y runs 0..12. That gives a
		// 12-wide, 12-tall box centred on the block.
		return box(2, 0, 2, 14, 12, 14);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// The game calls this for every sapling placed, so no sapling position is ever without its
		// entity.
		return new SkyBlossomSaplingBlockEntity(pos, state);
	}

	@Override
	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// Vanilla behaviour runs before the procedure. The procedure receives only the level and
		// integer coordinates; the block state and RandomSource are not passed on.
		super.randomTick(blockstate, world, pos, random);
		SkyBlossomSaplingAgeGrowProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
