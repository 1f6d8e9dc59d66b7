/*
 * Declares a fluid type with default properties except a light level of 10.
 */
package net.mcreator.cosmicdecor.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

public class SkyBlossomColdPlasmaFluidType extends FluidType {
	public SkyBlossomColdPlasmaFluidType() {
		super(FluidType.Properties.create().lightLevel(10));
	}
}
