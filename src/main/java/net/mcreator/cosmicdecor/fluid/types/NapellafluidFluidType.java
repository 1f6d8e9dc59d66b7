/*
 * Declares a fluid type whose only changed property is viscosity 3000.
 */
package net.mcreator.cosmicdecor.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

public class NapellafluidFluidType extends FluidType {
	public NapellafluidFluidType() {
		super(FluidType.Properties.create().viscosity(3000));
	}
}
