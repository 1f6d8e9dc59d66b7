/*
 * Wooden button on the oak block set, with hardness 0.8 and resistance 8, that drops only with the
 * right tool and blocks no light.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleButtonBlock extends ButtonBlock {
    public SkyBlossomScaleButtonBlock(BlockBehaviour.Properties properties) {
        // The 30 is how many ticks the button stays pressed, 1.5 seconds at 20 ticks per second.
        super(BlockSetType.OAK, 30,
                properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS));
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
