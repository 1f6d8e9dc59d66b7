/*
 * A redstone lamp whose LIT state follows neighbour power and sets its light to 15 or 0. When the
 * power changes, neighborChanged stores the new state and hands the position to the on or off
 * procedure. Removing the block hands the position to AugmentedLampLightHelper.clearAll.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.AugmentedLampLightHelper;
import net.mcreator.cosmicdecor.procedures.AugmentedLampRedstoneOffProcedure;
import net.mcreator.cosmicdecor.procedures.AugmentedLampRedstoneOnProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

/**
 * Powered, the lamp lights and fills the space around it with light blocks; unpowered, it builds
 * the obsidian light shell. Both rebuilds run only when the power changes.
 */
public class AugmentedLampBlock extends Block {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public AugmentedLampBlock(BlockBehaviour.Properties properties) {
		// The light level is read from LIT, so writing the state is what turns the glow on or off.
		super(properties.sound(SoundType.GLASS).strength(0.3F).isRedstoneConductor((bs, br, bp) -> false).lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(LIT);
	}

	@Override
	protected void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, Orientation orientation, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, orientation, moving);
		boolean powered = world.hasNeighborSignal(pos);
		// The client and unchanged power both stop here, so each change in power triggers one
		// rebuild, and repeated updates at the same power do nothing.
		if (world.isClientSide || powered == blockstate.getValue(LIT))
			return;
		// Flag 3 updates neighbours and sends the change to clients. The state is written before
		// either procedure runs, so LIT already holds the new value by then.
		world.setBlock(pos, blockstate.setValue(LIT, powered), 3);
		if (powered)
			AugmentedLampRedstoneOnProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		else
			AugmentedLampRedstoneOffProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos pos, boolean moving) {
		// Runs on every removal, lit or not, so clearAll is called whatever state the lamp was in.
		super.affectNeighborsAfterRemoval(blockstate, world, pos, moving);
		AugmentedLampLightHelper.clearAll(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
