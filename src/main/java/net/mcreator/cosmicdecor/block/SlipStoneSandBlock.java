/*
 * A gravity block built on FallingBlock, so it drops whenever the space below it is free. It has
 * sand sounds, hardness 0.5 and a snare note. It carries one boolean state, SLIP, added in
 * createBlockStateDefinition and defaulting to false.
 */
package net.mcreator.cosmicdecor.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * What slip stone becomes when a piston pushes it up or down: it falls like sand. SLIP is set
 * false on the swap.
 */
public class SlipStoneSandBlock extends FallingBlock {
	/**
	 * Static because the Block constructor builds the state definition before any instance fields
	 * exist, and createBlockStateDefinition needs the property at that point.
	 */
	public static final BooleanProperty SLIP = BooleanProperty.create("slip");
	public static final MapCodec<SlipStoneSandBlock> CODEC = simpleCodec(SlipStoneSandBlock::new);

	public SlipStoneSandBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.SAND).strength(0.5F).instrument(NoteBlockInstrument.SNARE));
		// stateDefinition.any() may return either SLIP value, so the default is pinned to false
		// explicitly.
		registerDefaultState(stateDefinition.any().setValue(SLIP, false));
	}

	@Override
	public MapCodec<SlipStoneSandBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(SLIP);
	}

	@Override
	public int getDustColor(BlockState state, BlockGetter world, BlockPos pos) {
		// Falling-dust particles take the state's map colour. Changing the map colour in the
		// properties therefore also changes the dust colour.
		return state.getMapColor(world, pos).col;
	}
}
