/*
 * A gray metal block with high hardness and blast resistance that drops only with the correct
 * tool. Slightly raised friction and a 1.2 jump factor make it a little slippery and boost jumps.
 */
package net.mcreator.cosmicdecor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PolishedAshenSteelBlock extends Block {
	public PolishedAshenSteelBlock(BlockBehaviour.Properties properties) {
		super(properties.mapColor(MapColor.COLOR_GRAY).sound(SoundType.METAL).strength(7F, 14f).requiresCorrectToolForDrops().friction(0.64F).jumpFactor(1.2F).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
	}
}
