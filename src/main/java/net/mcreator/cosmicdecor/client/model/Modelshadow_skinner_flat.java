/*
 * Builds and animates a flat creature model in which every cube has zero X size, so each part is a
 * plane in the YZ plane, textured from a 64 by 64 sheet. createBodyLayer describes the part tree,
 * and the root baked from that definition is passed to the constructor, which looks up each part
 * by the same names. setupAnim then runs per frame, turning the head to the entity's yaw and pitch
 * and swinging the legs and tail from the walk animation values in the render state.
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
import net.minecraft.util.Mth;

public class Modelshadow_skinner_flat extends EntityModel<LivingEntityRenderState> {
	/**
	 * Pairs this model with its layer definition under the cosmicdecor namespace and the "main"
	 * layer name; registration and baking code uses this key to find createBodyLayer's output.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelshadow_skinner_flat"), "main");
	public final ModelPart body;
	public final ModelPart legfrontright;
	public final ModelPart legfrontleft;
	public final ModelPart legfbackleft;
	public final ModelPart legfbackright;
	public final ModelPart head;
	public final ModelPart antlerright;
	public final ModelPart antlerleft;
	public final ModelPart earright;
	public final ModelPart earleft;
	public final ModelPart tail;

	/**
	 * The root must come from createBodyLayer, because getChild needs each name to match exactly;
	 * the antlers and ears are children of head, so they follow its rotation.
	 */
	public Modelshadow_skinner_flat(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.legfrontright = root.getChild("legfrontright");
		this.legfrontleft = root.getChild("legfrontleft");
		this.legfbackleft = root.getChild("legfbackleft");
		this.legfbackright = root.getChild("legfbackright");
		this.head = root.getChild("head");
		this.antlerright = this.head.getChild("antlerright");
		this.antlerleft = this.head.getChild("antlerleft");
		this.earright = this.head.getChild("earright");
		this.earleft = this.head.getChild("earleft");
		this.tail = root.getChild("tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// CubeDeformation grows a box by its value on each side, so this zero-width plane with 0.2
		// spans x from -2.2 to -1.8, giving it 0.4 of thickness.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -6.0F, -1.0F, 0.0F, 6.0F, 12.0F, new CubeDeformation(0.2F))
		.texOffs(0, 45).addBox(-1.0F, -4.5F, -3.0F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(46, 0).addBox(-1.0F, -4.5F, -4.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(20, 43).addBox(-1.0F, -4.5F, -2.0F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(23, 19).addBox(-2.0F, -8.0F, -3.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.offset(2.0F, 14.3F, -6.0F));

		// Holds no cubes; it exists so the constructor lookup and setupAnim's rotation have a part
		// to act on.
		partdefinition.addOrReplaceChild("legfrontright", CubeListBuilder.create(), PartPose.offset(1.7F, 14.3F, -5.8F));

		PartDefinition legfrontleft = partdefinition.addOrReplaceChild("legfrontleft", CubeListBuilder.create().texOffs(32, 27).addBox(-4.0F, -1.0F, 1.0F, 0.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(46, 3).addBox(-4.0F, 4.8F, 0.9F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offset(4.3F, 14.3F, -5.8F));

		// Rotated -0.2618 rad (about -15 degrees) about its own pivot and parented to
		// legfrontleft, so it keeps this bend while inheriting the leg's swing.
		legfrontleft.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(29, 50).addBox(-4.0F, 8.0F, 1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.2F))
		.texOffs(44, 21).addBox(-4.0F, 5.0F, 1.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 1.4F, -0.2618F, 0.0F, 0.0F));

		// 0.5236 rad is about 30 degrees, so the back legs rest tilted, and setupAnim swings the
		// left one about this xRot.
		PartDefinition legfbackleft = partdefinition.addOrReplaceChild("legfbackleft", CubeListBuilder.create().texOffs(32, 36).addBox(-4.0F, -1.0F, 1.0F, 0.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(40, 46).addBox(-4.0F, 4.8F, 1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offsetAndRotation(4.3F, 14.3F, 1.2F, 0.5236F, 0.0F, 0.0F));

		// Carries a fixed -0.48 rad bend under legfbackleft, so the lower segment angles back from
		// the upper leg and swings with it.
		legfbackleft.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(50, 39).addBox(-4.0F, 8.0F, 1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.2F))
		.texOffs(11, 40).addBox(-4.0F, 4.0F, 1.0F, 0.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.9F, 2.3F, -0.48F, 0.0F, 0.0F));

		partdefinition.addOrReplaceChild("legfbackright", CubeListBuilder.create(), PartPose.offsetAndRotation(1.7F, 14.3F, 1.2F, 0.5236F, 0.0F, 0.0F));

		// The pivot at (2, 14.3, -7.5) is the point the head's yaw and pitch turn about, carrying
		// every antler and ear child with it.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 19).addBox(-2.0F, -11.0F, -4.0F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.5F))
		.texOffs(34, 56).addBox(-1.3F, -7.6F, -1.1F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(47, 56).addBox(-1.3F, -6.6F, -1.1F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 14.3F, -7.5F));

		head.addOrReplaceChild("antlerright", CubeListBuilder.create(), PartPose.offset(-7.0F, -3.7F, -1.0F));

		PartDefinition antlerleft = head.addOrReplaceChild("antlerleft", CubeListBuilder.create().texOffs(15, 52).addBox(-11.3F, -15.0F, -2.0F, 0.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(9.0F, -3.7F, -1.0F));

		// The cube_r children each fix their own tilt, so every branch of antlerleft stays posed
		// relative to it while it moves with the head.
		antlerleft.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(49, 46).addBox(0.0F, -17.0F, -3.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(-13.4F, 5.1F, 1.7F, 0.1745F, -0.48F, 0.0F));

		antlerleft.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(41, 33).addBox(-3.0F, -17.0F, -4.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.6F, 0.3F, -0.7F, 0.0F, -0.48F, -0.6981F));

		antlerleft.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(41, 27).addBox(-3.0F, -17.0F, 0.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.6F, 0.3F, -2.3F, 0.0F, 0.48F, -0.6981F));

		antlerleft.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(52, 27).addBox(-3.0F, -17.0F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.2F))
		.texOffs(5, 52).addBox(-3.0F, -16.0F, -2.0F, 0.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));

		head.addOrReplaceChild("earright", CubeListBuilder.create(), PartPose.offset(1.0F, 1.0F, -2.0F));

		head.addOrReplaceChild("earleft", CubeListBuilder.create().texOffs(20, 48).addBox(-3.0F, -14.0F, -2.0F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, 1.0F, -2.0F));

		// The tail pivot sits lower than the body's, at y 18.2; setupAnim turns it about Z, and
		// cube_r7 and cube_r8 keep their fixed X tilts inside that motion.
		PartDefinition tail = partdefinition.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 31).addBox(-2.0F, -8.2F, 8.3F, 0.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 18.2F, -3.3F));

		tail.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(37, 9).addBox(0.0F, -4.0F, 11.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.4F)), PartPose.offsetAndRotation(-2.0F, -3.9F, -2.5F, 0.1745F, 0.0F, 0.0F));

		tail.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(23, 27).addBox(0.0F, -4.0F, 11.0F, 0.0F, 7.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offsetAndRotation(-2.0F, 0.0F, 0.0F, 0.4189F, 0.0F, 0.0F));
		// UVs from every texOffs call are scaled against this 64 by 64 size, so the texture image
		// must use the same dimensions.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// walkAnimationPos advances as the entity moves and sets the phase; walkAnimationSpeed
		// scales the amplitude.
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;

		// degrees to radians
		this.head.yRot = netHeadYaw / (float) (180 / Math.PI);
		// For example, a pitch of 45 degrees gives 45 / 57.2958, about 0.785 rad.
		this.head.xRot = headPitch / (float) (180 / Math.PI);
		// With limbSwing 0 and limbSwingAmount 1, these three legs swing 1 rad; with amount 0
		// every leg returns to its rest angle.
		this.legfbackright.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		this.legfrontleft.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		this.legfbackleft.xRot = 0.5236F + Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// Adding PI negates the cosine, so this leg swings opposite the other three; with
		// limbSwing 0 and amount 0.5, those get 0.5 rad (back left 1.0236), and this one gets
		// -0.5.
		this.legfrontright.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// A multiplier of 1 against the legs' 0.6662 makes the tail's cycle 2 PI, about 6.28 units
		// of walk position, against about 9.43 for the legs, so it sways faster from side to side.
		this.tail.zRot = Mth.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
	}
}
