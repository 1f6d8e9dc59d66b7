/*
 * Defines a fixed gem: a 6-unit cube turned 45° about x and z, wrapped by a second part, glow,
 * which has the same box grown outward. Only star is kept as a field, glow follows it as a child,
 * and setupAnim is empty.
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

public class Modelinfinitystarred extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelinfinitystarred"), "main");
	public final ModelPart star;

	public Modelinfinitystarred(ModelPart root) {
		super(root);
		this.star = root.getChild("star");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The box runs −3 to 3 on every axis around pivot y 16, so the two 45° turns spin the cube
		// in place.
		PartDefinition star = partdefinition.addOrReplaceChild("star", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 16.0F, 0.0F, 0.7854F, 0.0F, 0.7854F));
		// CubeDeformation 0.5 pushes each face out by 0.5, making glow 7 wide around the 6-wide
		// star. Its zero offset keeps it on star's pivot with star's rotation. Its texture block
		// starts at v 12 because star's block is 2×(6+6)=24 by 6+6=12.
		star.addOrReplaceChild("glow", CubeListBuilder.create().texOffs(0, 12).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The two 24 by 12 blocks stack from v 0 to v 24 inside the 32 by 32 sheet.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
