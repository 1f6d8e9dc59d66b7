/*
 * Standing sign bound to the mod's own sign wood type, which is shared with the wall sign. It uses
 * wood hardness and resistance, can be ignited by lava, and is forced solid.
 */
package net.mcreator.cosmicdecor.block;

import net.mcreator.cosmicdecor.init.CosmicdecorModWoodTypes;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NapellaWoodSignBlock extends StandingSignBlock {
	public NapellaWoodSignBlock(BlockBehaviour.Properties properties) {
		super(CosmicdecorModWoodTypes.NAPELLA_WOOD_SIGN_WOOD_TYPE, properties
				.sound(SoundType.WOOD)
				.strength(0.8f, 4f)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false)
				.ignitedByLava()
				.forceSolidOn());
	}
}
