/*
 * Wooden fence gate with hardness 0.8 and resistance 8 that drops only with the right tool;
 * WoodType.OAK supplies its open and close sounds, forceSolidOn makes it count as solid, and it
 * lets light pass through undimmed.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SkyBlossomScaleFenceGateBlock extends FenceGateBlock {
    public SkyBlossomScaleFenceGateBlock(BlockBehaviour.Properties properties) {
        super(WoodType.OAK,
                properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS)
                        .forceSolidOn());
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
