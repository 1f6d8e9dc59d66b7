/*
 * A small bird model. createBodyLayer builds a tree of boxes with body as the parent of head,
 * wings and tail, and with the legs attached straight to the root. The constructor finds each
 * named part in the baked root. Every frame, setupAnim aims the head from the state's look angles
 * and swings the legs from the walk cycle. Wings, tail and feathers keep their build-time poses.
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

public class Modeldeagle extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modeldeagle"), "main");
	/**
	 * Parts are looked up once here so setupAnim does not search by name every frame.
	 */
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart feathers;
	public final ModelPart left_wing;
	public final ModelPart right_wing;
	public final ModelPart tail;
	public final ModelPart left_leg;
	public final ModelPart right_leg;

	/**
	 * The wings, head, feathers and tail hang from body; the legs hang from the root. The walk
	 * animation moves body and legs, the feathers animation moves feathers and tail.
	 */
	public Modeldeagle(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		// feathers is looked up under head, not body, so it turns together with the head.
		this.feathers = this.head.getChild("feathers");
		this.left_wing = this.body.getChild("left_wing");
		this.right_wing = this.body.getChild("right_wing");
		this.tail = this.body.getChild("tail");
		// Legs hang from the root, so turning body never moves them.
		this.left_leg = root.getChild("left_leg");
		this.right_leg = root.getChild("right_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The 6x6x8 body is centred on its pivot at y 17, so it spans y 14..20 and z -4..4.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -4.0F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 17.0F, 0.0F));
		// The head pivot sits at the body's top front edge. The second box, a 2x2x2 beak at z
		// -5..-3, sticks out in front of the 4x4x4 head box at z -3..1.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 14).addBox(-2.0F, -4.0F, -3.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(16, 14).addBox(-1.0F, -2.0F, -5.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, -4.0F));
		// -0.3927 rad is -22.5°. The box has zero depth, so it renders as a single flat plane.
		head.addOrReplaceChild("feathers", CubeListBuilder.create().texOffs(24, 14).addBox(-1.5F, -3.0F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.0F, 0.0F, -0.3927F, 0.0F, 0.0F));
		body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(28, 0).addBox(0.0F, 0.0F, -3.0F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(3.0F, -2.5F, 0.0F));
		body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(28, 12).addBox(-1.0F, 0.0F, -3.0F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, -2.5F, 0.0F));
		// The tail is pivoted at the body's rear edge (z 4) and angled 15° about X (-0.2618 rad).
		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 22).addBox(-2.5F, 0.0F, 0.0F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.0F, 4.0F, -0.2618F, 0.0F, 0.0F));
		// Each leg is 1x4x1, running from y 20 down to 24 at ground level. The two legs sit 3
		// units apart in x, at 1.5 and -1.5.
		partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(20, 22).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(1.5F, 20.0F, 0.5F));
		partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(24, 22).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.5F, 20.0F, 0.5F));
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// Dividing by 180/π turns the state's degrees into the radians ModelPart uses; for
		// example, 90 becomes about 1.571.
		this.head.yRot = state.yRot / (180F / (float) Math.PI);
		this.head.xRot = state.xRot / (180F / (float) Math.PI);
		// The legs swing in opposition; with walkAnimationSpeed 0 they hang straight.
		this.left_leg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.4F * state.walkAnimationSpeed;
		// The π offset flips the cosine's sign. At walkAnimationPos 0 and speed 1 the left leg is
		// at 1.4 rad and the right at -1.4 rad. 0.6662 sets how far the swing advances per unit of
		// walkAnimationPos.
		this.right_leg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F + (float) Math.PI) * 1.4F * state.walkAnimationSpeed;
	}
}
