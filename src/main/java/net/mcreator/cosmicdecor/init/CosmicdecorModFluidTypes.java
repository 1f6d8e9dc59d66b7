/*
 * Registers three NeoForge fluid types under "cosmicdecor", each built lazily by its own type
 * class when the register fires.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.fluid.types.NapellafluidFluidType;
import net.mcreator.cosmicdecor.fluid.types.SkyBlossomColdPlasmaFluidType;
import net.mcreator.cosmicdecor.fluid.types.SkyBlossomPlasmaFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CosmicdecorModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "cosmicdecor");
	/**
	 * Each fluid type's id is cosmicdecor plus its registry name, for example
	 * cosmicdecor:napellafluid; the holder resolves only after registration.
	 */
	public static final DeferredHolder<FluidType, FluidType> NAPELLAFLUID_TYPE = REGISTRY.register("napellafluid", NapellafluidFluidType::new);
	public static final DeferredHolder<FluidType, FluidType> SKY_BLOSSOM_PLASMA_TYPE = REGISTRY.register("sky_blossom_plasma", SkyBlossomPlasmaFluidType::new);
	public static final DeferredHolder<FluidType, FluidType> SKY_BLOSSOM_COLD_PLASMA_TYPE = REGISTRY.register("sky_blossom_cold_plasma", SkyBlossomColdPlasmaFluidType::new);
}
