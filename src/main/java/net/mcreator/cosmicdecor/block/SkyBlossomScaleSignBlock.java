/*
 * Standing sign tied to the wood type from CosmicdecorModWoodTypes, with wood sounds, hardness 0.8
 * and resistance 8, forced solid and letting light through undimmed; SkyBlossomScaleWallSignBlock
 * borrows its loot table and name.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleSignBlock extends StandingSignBlock {
    public SkyBlossomScaleSignBlock(BlockBehaviour.Properties properties) {
        super(CosmicdecorModWoodTypes.SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE,
                properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS)
                        .forceSolidOn());
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
