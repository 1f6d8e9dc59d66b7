/*
 * Defines a fixed back-worn pack: a belt box round the waist, a pack body with a raised panel on
 * its back, and a small lamp on top. Every part hangs from LightPackWaist, the only part kept as a
 * field, so turning or moving that one part carries the whole pack. setupAnim is empty.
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

public class Modellightpack extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modellightpack"), "main");
	public final ModelPart LightPackWaist;

	/**
	 * LightPackWaist stands in for a humanoid body, so its pivot is the body's own (0, 0, 0): the
	 * pack sits on the back (z 2 and beyond) between the shoulders and the waist.
	 */
	public Modellightpack(ModelPart root) {
		super(root);
		this.LightPackWaist = root.getChild("LightPackWaist");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The belt box is 8 wide and spans y 10 to 12 and z −2.5 to 2.5.
		PartDefinition LightPackWaist = partdefinition.addOrReplaceChild("LightPackWaist", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 10.0F, -2.5F, 8.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// pack spans y 1 to 10, stopping at the belt's top, and z 2.5 to 5.5, starting where the
		// belt's back face ends. The 5×7×1 panel starts at z 5.5, on the pack's back face.
		LightPackWaist.addOrReplaceChild("pack", CubeListBuilder.create().texOffs(0, 7).addBox(-3.5F, 1.0F, 2.5F, 7.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(20, 7).addBox(-2.5F, 2.0F, 5.5F, 5.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The lamp's pivot (0, 1, 4) lies on the pack's top face at mid-depth. Its box rises 3
		// from there, so the lamp sits on the pack instead of inside it.
		LightPackWaist.addOrReplaceChild("lamp", CubeListBuilder.create().texOffs(0, 19).addBox(-1.5F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 4.0F));
		// Blocks in the 32 by 32 sheet: the belt is 26×7 at v 0, the pack 20×12 at (0, 7), the
		// panel 12×8 at (20, 7) ending exactly at u 32, and the lamp 12×6 at v 19.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
