/*
 * Declares a fluid type whose only changed property is light level 15.
 */
package net.mcreator.cosmicdecor.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

public class SkyBlossomPlasmaFluidType extends FluidType {
	public SkyBlossomPlasmaFluidType() {
		super(FluidType.Properties.create().lightLevel(15));
	}
}
