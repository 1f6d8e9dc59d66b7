/*
 * Builds and animates a model for a humanoid with horn-like pieces on its head, a two-segment tail
 * and a pair of wings, each wing made of two nested bone groups. createBodyLayer describes the
 * part tree and its boxes on a 128x128 texture. The constructor takes the baked root of that tree
 * and looks each part up by the same names and parents, so the two methods must stay in step.
 * setupAnim then writes rotations onto the stored ModelPart fields each time it is called, driven
 * by walk phase, walk speed and head angles from the render state.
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

public class Modelnykari extends EntityModel<LivingEntityRenderState> {
	/**
	 * Identifies this model's layer as namespace cosmicdecor, path modelnykari, layer name main;
	 * the root handed to the constructor is expected to be the baked form of createBodyLayer under
	 * this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelnykari"), "main");
	/**
	 * Waist is parent of Head, Body and both arms, so any turn of it carries all four; the legs,
	 * tail and wings hang from the root instead.
	 */
	public final ModelPart Waist;
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	public final ModelPart tail1;
	public final ModelPart tail2;
	/**
	 * Parent of both wing halves; setupAnim turns it with the head angles so the two wings move
	 * together as one unit.
	 */
	public final ModelPart wings;
	public final ModelPart rightwing;
	/**
	 * bone3 to bone are never rotated in setupAnim, so they keep the pose baked in
	 * createBodyLayer.
	 */
	public final ModelPart bone3;
	public final ModelPart bone2;
	public final ModelPart leftwing;
	public final ModelPart bone4;
	public final ModelPart bone;

	/**
	 * Each getChild must name the same parent used in createBodyLayer (Head from Waist, tail2 from
	 * tail1, bone2 from bone3), or the part is not found.
	 */
	public Modelnykari(ModelPart root) {
		super(root);
		this.Waist = root.getChild("Waist");
		this.Head = this.Waist.getChild("Head");
		this.Body = this.Waist.getChild("Body");
		this.RightArm = this.Waist.getChild("RightArm");
		this.LeftArm = this.Waist.getChild("LeftArm");
		// Legs are taken from the root, matching where createBodyLayer adds them.
		this.RightLeg = root.getChild("RightLeg");
		this.LeftLeg = root.getChild("LeftLeg");
		this.tail1 = root.getChild("tail1");
		this.tail2 = this.tail1.getChild("tail2");
		this.wings = root.getChild("wings");
		this.rightwing = this.wings.getChild("rightwing");
		this.bone3 = this.rightwing.getChild("bone3");
		this.bone2 = this.bone3.getChild("bone2");
		this.leftwing = this.wings.getChild("leftwing");
		this.bone4 = this.leftwing.getChild("bone4");
		this.bone = this.bone4.getChild("bone");
	}

	/**
	 * Each addOrReplaceChild returns the PartDefinition used as parent for the next level, and
	 * child offsets are relative to that parent. The head_r*, cube_r* pieces are not kept in
	 * fields, so they can only move with their parents.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Waist holds no boxes and only sets a pivot; with Waist at y -30 and Head at -12, the
		// head pivot sits at y -42 in root space.
		PartDefinition Waist = partdefinition.addOrReplaceChild("Waist", CubeListBuilder.create(), PartPose.offset(0.0F, -30.0F, 0.0F));

		// The head box spans y -8 to 0, so its pivot is at the neck and the yaw and pitch from
		// setupAnim turn it about its base.
		PartDefinition Head = Waist.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -3.7F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));

		// The head_r pieces come in mirrored pairs: r1 at x -12.7 turned 2.3562 (3π/4) matches r7
		// at x 12.7 turned -2.3562, and r2, r9 match at x ±9.1 with ±0.7854; editing one side
		// needs the sign-flipped edit on the other.
		Head.addOrReplaceChild("head_r1", CubeListBuilder.create().texOffs(26, 58).addBox(-2.0F, -14.0F, -9.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.offsetAndRotation(-12.7F, -16.1F, 6.5F, 0.0F, 0.0F, 2.3562F));

		Head.addOrReplaceChild("head_r2", CubeListBuilder.create().texOffs(0, 64).addBox(-3.0F, -11.0F, -9.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.1F, -0.2F, 7.0F, 0.0F, 0.0F, 0.7854F));

		Head.addOrReplaceChild("head_r3", CubeListBuilder.create().texOffs(61, 18).addBox(0.0F, -11.0F, -9.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.6F, 2.6F, 7.0F, 0.0F, 0.0F, -0.7854F));

		Head.addOrReplaceChild("head_r4", CubeListBuilder.create().texOffs(61, 21).addBox(-2.0F, -11.0F, -9.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-12.6F, -16.4F, 7.0F, 0.0F, 0.0F, 2.3562F));

		Head.addOrReplaceChild("head_r5", CubeListBuilder.create().texOffs(37, 64).addBox(-3.0F, -11.0F, -9.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.2F, 2.0F, 7.0F, 0.0F, 0.0F, 0.7854F));

		Head.addOrReplaceChild("head_r6", CubeListBuilder.create().texOffs(61, 15).addBox(-4.0F, -11.0F, -9.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6F, 2.6F, 7.0F, 0.0F, 0.0F, 0.7854F));

		Head.addOrReplaceChild("head_r7", CubeListBuilder.create().texOffs(15, 58).addBox(-1.0F, -14.0F, -9.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.offsetAndRotation(12.7F, -16.1F, 6.5F, 0.0F, 0.0F, -2.3562F));

		Head.addOrReplaceChild("head_r8", CubeListBuilder.create().texOffs(0, 61).addBox(-2.0F, -11.0F, -9.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(12.6F, -16.4F, 7.0F, 0.0F, 0.0F, -2.3562F));

		Head.addOrReplaceChild("head_r9", CubeListBuilder.create().texOffs(55, 63).addBox(0.0F, -11.0F, -9.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.1F, -0.2F, 7.0F, 0.0F, 0.0F, -0.7854F));

		Head.addOrReplaceChild("head_r10", CubeListBuilder.create().texOffs(46, 63).addBox(0.0F, -11.0F, -9.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.2F, 2.0F, 7.0F, 0.0F, 0.0F, -0.7854F));

		// With Body at -30 + -12 = -42, the 12-tall torso spans y -42 to -30, ending exactly at
		// the leg pivots; the 2x9x2 box starts at z 2.2, just past the torso's back face at z 2.
		PartDefinition Body = Waist.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(49, 32).addBox(-1.0F, -0.2F, 2.2F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 17).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));

		// Turned -π/4 about X, so this small box leans out from the rear box rather than hanging
		// straight.
		Body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(37, 58).addBox(-1.0F, 2.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.7F, 4.9F, -0.7854F, 0.0F, 0.0F));

		// Arm pivots sit at x ±5 and y -30 + -10 = -40, near the top of the torso.
		Waist.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -10.0F, 0.0F));

		Waist.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(15, 34).addBox(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -10.0F, 0.0F));

		// Legs sit at root y -30 and x ±1.9, directly under the torso's lower edge.
		partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(25, 17).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -30.0F, 0.0F));

		partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(33, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -30.0F, 0.0F));

		// A π/2 turn about X maps the box's +Y length onto +Z, so the 8-long tail points along +Z
		// instead of down; setupAnim must add this same 1.5708 back because it overwrites xRot.
		PartDefinition tail1 = partdefinition.addOrReplaceChild("tail1", CubeListBuilder.create().texOffs(58, 32).addBox(-0.5F, 0.0F, 0.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.3F)), PartPose.offsetAndRotation(0.0F, -30.0F, 1.0F, 1.5708F, 0.0F, 0.0F));

		// tail2 pivots at y 8, the tip of tail1, and adds a further π/4 bend on top of tail1's
		// turn.
		tail1.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(63, 30).addBox(-0.5F, 0.3F, -0.1F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.3F)), PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		// rightwing's +5.8 and bone3's -5.8 cancel, putting bone3's origin back on this pivot;
		// bone2 then steps down 5.8 again.
		PartDefinition wings = partdefinition.addOrReplaceChild("wings", CubeListBuilder.create(), PartPose.offset(-0.5F, -39.3F, 3.2F));

		PartDefinition rightwing = wings.addOrReplaceChild("rightwing", CubeListBuilder.create(), PartPose.offset(0.0F, 5.8F, 0.0F));

		// CubeDeformation grows each box by its value on every side: a 6x2x1 box at 0.1 renders
		// 6.2x2.2x1.2, and the 1x1 strips at -0.1 shrink to 0.8 thick.
		PartDefinition bone3 = rightwing.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(46, 60).addBox(-7.0F, 2.8F, -1.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(63, 38).addBox(-3.4F, 2.8F, -1.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(47, 56).addBox(-6.5F, 3.5F, -1.0F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
		.texOffs(47, 44).addBox(-6.5F, 5.5F, -1.2F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, -5.8F, 0.0F));

		bone3.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(50, 4).addBox(-5.0F, 0.0F, -1.0F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(-7.9F, 5.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		bone3.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(42, 17).addBox(-5.0F, 0.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(-7.9F, 7.0F, -0.2F, 0.0F, 0.0F, -0.7854F));

		bone3.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(47, 53).addBox(-5.0F, 1.0F, -1.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(-8.9F, 3.4F, -0.1F, 0.0F, 0.0F, -0.7854F));

		// bone2's box y ranges negate bone3's (2.8..3.8 becomes -3.8..-2.8) and its cube_r5 to r7
		// turn +π/4 where cube_r2 to r4 turn -π/4, mirroring bone3 vertically.
		PartDefinition bone2 = bone3.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(59, 27).addBox(-7.0F, -3.8F, -1.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(62, 56).addBox(-3.4F, -3.8F, -1.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(32, 54).addBox(-6.5F, -5.5F, -1.0F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
		.texOffs(30, 44).addBox(-6.5F, -7.5F, -1.2F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, 5.8F, 0.0F));

		bone2.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(50, 0).addBox(-5.0F, -2.0F, -1.0F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(-7.9F, -5.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(30, 39).addBox(-5.0F, -2.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(-7.9F, -7.0F, -0.2F, 0.0F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 51).addBox(-5.0F, -2.0F, -1.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(-8.9F, -3.4F, -0.1F, 0.0F, 0.0F, 0.7854F));

		// With wings at x -0.5, this +1.0 puts leftwing at root x 0.5, mirroring rightwing at
		// -0.5.
		PartDefinition leftwing = wings.addOrReplaceChild("leftwing", CubeListBuilder.create(), PartPose.offset(1.0F, 5.8F, 0.0F));

		// bone4 and bone repeat bone3 and bone2 with x mirrored to the positive side and rotation
		// signs flipped.
		PartDefinition bone4 = leftwing.addOrReplaceChild("bone4", CubeListBuilder.create().texOffs(57, 60).addBox(3.0F, 2.8F, -1.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(63, 41).addBox(0.4F, 2.8F, -1.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(0, 57).addBox(0.5F, 3.5F, -1.0F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
		.texOffs(30, 49).addBox(0.5F, 5.5F, -1.2F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, -5.8F, 0.0F));

		bone4.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(50, 8).addBox(-2.0F, 0.0F, -1.0F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(7.9F, 5.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone4.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(42, 22).addBox(-2.0F, 0.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(7.9F, 7.0F, -0.2F, 0.0F, 0.0F, 0.7854F));

		bone4.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 54).addBox(-2.0F, 1.0F, -1.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(8.9F, 3.4F, -0.1F, 0.0F, 0.0F, 0.7854F));

		PartDefinition bone = bone4.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(17, 51).addBox(3.0F, -3.8F, -1.1F, 4.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(61, 24).addBox(0.4F, -3.8F, -1.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F))
		.texOffs(17, 54).addBox(0.5F, -5.5F, -1.0F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
		.texOffs(42, 27).addBox(0.5F, -7.5F, -1.2F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, 5.8F, 0.0F));

		bone.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(47, 49).addBox(-2.0F, -2.0F, -1.0F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(7.9F, -5.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		bone.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(30, 34).addBox(-2.0F, -2.0F, -1.0F, 7.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(7.9F, -7.0F, -0.2F, 0.0F, 0.0F, -0.7854F));

		bone.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(50, 12).addBox(-2.0F, -2.0F, -1.0F, 7.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(8.9F, -3.4F, -0.1F, 0.0F, 0.0F, -0.7854F));

		// Every texOffs above must fit inside this 128x128 texture size.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Only the eight rotations below are written; all other parts keep whatever pose they already
	 * have.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState renderState) {

		// Walk animation values and rotation data
		float limbSwing = renderState.walkAnimationPos;
		// Speed scales every limb and tail swing, so at speed 0 the limbs rest at 0 and the tail
		// rests at its base angle.
		float limbSwingAmount = renderState.walkAnimationSpeed;
		float ageInTicks = renderState.ageInTicks;
		// yRot and xRot are in degrees; dividing by 180/π converts them, e.g. 90 becomes 1.5708
		// radians.
		float netHeadYaw = renderState.yRot;
		float headPitch = renderState.xRot;

		// Right arm, left leg and head
		this.RightArm.xRot = (Mth.cos((limbSwing * 0.6662F) + (float) Math.PI) * limbSwingAmount);
		// The legs use the walk phase unscaled, with the left negated against the right, so at
		// phase 0 and speed 1 the left leg is at -1 and the right leg is at +1.
		this.LeftLeg.xRot  = (Mth.cos(limbSwing) * -1.0F * limbSwingAmount);
		this.Head.yRot     = (netHeadYaw / (180F / (float) Math.PI));
		this.Head.xRot     = (headPitch / (180F / (float) Math.PI));

		// Tail, left arm, right leg and wings
		this.tail1.xRot    = 1.5708F + (Mth.cos(limbSwing) * -1.0F * limbSwingAmount);
		this.LeftArm.xRot  = (Mth.cos(limbSwing * 0.6662F) * limbSwingAmount);
		this.RightLeg.xRot = (Mth.cos(limbSwing) * 1.0F * limbSwingAmount);
		// The wings take the head's angles but turn about their own pivot at y -39.3, not the
		// head's at -42.
		this.wings.yRot    = (netHeadYaw / (180F / (float) Math.PI));
		this.wings.xRot    = (headPitch / (180F / (float) Math.PI));
	}
}
