/*
 * Wooden fence with hardness 0.8 and resistance 8 that drops only with the right tool;
 * forceSolidOn makes each state count as solid, and getLightBlock lets light pass through
 * undimmed.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleFenceBlock extends FenceBlock {
    public SkyBlossomScaleFenceBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS)
                .forceSolidOn());
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
