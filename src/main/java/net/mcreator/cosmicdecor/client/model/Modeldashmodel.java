/*
 * Defines a single part, ball, made of two boxes, and rotates it from the render state's age every
 * frame. createBodyLayer supplies the geometry, and the constructor picks ball out of the baked
 * root for setupAnim to turn.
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

public class Modeldashmodel extends EntityModel<LivingEntityRenderState> {
	/**
	 * Identifies this layer. The same key must be used wherever the layer definition is registered
	 * and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modeldashmodel"), "main");
	public final ModelPart ball;

	public Modeldashmodel(ModelPart root) {
		super(root);
		// The name must match the part added in createBodyLayer, or getChild throws.
		this.ball = root.getChild("ball");
	}

	/**
	 * The cube spans -5..5 with a 2x2x8 ridge on top at y -7..-5. Its pivot at y 19 puts the
	 * cube's bottom at 24, which is ground level in entity model space.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// A rolled-up ball whose pivot is its centre, so it spins in place.
		partdefinition.addOrReplaceChild("ball", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(0, 20).addBox(-1.0F, -7.0F, -4.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 19.0F, 0.0F));
		// Texture sheet is 64x32, and the ridge's UVs start at (0,20), just below the cube's
		// 10-deep texture area.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	/**
	 * xRot grows without limit as ageInTicks rises, but only its value modulo 2π changes what is
	 * drawn. For example, at ageInTicks 7.5 it is 3π, which renders the same as π.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// One full turn about X every 5 ticks.
		this.ball.xRot = state.ageInTicks * ((float) Math.PI * 2F / 5F);
	}
}
