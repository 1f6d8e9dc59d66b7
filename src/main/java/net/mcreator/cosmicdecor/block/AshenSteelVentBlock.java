/*
 * A metal vent block that passes its position to MasterProcedure on every display tick.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.MasterProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class AshenSteelVentBlock extends Block {
	public AshenSteelVentBlock(BlockBehaviour.Properties properties) {
		// Friction 0.58 is just under the default 0.6, so entities on it slow down a little
		// sooner.
		super(properties.mapColor(MapColor.COLOR_GRAY).sound(SoundType.METAL).strength(7.5f, 14.5f).requiresCorrectToolForDrops().friction(0.58f).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}

	@Override
	public void animateTick(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		// animateTick runs only on the client, at random, for blocks near the player, so the
		// procedure acts on the client's copy of the world.
		super.animateTick(blockstate, world, pos, random);
		MasterProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
