/*
 * A full wooden block that acts as see-through. Light and skylight pass it unchanged and its
 * visual shape is empty, while its outline and collision stay a full cube. noOcclusion keeps the
 * neighbouring faces drawn.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AgedElderPlanksBlock extends Block {
	public AgedElderPlanksBlock(BlockBehaviour.Properties properties) {
		super(properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava());
	}

	/**
	 * Together with getLightBlock returning 0, this lets all light pass through the full block.
	 * noOcclusion keeps the faces beside it rendered.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	/**
	 * Returning 0 means the block takes nothing extra from light: a level 15 light beside it still
	 * reaches 14 on the far side.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return 0;
	}

	/**
	 * Only the visual shape is empty; the outline and collision keep their full cube, so players
	 * can still target it and stand on it.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}
}
