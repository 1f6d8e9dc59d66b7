/*
 * Splits one NeoForge flowing fluid into its two concrete forms: Source always reports itself as a
 * source with full amount, while Flowing adds LEVEL to its state and reads its amount from it.
 * Both pass the shared PROPERTIES to the base class, which links them to each other and to their
 * type, bucket and block.
 */
package net.mcreator.cosmicdecor.fluid;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluidTypes;
import net.mcreator.cosmicdecor.init.CosmicdecorModFluids;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Sky blossom plasma. The still and flowing forms share one fluid type, one bucket and one block.
 */
public abstract class SkyBlossomPlasmaFluid extends BaseFlowingFluid {
	/**
	 * Suppliers only, so nothing here is looked up before registration has filled the holders.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> CosmicdecorModFluidTypes.SKY_BLOSSOM_PLASMA_TYPE.get(), () -> CosmicdecorModFluids.SKY_BLOSSOM_PLASMA.get(),
			() -> CosmicdecorModFluids.FLOWING_SKY_BLOSSOM_PLASMA.get()).bucket(() -> CosmicdecorModItems.SKY_BLOSSOM_PLASMA_BUCKET.get()).block(() -> (LiquidBlock) CosmicdecorModBlocks.SKY_BLOSSOM_PLASMA.get());

	/**
	 * Private, so Source and Flowing are the only subclasses.
	 */
	private SkyBlossomPlasmaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends SkyBlossomPlasmaFluid {
		@Override
		public int getAmount(FluidState state) {
			// A source reports the full amount of 8, so it needs no LEVEL property.
			return 8;
		}

		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends SkyBlossomPlasmaFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Without this line, getAmount's getValue(LEVEL) would throw, because the state would
			// have no such property.
			builder.add(LEVEL);
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
