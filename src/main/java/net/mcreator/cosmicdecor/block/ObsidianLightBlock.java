/*
 * A block with no visible body and no physical one: it has an empty shape, no model and no drops,
 * yet it still occupies its position as a real state. The three overrides work together, so
 * removing one would make it visible, targetable or see-through to light.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The shadow shell block: not air, so the helpers can tell it apart, but invisible, without
 * collision, and it blocks all light.
 */
public class ObsidianLightBlock extends Block {
	public ObsidianLightBlock(BlockBehaviour.Properties properties) {
		super(properties.noCollission().noOcclusion().noLootTable());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty outline shape means the crosshair never selects it, so players cannot aim at it
		// or hit it; noCollission empties the collision shape as well.
		return Shapes.empty();
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips model rendering entirely, so the block needs no texture.
		return RenderShape.INVISIBLE;
	}

	@Override
	protected int getLightBlock(BlockState state) {
		// Fifteen is the full light range, so light entering this position drops to 0.
		return 15;
	}
}
