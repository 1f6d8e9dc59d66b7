/*
 * Grey metal block with hardness 7 and blast resistance 14 that drops only when mined with the
 * right tool; friction 0.7, above the usual 0.6, makes it slightly slippery.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class RawAshenSteelBlockBlock extends Block {
    public RawAshenSteelBlockBlock(BlockBehaviour.Properties properties) {
        super(properties.mapColor(MapColor.COLOR_GRAY).sound(SoundType.METAL).strength(7f, 14f).requiresCorrectToolForDrops().friction(0.7f)
                .instrument(NoteBlockInstrument.IRON_XYLOPHONE));
    }
}
