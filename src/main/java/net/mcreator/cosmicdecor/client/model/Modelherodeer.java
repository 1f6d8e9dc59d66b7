/*
 * Builds and animates a four-legged model with a neck, head, antlers and tail. createBodyLayer
 * lays out the cubes and pivots on a 64 by 64 texture. The constructor takes the part tree baked
 * from that layer and finds each part by the same names. setupAnim swings only the legs, from the
 * walk values in the render state. The legs hang from the root, not from body, so moving body
 * carries neck, head, antlers and tail but never the legs.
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

public class Modelherodeer extends EntityModel<LivingEntityRenderState> {
	/**
	 * The root passed to the constructor needs every child name that createBodyLayer adds, because
	 * each getChild call looks a part up by name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelherodeer"), "main");
	public final ModelPart body;
	public final ModelPart neck;
	public final ModelPart head;
	public final ModelPart antlers;
	public final ModelPart tail;
	public final ModelPart leg0;
	public final ModelPart leg1;
	public final ModelPart leg2;
	public final ModelPart leg3;

	/**
	 * The charge attack animates body, neck, head and antlers, which setupAnim leaves alone, so the
	 * charge applied before it stays in place. leg0 is front right, leg1 front left, leg2 back
	 * right, leg3 back left.
	 */
	public Modelherodeer(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		// getChild searches only the direct children of the part it is called on. That is why
		// neck, head and antlers are fetched down the chain body, neck, head, the same way
		// createBodyLayer nests them.
		this.neck = this.body.getChild("neck");
		this.head = this.neck.getChild("head");
		this.antlers = this.head.getChild("antlers");
		this.tail = this.body.getChild("tail");
		this.leg0 = root.getChild("leg0");
		this.leg1 = root.getChild("leg1");
		this.leg2 = root.getChild("leg2");
		this.leg3 = root.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// body's 8 by 8 by 16 box is centred on pivot y 10, so it spans y 6 to 14 and its
		// underside meets the leg tops at y 14. Its texture block at (0, 0) takes 2×(16+8)=48 by
		// 16+8=24 pixels, which is why neck's block starts at v 24.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 10.0F, 0.0F));
		// The neck pivot sits at body's top front (y −2, z −7 relative to body), and its box rises
		// 8 above that point, so head's pivot at y −8 is the neck's upper end.
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 24).addBox(-2.0F, -8.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.0F, -7.0F, 0.3927F, 0.0F, 0.0F));
		// neck is tilted +0.3927 rad (about 22.5°) and head −0.3927. Because head is a child of
		// neck, the two tilts cancel, so the head stays level with the body while the neck leans.
		PartDefinition head = neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 24).addBox(-3.0F, -3.0F, -5.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(42, 24).addBox(-2.0F, -1.0F, -8.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -8.0F, 0.0F, -0.3927F, 0.0F, 0.0F));
		// antlers pivots 3 above head's pivot, on the head's top face. The upright 1×7×1 bars at x
		// −6 and 5 sit just outside the head's ±3 width, and the 1×1×3 tines at their tops reach
		// along −z.
		head.addOrReplaceChild("antlers", CubeListBuilder.create().texOffs(48, 0).addBox(-6.0F, -7.0F, 0.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(52, 0).addBox(5.0F, -7.0F, 0.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(48, 8).addBox(-6.0F, -7.0F, -3.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(48, 12).addBox(5.0F, -7.0F, -3.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 0.0F));
		// The tail hangs 4 down from body's top back edge (y −4, z 8), tilted 0.5236 rad, about
		// 30°.
		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 36).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.0F, 8.0F, 0.5236F, 0.0F, 0.0F));
		// Each leg box runs 10 down from pivot y 14 to y 24. Each leg's texture block is
		// 2×(3+3)=12 wide, so the four blocks sit 12 apart on the v 42 row.
		partdefinition.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(0, 42).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.5F, 14.0F, -5.5F));
		partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(12, 42).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(2.5F, 14.0F, -5.5F));
		partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(24, 42).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.5F, 14.0F, 5.5F));
		partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(36, 42).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(2.5F, 14.0F, 5.5F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// Only the legs walk here; diagonal pairs (0 and 3, 1 and 2) move together.
		float swing = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.4F * state.walkAnimationSpeed;
		// Assigning xRot rather than adding to it means each call replaces the angle left by the
		// previous one.
		this.leg0.xRot = swing;
		this.leg3.xRot = swing;
		this.leg1.xRot = -swing;
		this.leg2.xRot = -swing;
	}
}
