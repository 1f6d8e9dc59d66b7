/*
 * Repeats the small creeper model's part names, hierarchy, offsets and walk animation, but builds
 * every box with a 0.4 cube deformation so each box grows by 0.4 on every face. Because pivots and
 * the swing formula match the base model, the same render state drives both to identical poses.
 * The constructor's lookups follow the same Body-rooted tree that createBodyLayer builds, and
 * setupAnim animates only the four legs.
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

// Poplit overlay with +0.4 inflation (larger than base)
public class Modelbabycreeper_poplit extends EntityModel<LivingEntityRenderState> {
	/**
	 * Uses its own path, modelbabycreeper_poplit, so this layer's key stays distinct from the base
	 * model's.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelbabycreeper_poplit"), "main");
	public final ModelPart Body;
	public final ModelPart Head;
	public final ModelPart leg1;
	public final ModelPart leg2;
	public final ModelPart leg0;
	public final ModelPart leg3;

	/**
	 * Parts are resolved through Body exactly as createBodyLayer nests them; renaming or
	 * reparenting a part there requires the same change here.
	 */
	public Modelbabycreeper_poplit(ModelPart root) {
		super(root);
		this.Body = root.getChild("Body");
		this.Head = this.Body.getChild("Head");
		this.leg1 = this.Body.getChild("leg1");
		this.leg2 = this.Body.getChild("leg2");
		this.leg0 = this.Body.getChild("leg0");
		this.leg3 = this.Body.getChild("leg3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition part = mesh.getRoot();

		// With deformation 0.4 each box extends 0.4 past every face, so Body's 2x4x1 box spans 2.8
		// by 4.8 by 1.8 units while its texture region stays 2x4x1, stretching the same texels
		// over the larger surface.
		PartDefinition Body = part.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 0).addBox(-13.025F, -4.6625F, 11.5125F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.4F)).texOffs(0, 0).addBox(-13.025F, -4.6625F, 11.5125F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offset(12.0F, 24.0F, -12.0F));
		// Each head box grows from 1x1x2 to 1.8x1.8x2.8 around the same corners, so the six boxes
		// of the grid overlap one another more than in the base model.
		Body.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(7, 12).addBox(-0.875F, -0.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)).texOffs(0, 10).addBox(-0.875F, -1.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)).texOffs(4, 19).addBox(-1.592F, -1.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)).texOffs(13, 20).addBox(-1.592F, -0.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)).texOffs(7, 8).addBox(-2.275F, -0.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)).texOffs(7, 4).addBox(-2.275F, -1.2375F, -2.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.4F)), PartPose.offset(-11.0F, -5.35F, 13.2F));
		Body.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(14, 0).addBox(-1.05F, 0.25F, 0.275F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.4F)).texOffs(5, 16).addBox(-1.05F, 1.25F, -0.725F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offset(-12.25F, -2.25F, 10.5F));
		Body.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(14, 8).addBox(-1.05F, 0.25F, 0.275F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.4F)).texOffs(0, 18).addBox(-1.05F, 1.25F, -0.725F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offset(-10.75F, -2.25F, 10.5F));
		Body.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(0, 14).addBox(-0.55F, 0.25F, -1.375F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.4F)).texOffs(14, 15).addBox(-0.55F, 1.25F, -0.375F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offset(-12.75F, -2.25F, 13.5F));
		Body.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(14, 4).addBox(-0.55F, 0.25F, -0.375F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.4F)).texOffs(14, 12).addBox(-0.55F, 1.25F, 0.625F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offset(-11.25F, -2.25F, 12.5F));
		// Shares the base model's 32 by 32 texture space, so the same texOffs values address the
		// same regions.
		return LayerDefinition.create(mesh, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
		// Same leg formula as the base model, so both stay in step. At pos π and speed 1, cos
		// gives -1, so leg3 zRot is -1, leg0 zRot is 1, leg1 xRot is 1 and leg2 xRot is -1 radian.
		this.leg3.zRot = Mth.cos(state.walkAnimationPos * 1.0F) * 1.0F * state.walkAnimationSpeed;
		this.leg1.xRot = Mth.cos(state.walkAnimationPos * 1.0F) * -1.0F * state.walkAnimationSpeed;
		this.leg2.xRot = Mth.cos(state.walkAnimationPos * 1.0F) * 1.0F * state.walkAnimationSpeed;
		this.leg0.zRot = Mth.cos(state.walkAnimationPos * 1.0F) * -1.0F * state.walkAnimationSpeed;
	}
}
