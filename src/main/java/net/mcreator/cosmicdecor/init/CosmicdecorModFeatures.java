/*
 * Registers the mod's nine world-generation feature types under the "cosmicdecor" namespace. Each
 * holder pairs a registry name with the constructor that builds the feature, and the register
 * calls that constructor only when it fires. Configured features then refer to a feature by its
 * id.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.world.features.Customtop1Feature;
import net.mcreator.cosmicdecor.world.features.Customtop2Feature;
import net.mcreator.cosmicdecor.world.features.Customtop3Feature;
import net.mcreator.cosmicdecor.world.features.Customtop4Feature;
import net.mcreator.cosmicdecor.world.features.Customtop5Feature;
import net.mcreator.cosmicdecor.world.features.CustomtopFeature;
import net.mcreator.cosmicdecor.world.features.LandmassFeature;
import net.mcreator.cosmicdecor.world.features.LandmasssurfaceFeature;
import net.mcreator.cosmicdecor.world.features.PetrifyFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CosmicdecorModFeatures {
	/**
	 * Deferred register declared first so the holders below can use it during static
	 * initialisation.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "cosmicdecor");
	/**
	 * The registry name becomes the id, for example cosmicdecor:customtop; renaming it breaks any
	 * configured feature that names the old id.
	 */
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP = REGISTRY.register("customtop", CustomtopFeature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP_1 = REGISTRY.register("customtop_1", Customtop1Feature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP_2 = REGISTRY.register("customtop_2", Customtop2Feature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP_3 = REGISTRY.register("customtop_3", Customtop3Feature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP_4 = REGISTRY.register("customtop_4", Customtop4Feature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> CUSTOMTOP_5 = REGISTRY.register("customtop_5", Customtop5Feature::new);
	/**
	 * Landmass and landmasssurface are separate registrations with distinct ids, even though their
	 * names share a prefix.
	 */
	public static final DeferredHolder<Feature<?>, Feature<?>> LANDMASS = REGISTRY.register("landmass", LandmassFeature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> LANDMASSSURFACE = REGISTRY.register("landmasssurface", LandmasssurfaceFeature::new);
	public static final DeferredHolder<Feature<?>, Feature<?>> PETRIFY = REGISTRY.register("petrify", PetrifyFeature::new);
}
