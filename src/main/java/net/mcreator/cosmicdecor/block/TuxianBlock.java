/*
 * A metal block that runs TuxianOnTickUpdateProcedure on a self-renewing one-tick schedule started
 * in onPlace. It also runs TuxianOnStartDestroyProcedure, with the player, each time a player
 * starts hitting it.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.TuxianOnStartDestroyProcedure;
import net.mcreator.cosmicdecor.procedures.TuxianOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Ticks every game tick; the procedure itself moves the block only on every fifth day-time tick.
 */
public class TuxianBlock extends Block {
	public TuxianBlock(BlockBehaviour.Properties properties) {
		// Hardness 0.05 makes it break almost at once, while resistance 9.5 lets it withstand
		// explosions far better than its hardness suggests.
		super(properties.sound(SoundType.METAL).strength(0.05F, 9.5F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// The one-tick delay starts the chain on the very next game tick after placement.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	protected void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		TuxianOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Each run queues the next one, so the procedure runs every game tick, which is 20 times
		// per second for each placed block.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	protected void attack(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		super.attack(blockstate, world, pos, entity);
		// attack is called when a player first left-clicks the block, before any breaking
		// progress. Here the player is passed to the procedure along with the coordinates.
		TuxianOnStartDestroyProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}
}
