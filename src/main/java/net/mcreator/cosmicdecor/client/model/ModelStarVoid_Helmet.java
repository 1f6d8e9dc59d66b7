/*
 * Builds a head-sized mesh with a crest on top for rendering over a living entity. createBodyLayer
 * defines the geometry, and once baked it comes back to the constructor as root, where the head
 * part is picked out. The model has no animation of its own.
 */
package net.mcreator.cosmicdecor.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class ModelStarVoid_Helmet extends EntityModel<LivingEntityRenderState> {
	/**
	 * Identifies this layer. The same key must be used wherever the layer definition is registered
	 * and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "model_star_void_helmet"), "main");
	public final ModelPart head;

	public ModelStarVoid_Helmet(ModelPart root) {
		super(root);
		// getChild throws if there is no part named head, so this name must match the one used in
		// createBodyLayer.
		this.head = root.getChild("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The 8x8x8 head cube is inflated by 1 on every side, so it spans -5..3 in x and -9..1 in
		// y, covering a normal-sized head.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// With its pivot at y -9 the crest box spans y -12..-9, so it sits exactly on the inflated
		// head's top. Its z range of -5..5 matches the head's inflated depth.
		head.addOrReplaceChild("crest", CubeListBuilder.create().texOffs(32, 0).addBox(-1.0F, -3.0F, -5.0F, 2.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -9.0F, 0.0F));
		// The texture sheet is 64x32. The crest's UVs start at (32,0), to the right of the head's.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	/**
	 * Empty: the head keeps the pose from its layer definition and never moves relative to it.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
