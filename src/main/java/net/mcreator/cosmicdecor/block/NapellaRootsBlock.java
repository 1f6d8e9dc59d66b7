/*
 * A plant mounted on a face that players pass through, and that bone meal always takes. canSurvive
 * is fixed to true, so the block it hangs on is never checked. Every bone meal use goes straight
 * to RootgrowthProcedure with this block's coordinates. The state holds only FACING and FACE, and
 * starts as a north-facing wall mount.
 */
package net.mcreator.cosmicdecor.block;

import com.mojang.serialization.MapCodec;

import net.mcreator.cosmicdecor.procedures.RootgrowthProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;

/**
 * Roots hang by FACE and FACING like a button. Napella stone grows them in lines of up to four,
 * and bone meal turns them into a napella tree.
 */
public class NapellaRootsBlock extends FaceAttachedHorizontalDirectionalBlock implements BonemealableBlock {
	/**
	 * Rebuilds the block from its properties through the one-argument constructor; codec() returns
	 * it.
	 */
	public static final MapCodec<NapellaRootsBlock> CODEC = simpleCodec(NapellaRootsBlock::new);

	public NapellaRootsBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GRASS).strength(0.4f).noCollission().noOcclusion().ignitedByLava());
		// This is only the registered default; the state actually placed comes from the parent's
		// placement logic.
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(FACE, AttachFace.WALL));
	}

	@Override
	public MapCodec<NapellaRootsBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// The state holds exactly these two properties: 4 horizontal facings times 3 attach faces
		// gives 12 states.
		builder.add(FACING, FACE);
	}

	/**
	 * Roots hold on by themselves: each one in a grown line hangs on the root before it, which
	 * has no sturdy face.
	 */
	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		return true;
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader worldIn, BlockPos pos, BlockState blockstate) {
		// Always true, so bone meal is accepted on every root whatever surrounds it.
		return true;
	}

	@Override
	public boolean isBonemealSuccess(Level world, RandomSource random, BlockPos pos, BlockState blockstate) {
		// Always true, so each accepted use reaches performBonemeal with no random failure.
		return true;
	}

	@Override
	public void performBonemeal(ServerLevel world, RandomSource random, BlockPos pos, BlockState blockstate) {
		// Only the coordinates are passed; the random source and the current state are not given
		// to the procedure.
		RootgrowthProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
