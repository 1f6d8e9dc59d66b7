/*
 * A glass-sounding block that leaves all drawing to its block entity: the model is invisible, and
 * every placed block gets an EndlessSkyBlockEntity.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.block.entity.EndlessSkyBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no model: EndlessSkyRenderer draws its faces from the block entity.
 */
public class EndlessSkyBlock extends Block implements EntityBlock {
	public EndlessSkyBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps neighbouring faces drawn, since no model of this block would cover
		// them.
		super(properties.sound(SoundType.GLASS).strength(1F, 10F).noOcclusion());
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips the block model entirely, so the block shows only what its block entity
		// renderer draws.
		return RenderShape.INVISIBLE;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EndlessSkyBlockEntity(pos, state);
	}
}
