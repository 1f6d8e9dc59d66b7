/*
 * Grey metal block a little tougher than the raw one, hardness 7.5 and resistance 14.5, dropping
 * only with the right tool; friction 0.58, just under the usual 0.6, gives a touch more grip.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class RoughAshenSteelBlock extends Block {
    public RoughAshenSteelBlock(BlockBehaviour.Properties properties) {
        super(properties.mapColor(MapColor.COLOR_GRAY).sound(SoundType.METAL).strength(7.5f, 14.5f).requiresCorrectToolForDrops().friction(0.58f)
                .instrument(NoteBlockInstrument.IRON_XYLOPHONE));
    }
}
