/*
 * A bubble block with no collision that can hold water and carries a BUBBLEON flag. Placement sets
 * WATERLOGGED from the fluid already there, and getFluidState reports a water source while it is
 * set. Every entity inside the block is passed, with the position, to
 * BubbleEntityCollidesInTheBlockProcedure.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.procedures.BubbleEntityCollidesInTheBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Entities pass through the bubble. One touching a waterlogged bubble drains it and turns
 * "bubbleon" on, which the procedure finds by name.
 */
public class BubbleBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	public static final BooleanProperty BUBBLEON = BooleanProperty.create("bubbleon");

	public BubbleBlock(BlockBehaviour.Properties properties) {
		// Without collision, entities can move into the block space, which is what lets
		// entityInside see them.
		super(properties.sound(SoundType.GLASS).strength(0.2F).noCollission().noOcclusion());
		// Both flags start false, so a bubble placed in air is dry and off.
		this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false).setValue(BUBBLEON, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(WATERLOGGED, BUBBLEON);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Flowing water has a different fluid type from the source, so only placing into a water
		// source sets WATERLOGGED; air, lava or flowing water leave it false.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState().setValue(WATERLOGGED, flag);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// The non-falling source state makes a waterlogged bubble act as a full water block.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity, InsideBlockEffectApplier insideBlockEffectApplier) {
		// The superclass runs first, then the procedure gets the entity on every call while it
		// overlaps the block.
		super.entityInside(blockstate, world, pos, entity, insideBlockEffectApplier);
		BubbleEntityCollidesInTheBlockProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}
}
