// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A furnace-like block: it faces a way and is LIT while it burns (the smelting itself is left out). */
public abstract class AbstractFurnaceBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	protected AbstractFurnaceBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Nothing overrides getStateForPlacement, so a placed furnace always keeps this default,
		// facing north and unlit; the game's furnace turns to face the player who places it.
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, LIT);
	}
}
