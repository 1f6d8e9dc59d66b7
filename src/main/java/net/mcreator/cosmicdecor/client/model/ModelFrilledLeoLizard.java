/*
 * Builds a lizard model and poses it each frame. createBodyLayer declares named parts on a 128×128
 * texture. The baked part tree for that definition comes into the constructor, which fetches each
 * part by the same names. setupAnim copies head yaw and pitch onto both the head and the tail, and
 * swings the four legs in diagonal pairs from walk position and speed.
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

public class ModelFrilledLeoLizard extends EntityModel<LivingEntityRenderState> {
	/**
	 * Identifies this model's layer by namespace, path and layer name. The root handed to the
	 * constructor must be baked from createBodyLayer, or the getChild names below will not
	 * resolve.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "model_frilled_leo_lizard"), "main");
	/**
	 * Handles to baked parts. setupAnim changes only head, tail and the four legs. head1, head2,
	 * body and tail2 keep their createBodyLayer pose, though tail2 still moves with tail as its
	 * child.
	 */
	public final ModelPart head;
	public final ModelPart head1;
	public final ModelPart head2;
	public final ModelPart leg0;
	public final ModelPart leg1;
	public final ModelPart leg2;
	public final ModelPart leg3;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart tail2;

	/**
	 * Each name must match an addOrReplaceChild call in createBodyLayer, at the same level of the
	 * tree.
	 */
	public ModelFrilledLeoLizard(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.head1 = root.getChild("head1");
		this.head2 = root.getChild("head2");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
		this.body = root.getChild("body");
		this.tail = root.getChild("tail");
		// tail2 was added under tail rather than under the root, so it must be fetched from
		// this.tail. Looking it up on root would fail.
		this.tail2 = this.tail.getChild("tail2");
	}

	/**
	 * Each top-level part is an empty pivot placed with PartPose.offset, and its cubes sit on
	 * child parts tilted by offsetAndRotation. Rotating a pivot in setupAnim therefore turns all
	 * of its children about that point. Offsets are in model pixels and rotations in radians, so
	 * 0.2618 is about 15 degrees and 0.5236 about 30.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The head pivot holds the frill rows, the eye cubes, the skull box and the two jaw slabs,
		// so all of them turn together when setupAnim rotates head.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.offset(0.2656F, 13.0F, -13.71F));

		// Six thin plates in one row. CubeDeformation(-0.4F) pulls each face in by 0.4, so a
		// declared 2×8×1 box renders as 1.2×7.2×0.2 while its UVs stay sized for 2×8×1.
		head.addOrReplaceChild("body_r1", CubeListBuilder.create().texOffs(57, 14).addBox(6.4F, -9.8F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(63, 60).addBox(7.6F, -7.8F, 4.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(0, 58).addBox(8.8F, -9.8F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(7, 58).addBox(-5.4F, -9.8F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(64, 8).addBox(-4.2F, -7.8F, 4.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(14, 58).addBox(-3.0F, -9.8F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.offsetAndRotation(-2.8656F, 11.0F, -2.59F, 0.2618F, 0.0F, 0.0F));

		// Same six-plate pattern as body_r1, placed at y -10.2 instead of 11.0 and tilted -0.2618
		// instead of +0.2618. cube_r2 and cube_r3 repeat this mirrored pair at z 2.11 instead of
		// -2.59.
		head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(21, 48).addBox(8.4F, 2.2F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(21, 58).addBox(7.2F, 2.2F, 4.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(50, 14).addBox(6.0F, 2.2F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(53, 44).addBox(-3.4F, 2.2F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(60, 44).addBox(-4.6F, 2.2F, 4.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(28, 54).addBox(-5.8F, 2.2F, 4.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.offsetAndRotation(-2.4656F, -10.2F, -2.59F, -0.2618F, 0.0F, 0.0F));

		head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 48).addBox(-10.6F, 2.2F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(50, 24).addBox(-9.4F, 2.2F, -5.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(46, 44).addBox(-8.2F, 2.2F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(7, 48).addBox(1.2F, 2.2F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(57, 24).addBox(2.4F, 2.2F, -5.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(14, 48).addBox(3.6F, 2.2F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.offsetAndRotation(2.3344F, -10.2F, 2.11F, 0.2618F, 0.0F, 0.0F));

		head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(56, 54).addBox(8.4F, -9.8F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(63, 52).addBox(7.2F, -7.8F, -5.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(49, 54).addBox(6.0F, -9.8F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(35, 54).addBox(-5.8F, -9.8F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(62, 0).addBox(-4.6F, -7.8F, -5.6F, 2.0F, 6.0F, 1.0F, new CubeDeformation(-0.4F)).texOffs(42, 54).addBox(-3.4F, -9.8F, -5.6F, 2.0F, 8.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.offsetAndRotation(-2.4656F, 11.0F, 2.11F, -0.2618F, 0.0F, 0.0F));

		// Two 2×2×2 cubes grown by 0.2 on each face, so each renders 2.4 wide. The shared -0.2618
		// tilt matches the other head boxes.
		head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(64, 68).addBox(-5.0F, -5.2F, -11.4F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)).texOffs(69, 0).addBox(0.2F, -5.2F, -11.4F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offsetAndRotation(1.1344F, 4.4F, 7.31F, -0.2618F, 0.0F, 0.0F));

		// Holds the largest box, 11×9×7, shrunk by 0.4 per face to 10.2×8.2×6.2, flanked by two
		// 2×5×4 boxes.
		head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(33, 44).addBox(-6.8F, -4.4F, -9.6F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(37, 14).addBox(3.2F, -4.4F, -9.6F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-6.4F, -6.8F, -11.2F, 11.0F, 9.0F, 7.0F, new CubeDeformation(-0.4F)), PartPose.offsetAndRotation(0.5344F, 4.0F, 7.31F, -0.2618F, 0.0F, 0.0F));

		// This slab and cube_r7 share size and texture width but differ in box y (-8.8 vs -0.8)
		// and pivot y (5.6 vs 5.4), giving an upper and a lower slab.
		head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(37, 0).addBox(-4.8F, -8.8F, -10.4F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.7344F, 5.6F, 7.31F, -0.2618F, 0.0F, 0.0F));

		head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(37, 7).addBox(-4.8F, -0.8F, -10.4F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.7344F, 5.4F, 7.31F, -0.2618F, 0.0F, 0.0F));

		// head1 and body share the same pivot and tilt, and head2 differs only by 1.2 in z. All
		// three are attached to the root, not to head, so they stay still when the head turns.
		PartDefinition head1 = partdefinition.addOrReplaceChild("head1", CubeListBuilder.create(), PartPose.offset(1.0F, 16.8F, -7.6F));

		head1.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 17).addBox(-5.2F, -4.4F, -4.0F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		PartDefinition head2 = partdefinition.addOrReplaceChild("head2", CubeListBuilder.create(), PartPose.offset(1.0F, 16.8F, -6.4F));

		head2.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(33, 33).addBox(-6.5F, 0.1F, -11.3F, 11.0F, 3.0F, 7.0F, new CubeDeformation(-0.3F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Leg cubes sit directly on the leg pivot, and cube_r10 adds two more tilted 30 degrees.
		// setupAnim's xRot on leg0 swings all of them about (4.06, 18.0, -5.6808).
		PartDefinition leg0 = partdefinition.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(28, 48).addBox(-0.46F, 1.2F, 0.1808F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)).texOffs(67, 44).addBox(0.34F, 5.0F, -1.7192F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(0, 68).addBox(-1.26F, 5.0F, -1.3192F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(4.06F, 18.0F, -5.6808F));

		leg0.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(9, 68).addBox(1.9F, -4.5F, 2.1F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)).texOffs(46, 69).addBox(2.6F, -3.6F, 2.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.06F, 3.5F, -1.5192F, 0.5236F, 0.0F, 0.0F));

		// leg1 and leg2 are the rear pair at z 6.4687, at x 2.9 and -2.7. leg0 and leg3 are the
		// front pair at z -5.6808.
		PartDefinition leg1 = partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(64, 16).addBox(-1.3F, 7.0F, -1.4687F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(64, 21).addBox(0.3F, 7.0F, -1.8687F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(70, 31).addBox(-0.5F, 5.0F, -0.0687F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(2.9F, 16.0F, 6.4687F));

		leg1.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(70, 35).addBox(2.7F, -3.3F, 2.3F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(-3.2F, 7.7F, -1.3687F, 0.5236F, 0.0F, 0.0F));

		PartDefinition leg2 = partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(28, 64).addBox(0.3F, 4.0F, -1.4687F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(64, 26).addBox(-1.3F, 4.0F, -1.8687F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(55, 64).addBox(-0.5F, 2.0F, -0.0687F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.7F, 19.0F, 6.4687F));

		leg2.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(70, 39).addBox(-3.7F, -3.3F, 2.3F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(3.2F, 4.7F, -1.3687F, 0.5236F, 0.0F, 0.0F));

		PartDefinition leg3 = partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(37, 64).addBox(0.34F, 6.0F, -1.3192F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(46, 64).addBox(-1.26F, 6.0F, -1.7192F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(36, 69).addBox(-0.46F, 2.2F, 0.1808F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.offset(-3.94F, 17.0F, -5.6808F));

		leg3.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(41, 69).addBox(-3.4F, -3.6F, 2.4F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(27, 69).addBox(-4.1F, -4.5F, 2.1F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(2.94F, 4.5F, -1.5192F, 0.5236F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(1.0F, 16.8F, -7.6F));

		body.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 33).addBox(-3.9F, -3.9F, 5.9F, 6.0F, 4.0F, 10.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

		// Only cube_r15 and the tail2 pivot hang from tail. Copying the head rotation onto tail in
		// setupAnim swings both.
		PartDefinition tail = partdefinition.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.1F, 16.0F, 1.0F));

		tail.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(37, 24).addBox(-2.2F, -3.2F, 16.2F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.offsetAndRotation(0.9F, 0.8F, -9.0F, -0.2618F, 0.0F, 0.0F));

		// Nested under tail and tilted a further -0.2618, so its children inherit tail's rotation
		// plus this tilt.
		PartDefinition tail2 = tail.addOrReplaceChild("tail2", CubeListBuilder.create(), PartPose.offsetAndRotation(14.3F, 3.2F, -0.4F, -0.2618F, 0.0F, 0.0F));

		// Two identical 1×1×3 spikes turned about y by -0.3054 and -0.7854 (about 17.5 and 45
		// degrees) from different pivots, fanning the tail tip.
		tail2.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(18, 68).addBox(-1.4F, -2.4F, 20.4F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, 0.0F, -8.2F, 0.0F, -0.3054F, 0.0F));

		tail2.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(55, 68).addBox(-1.4F, -2.4F, 20.4F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, 0.0F, -0.1F, 0.0F, -0.7854F, 0.0F));

		// Every texOffs above, such as (64, 68), must fall inside this 128×128 texture. Shrinking
		// it would push UVs off the image.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// Walk position and speed come from the render state. Yaw and pitch are in degrees, so
		// they are converted to radians below.
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
		// 57.295776 is 180/π, so dividing converts degrees to radians. A yaw of 45 gives about
		// 0.785.
		this.head.yRot = netHeadYaw / 57.295776F;
		this.head.xRot = headPitch / 57.295776F;
		// leg0 and leg2 take -cos while leg1 and leg3 take +cos. By their offsets, leg0 (front,
		// +x) swings with leg2 (rear, -x), giving a diagonal gait. With walk position 0 and speed
		// 0.5, leg0 gets -0.5 and leg1 gets +0.5. The 1.0F factors leave values unchanged, and
		// speed 0 holds all legs at 0.
		this.leg0.xRot = Mth.cos(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		this.leg1.xRot = Mth.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.leg2.xRot = Mth.cos(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		// The tail takes the same yaw and pitch as the head. Each value is assigned outright, not
		// added, so repeated frames do not accumulate rotation.
		this.tail.yRot = netHeadYaw / 57.295776F;
		this.tail.xRot = headPitch / 57.295776F;
		this.leg3.xRot = Mth.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
	}
}
