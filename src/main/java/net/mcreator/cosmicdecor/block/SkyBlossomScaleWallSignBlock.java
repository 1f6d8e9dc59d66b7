/*
 * Wall-mounted form of the sign, with the same wood type, sound, hardness 0.8, resistance 8 and
 * forced solidity as the standing sign, letting light through undimmed.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SkyBlossomScaleWallSignBlock extends WallSignBlock {
    public SkyBlossomScaleWallSignBlock(BlockBehaviour.Properties properties) {
        super(CosmicdecorModWoodTypes.SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE,
                properties.sound(SoundType.WOOD).strength(0.8f, 8f).requiresCorrectToolForDrops().instrument(NoteBlockInstrument.BASS)
                        .forceSolidOn().overrideLootTable(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SIGN.get().getLootTable())
                        .overrideDescription(CosmicdecorModBlocks.SKY_BLOSSOM_SCALE_SIGN.get().getDescriptionId()));
    }

    @Override
    public int getLightBlock(BlockState state) {
        return 0;
    }
}
