/*
 * A plant block that runs on its own clock. Placing it schedules a block tick 100 game ticks
 * ahead, and each tick runs SkyBlossomVineOnTickUpdateProcedure and then schedules the next one,
 * so the cycle lasts as long as the block. Neighbour updates run
 * SkyBlossomVineNeighbourBlockChangesProcedure separately from that clock.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.SkyBlossomVineNeighbourBlockChangesProcedure;
import net.mcreator.cosmicdecor.procedures.SkyBlossomVineOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Climbs upward every 100 ticks, up to six blocks, and breaks when nothing holds it from below.
 */
public class SkyBlossomVineBlock extends Block {
	public SkyBlossomVineBlock(BlockBehaviour.Properties properties) {
		// noCollission lets entities walk through it. noOcclusion stops it hiding the faces of
		// neighbouring blocks.
		super(properties.sound(SoundType.GRASS).instabreak().noCollission().noOcclusion().ignitedByLava());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Outline is a full-height column 12 pixels wide: x and z run 2..14, y runs 0..16.
		return box(2, 0, 2, 14, 16, 14);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// onPlace runs whenever the block is set in the level, so a vine placed by code starts its
		// own clock just as one placed by a player does.
		world.scheduleTick(pos, this, 100);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		SkyBlossomVineOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Without this call the vine would tick once after placement and never again. Scheduling
		// it after the procedure keeps the 100-tick gap between runs.
		world.scheduleTick(pos, this, 100);
	}

	@Override
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, Orientation orientation, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, orientation, moving);
		// Runs on every neighbour update. Only the coordinates are passed, not the neighbour block
		// or the orientation.
		SkyBlossomVineNeighbourBlockChangesProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
