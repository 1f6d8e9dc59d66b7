/*
 * A block with glass sound, hardness 1, blast resistance 10 and light level 15 in every state;
 * noOcclusion keeps it from hiding the faces of its neighbours. The world asks newBlockEntity for
 * one InfinityStarBlackBlockEntity per placed block. The colour subclasses change only that
 * method.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.block.entity.InfinityStarBlackBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A glowing block holding a container block entity. The other colours extend it and create their
 * own block entity.
 */
public class InfinityStarBlackBlock extends Block implements EntityBlock {
	public InfinityStarBlackBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GLASS).strength(1F, 10F).lightLevel(s -> 15).noOcclusion());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each call makes a new entity bound to this position and state, so no two blocks share
		// one.
		return new InfinityStarBlackBlockEntity(pos, state);
	}
}
