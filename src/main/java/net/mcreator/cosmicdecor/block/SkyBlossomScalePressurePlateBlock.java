/*
 * Wooden pressure plate with hardness 0.8 and resistance 8, forced solid and letting light through
 * undimmed; the oak block set passed to the constructor supplies its sounds and decides which
 * entities can press it.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScalePressurePlateBlock extends PressurePlateBlock {
    public SkyBlossomScalePressurePlateBlock(BlockBehaviour.Properties properties) {
        super(BlockSetType.OAK,
                properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS)
                        .forceSolidOn());
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
