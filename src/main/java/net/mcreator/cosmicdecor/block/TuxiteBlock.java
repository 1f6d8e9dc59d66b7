/*
 * A metal block driven by one procedure called from two places. On the server it runs on a
 * scheduled tick, queued 2 ticks after placement or after any neighbour change. On the client it
 * runs from animateTick. The scheduled tick does not queue another, so the server reruns the
 * procedure only after a new placement or neighbour update.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.TuxiteOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.redstone.Orientation;

/**
 * Tuxite checks its support 2 ticks after it is placed or a neighbour changes, and falls when
 * unsupported. On the client it sheds ash.
 */
public class TuxiteBlock extends Block {
	public TuxiteBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.95 with resistance 3.0, and a basedrum note when played under a note block.
		super(properties.sound(SoundType.METAL).strength(0.95F, 3.0F).instrument(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// The check runs 2 game ticks later rather than inside placement, so the procedure sees
		// the level after the placing call has finished.
		world.scheduleTick(pos, this, 2);
	}

	@Override
	protected void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, Orientation orientation, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, orientation, moving);
		// Every neighbour update queues another check with the same 2-tick delay.
		world.scheduleTick(pos, this, 2);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		// Runs once per scheduled tick and queues nothing further.
		TuxiteOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	public void animateTick(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.animateTick(blockstate, world, pos, random);
		// animateTick is called on the client for randomly chosen blocks near the player, so the
		// same procedure also runs there at irregular intervals.
		TuxiteOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
