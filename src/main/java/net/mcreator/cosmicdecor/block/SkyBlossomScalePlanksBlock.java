/*
 * Full wooden block with hardness 0.8 and resistance 8 that drops only with the right tool.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScalePlanksBlock extends Block {
    public SkyBlossomScalePlanksBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS));
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        // Together with a light block value of 0 below, sky light passes straight down and no
        // light is dimmed, as for a transparent block.
        return true;
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
