/*
 * An ore block with the steel block's metal properties plus extra friction, which hands every
 * break by a player to DestructoProcedure.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.DestructoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;

public class AshenSteelOreBlock extends Block {
	public AshenSteelOreBlock(BlockBehaviour.Properties properties) {
		// Friction 0.7 is above the default 0.6, so entities slide a little further on it.
		super(properties.mapColor(MapColor.COLOR_GRAY).sound(SoundType.METAL).strength(7f, 14f).requiresCorrectToolForDrops().friction(0.7f).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The superclass call has already removed the block, so the procedure runs on an empty
		// spot; its result is still returned unchanged.
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DestructoProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		return retval;
	}
}
