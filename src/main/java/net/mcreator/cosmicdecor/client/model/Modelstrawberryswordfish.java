/*
 * Defines a small fish shape: a 3×5×8 body with a flat tail at its back and a thin bill reaching
 * forward from its front. tail and sword are children of body and are looked up through it. All
 * three are kept as fields, but setupAnim is empty, so nothing here moves them.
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

public class Modelstrawberryswordfish extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelstrawberryswordfish"), "main");
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart sword;

	public Modelstrawberryswordfish(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.tail = this.body.getChild("tail");
		this.sword = this.body.getChild("sword");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Pivot y 21.5 with a 5-tall box centred on it puts the body between y 19 and 24. It runs
		// from z −4 to 4.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -2.5F, -4.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 21.5F, 0.0F));
		// tail is a flat plane with size 0 on x, 5 tall and 4 long. It is pivoted at the body's
		// back face (z 4), so a yaw turn swings it from there.
		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 13).addBox(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 4.0F));
		// sword is pivoted on the front face (z −4), 0.5 below the body's centre. Its 1×1 box
		// reaches 6 further forward, to z −10 relative to body.
		body.addOrReplaceChild("sword", CubeListBuilder.create().texOffs(8, 13).addBox(-0.5F, -0.5F, -6.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5F, -4.0F));
		// body's texture block is 2×(8+3)=22 by 13, so tail and sword start at v 13. tail's
		// zero-width plane takes 2×(4+0)=8 pixels across, so sword starts at u 8.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
