/*
 * Registers three sign wood types in the global wood-type registry when this class first loads,
 * each using oak's block set type; the namespaced names tie each type to its sign textures.
 */
package net.mcreator.cosmicdecor.init;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class CosmicdecorModWoodTypes {
	public static final WoodType NAPELLA_WOOD_SIGN_WOOD_TYPE = WoodType.register(new WoodType("cosmicdecor:napella_wood_sign", BlockSetType.OAK));

	public static final WoodType AGED_ELDER_SIGN_WOOD_TYPE = WoodType.register(new WoodType("cosmicdecor:aged_elder_sign", BlockSetType.OAK));

	public static final WoodType SKY_BLOSSOM_SCALE_SIGN_WOOD_TYPE = WoodType.register(new WoodType("cosmicdecor:sky_blossom_scale_sign", BlockSetType.OAK));
}
