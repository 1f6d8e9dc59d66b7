/*
 * Tells the client how to build the geometry for each custom model and for one boat model, by
 * pairing a layer location with a factory during the layer-definition registration event. The
 * factories are passed as method references, so no geometry is built here; the game calls them
 * later, when it bakes its model set. Renderers fetch baked parts by these same locations, so a
 * location registered here must match the one a renderer asks for.
 */
package net.mcreator.cosmicdecor.init;

import net.mcreator.cosmicdecor.client.model.ModelFrilledLeoLizard;
import net.mcreator.cosmicdecor.client.model.ModelStarVoid_Helmet;
import net.mcreator.cosmicdecor.client.model.Modelbabycreeper;
import net.mcreator.cosmicdecor.client.model.Modelbabycreeper_poplit;
import net.mcreator.cosmicdecor.client.model.Modeldashmodel;
import net.mcreator.cosmicdecor.client.model.Modeldeagle;
import net.mcreator.cosmicdecor.client.model.Modelherodeer;
import net.mcreator.cosmicdecor.client.model.Modelinfinity_star;
import net.mcreator.cosmicdecor.client.model.Modelinfinitystarred;
import net.mcreator.cosmicdecor.client.model.Modellightpack;
import net.mcreator.cosmicdecor.client.model.Modelnykari;
import net.mcreator.cosmicdecor.client.model.Modelorangecream;
import net.mcreator.cosmicdecor.client.model.Modelshadow_skinner_flat;
import net.mcreator.cosmicdecor.client.model.Modelstrawberryswordfish;
import net.mcreator.cosmicdecor.client.model.Modelstrawberryswordfishrefreshed;
import net.mcreator.cosmicdecor.client.model.Modeltest;
import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class CosmicdecorModModels {
	/**
	 * Parsing splits at the colon into namespace cosmicdecor and path boat/napella_boat, with
	 * layer name main; this is the only location defined in this class rather than as a field of a
	 * model class.
	 */
	public static final ModelLayerLocation NAPELLA_BOAT_LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("cosmicdecor:boat/napella_boat"), "main");

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Call order does not matter here, since each location maps to exactly one factory.
		event.registerLayerDefinition(Modeldeagle.LAYER_LOCATION, Modeldeagle::createBodyLayer);
		event.registerLayerDefinition(Modeltest.LAYER_LOCATION, Modeltest::createBodyLayer);
		event.registerLayerDefinition(Modelstrawberryswordfish.LAYER_LOCATION, Modelstrawberryswordfish::createBodyLayer);
		event.registerLayerDefinition(Modellightpack.LAYER_LOCATION, Modellightpack::createBodyLayer);
		event.registerLayerDefinition(Modelherodeer.LAYER_LOCATION, Modelherodeer::createBodyLayer);
		event.registerLayerDefinition(Modelorangecream.LAYER_LOCATION, Modelorangecream::createBodyLayer);
		event.registerLayerDefinition(Modeldashmodel.LAYER_LOCATION, Modeldashmodel::createBodyLayer);
		event.registerLayerDefinition(ModelFrilledLeoLizard.LAYER_LOCATION, ModelFrilledLeoLizard::createBodyLayer);
		event.registerLayerDefinition(ModelStarVoid_Helmet.LAYER_LOCATION, ModelStarVoid_Helmet::createBodyLayer);
		event.registerLayerDefinition(Modelinfinity_star.LAYER_LOCATION, Modelinfinity_star::createBodyLayer);
		event.registerLayerDefinition(Modelnykari.LAYER_LOCATION, Modelnykari::createBodyLayer);
		event.registerLayerDefinition(Modelshadow_skinner_flat.LAYER_LOCATION, Modelshadow_skinner_flat::createBodyLayer);
		event.registerLayerDefinition(Modelbabycreeper.LAYER_LOCATION, Modelbabycreeper::createBodyLayer);
		event.registerLayerDefinition(Modelinfinitystarred.LAYER_LOCATION, Modelinfinitystarred::createBodyLayer);
		event.registerLayerDefinition(Modelstrawberryswordfishrefreshed.LAYER_LOCATION, Modelstrawberryswordfishrefreshed::createBodyLayer);
		event.registerLayerDefinition(Modelbabycreeper_poplit.LAYER_LOCATION, Modelbabycreeper_poplit::createBodyLayer);
		// The boat layer reuses the stock boat geometry from BoatModel instead of a custom
		// factory, so its shape matches the vanilla boat; only the location is its own.
		event.registerLayerDefinition(NAPELLA_BOAT_LAYER_LOCATION, BoatModel::createBoatModel);
	}
}
