/*
 * Defines a Minecraft entity model. createBodyLayer builds a tree of named parts under body_front
 * and bakes it against a 64x64 texture. The constructor receives the baked root and walks the same
 * names along the same nesting to keep direct handles to each part. LAYER_LOCATION links the two,
 * since the root handed to the constructor is baked from the definition stored under that key.
 * Every part descends from body_front, so a transform on a parent carries to all of its children.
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

public class Modelstrawberryswordfishrefreshed extends EntityModel<LivingEntityRenderState> {
    /**
     * Key with namespace cosmicdecor and layer name main. The same key must be used where
     * createBodyLayer's definition is registered and where the baked root is fetched for the
     * constructor, or the constructor gets a different tree.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelstrawberryswordfishrefreshed"), "main");
    /**
     * Handles into the baked tree, each assigned once by the constructor. Posing one moves the
     * same ModelPart that renders from the root.
     */
    public final ModelPart body_front;
    public final ModelPart body_front_1;
    public final ModelPart body_back;
    public final ModelPart dorsalback;
    public final ModelPart tailfin;
    public final ModelPart dorsal_middle;
    public final ModelPart dorsal_front;
    public final ModelPart head;
    public final ModelPart rightfin;
    public final ModelPart leftfin;
    public final ModelPart sword;

    /**
     * Each lookup must name a child added under that same parent in createBodyLayer. getChild
     * searches only direct children, so renaming or re-parenting a part there needs a matching
     * change here, or construction fails.
     */
    public Modelstrawberryswordfishrefreshed(ModelPart root) {
        super(root);
        this.body_front = root.getChild("body_front");
        this.body_front_1 = this.body_front.getChild("body_front_1");
        // body_back is fetched from body_front, not root, because it was added under body_front.
        // dorsalback and tailfin are then fetched from body_back for the same reason.
        this.body_back = this.body_front.getChild("body_back");
        this.dorsalback = this.body_back.getChild("dorsalback");
        this.tailfin = this.body_back.getChild("tailfin");
        this.dorsal_middle = this.body_front.getChild("dorsal_middle");
        this.dorsal_front = this.body_front.getChild("dorsal_front");
        this.head = this.body_front.getChild("head");
        this.rightfin = this.body_front.getChild("rightfin");
        this.leftfin = this.body_front.getChild("leftfin");
        this.sword = this.body_front.getChild("sword");
    }

    /**
     * Builds the whole part tree. Each PartPose offset is relative to its parent's pivot. Box
     * coordinates are relative to the part's own pivot, with Y growing downward. addOrReplaceChild
     * overwrites an existing child of the same name, so every name under one parent must stay
     * unique.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Holds no cubes and serves as the pivot every other part hangs from. At Y 18 it sits 6
        // units above the usual model ground line of Y 24.
        PartDefinition body_front = partdefinition.addOrReplaceChild("body_front", CubeListBuilder.create(), PartPose.offset(-2.0F, 18.0F, 1.0F));

        // The absolute pivot is the parent's pivot plus this offset: (-2+(-3.5), 18+5, 1+0.5) =
        // (-5.5, 23, 1.5). texOffs(26,25) on a 1x3x4 box uses the standard box unwrap, 2*(4+1)=10
        // pixels wide and 4+3=7 tall, covering columns 26-35 and rows 25-31 of the 64x64 texture.
        PartDefinition body_front_1 = body_front.addOrReplaceChild("body_front_1", CubeListBuilder.create().texOffs(26, 25).addBox(3.6936F, -6.8514F, -5.9801F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(24, 33).addBox(3.4436F, -4.9764F, -5.9801F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(37, 23).addBox(2.8186F, -3.3514F, -5.9801F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(55, 15).addBox(3.0186F, -7.8986F, -6.9801F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(39, 6).addBox(2.0564F, -7.7736F, -5.9801F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(0, 34).addBox(3.4436F, -7.6486F, -5.9801F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(35, 33).addBox(1.4314F, -7.6486F, -5.9801F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(17, 55).addBox(2.0564F, -7.8986F, -6.9801F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(11, 40).addBox(2.0564F, -3.3514F, -5.9801F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(37, 16).addBox(1.4314F, -4.9764F, -5.9801F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(13, 32).addBox(1.1814F, -6.8514F, -5.9801F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(39, 0).addBox(3.0186F, -7.7736F, -5.9801F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, 5.0F, 0.5F));

        // Large negative Y box coordinates are cancelled by the pivot chain. The first box's top
        // edge lands at -13.2237+14+18 = 18.7763, level with the body_front_1 boxes.
        PartDefinition body_back = body_front.addOrReplaceChild("body_back", CubeListBuilder.create().texOffs(13, 8).addBox(1.9373F, -13.2237F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(26, 0).addBox(0.6877F, -13.2237F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(26, 8).addBox(0.0627F, -13.8487F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(0, 9).addBox(-0.1873F, -15.7237F, -2.6899F, 1.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(13, 24).addBox(0.0627F, -16.5263F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(13, 16).addBox(1.8373F, -17.6513F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(0, 18).addBox(2.5623F, -16.5263F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(0, 0).addBox(2.8123F, -15.7237F, -2.6899F, 1.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(13, 0).addBox(2.5623F, -13.8487F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(22, 40).addBox(2.3296F, -15.7237F, 1.4635F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(48, 12).addBox(2.0796F, -13.8487F, 2.0885F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(48, 17).addBox(2.0796F, -16.5263F, 2.0885F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(39, 12).addBox(1.8123F, -17.0263F, 1.5601F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(0, 41).addBox(0.8841F, -16.2264F, 3.192F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(44, 53).addBox(1.0091F, -16.8014F, 3.192F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(0, 26).addBox(0.7877F, -17.6513F, -2.6899F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(49, 42).addBox(0.8127F, -17.0263F, 1.5601F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(31, 40).addBox(0.2954F, -15.7237F, 1.4635F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(48, 22).addBox(0.5454F, -16.5263F, 2.0885F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(53, 46).addBox(1.0091F, -12.6986F, 3.3045F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(49, 37).addBox(0.5454F, -13.8487F, 2.0885F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(50, 0).addBox(0.8127F, -12.4737F, 1.5601F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(37, 29).addBox(1.8123F, -12.4737F, 1.5601F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.375F, 14.0F, 0.5F));

        // An empty group with no rotation of its own. The tilt lives on child cube_r1, so the fin
        // rotates about the group pivot while dorsalback itself stays unrotated for posing.
        PartDefinition dorsalback = body_back.addOrReplaceChild("dorsalback", CubeListBuilder.create(), PartPose.offset(1.9F, -16.15F, 0.05F));

        // A box with width 0 renders as a single flat plane. The X rotation of -0.1745 rad is
        // about -10 degrees.
        PartDefinition cube_r1 = dorsalback.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(12, 52).addBox(-0.125F, -3.0F, 2.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

        // Groups four flat planes. Pairs with opposite X rotation (0.48 and -0.48 rad, about 27.5
        // degrees) fan up and down. Opposite Z rolls of 0.0873 rad (about 5 degrees) splay each
        // pair sideways.
        PartDefinition tailfin = body_back.addOrReplaceChild("tailfin", CubeListBuilder.create(), PartPose.offset(0.9F, -14.125F, 4.625F));

        PartDefinition cube_r2 = tailfin.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(32, 47).addBox(-0.125F, 0.0F, -2.875F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4F, 0.125F, 0.0F, 0.48F, 0.0F, 0.0873F));

        PartDefinition cube_r3 = tailfin.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(25, 47).addBox(0.875F, 0.0F, -2.875F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.075F, 0.125F, 0.0F, 0.48F, 0.0F, -0.0873F));

        PartDefinition cube_r4 = tailfin.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(46, 29).addBox(0.875F, -4.0F, -2.875F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.075F, 0.0F, 0.0F, -0.48F, 0.0F, 0.0873F));

        PartDefinition cube_r5 = tailfin.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(18, 47).addBox(-0.125F, -4.0F, -2.875F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.48F, 0.0F, -0.0873F));

        // Has no rotation, so its plane attaches directly without a rotating child.
        PartDefinition dorsal_middle = body_front.addOrReplaceChild("dorsal_middle", CubeListBuilder.create().texOffs(26, 16).addBox(-2.6F, -10.75F, -0.95F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 6.0F, -1.0F));

        PartDefinition dorsal_front = body_front.addOrReplaceChild("dorsal_front", CubeListBuilder.create(), PartPose.offset(-0.475F, -2.25F, 1.05F));

        // Tilts the front dorsal plane by 0.2182 rad, about 12.5 degrees, about the dorsal_front
        // pivot.
        PartDefinition cube_r6 = dorsal_front.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(7, 52).addBox(-0.125F, -3.0F, -4.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

        PartDefinition head = body_front.addOrReplaceChild("head", CubeListBuilder.create().texOffs(51, 53).addBox(1.2591F, -13.7264F, -6.933F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(55, 12).addBox(1.0686F, -12.3514F, -6.9801F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(0, 54).addBox(1.2591F, -16.3986F, -6.933F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(55, 4).addBox(0.1159F, -16.3986F, -6.933F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(55, 18).addBox(0.3064F, -12.3514F, -6.9801F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(55, 8).addBox(0.1159F, -13.7264F, -6.933F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(39, 47).addBox(-0.1341F, -15.6014F, -7.933F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(40, 40).addBox(0.2591F, -15.9764F, -8.558F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(53, 49).addBox(0.3841F, -16.4639F, -7.683F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(53, 33).addBox(0.3841F, -12.5361F, -7.5705F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(46, 47).addBox(1.6341F, -15.6014F, -7.933F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.75F, 13.75F, 0.5F));

        // rightfin and leftfin share one pivot. They differ only in the sign of their children's Z
        // roll (0.48 versus -0.48 rad), which mirrors the two planes.
        PartDefinition rightfin = body_front.addOrReplaceChild("rightfin", CubeListBuilder.create(), PartPose.offset(-0.475F, 1.65F, -0.75F));

        PartDefinition cube_r7 = rightfin.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(39, 53).addBox(-0.125F, 0.0F, -4.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.48F));

        PartDefinition leftfin = body_front.addOrReplaceChild("leftfin", CubeListBuilder.create(), PartPose.offset(-0.475F, 1.65F, -0.75F));

        PartDefinition cube_r8 = leftfin.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(53, 27).addBox(-0.125F, 0.0F, -4.0F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.48F));

        // Uses the same offset as body_back, so its box coordinates share that frame.
        PartDefinition sword = body_front.addOrReplaceChild("sword", CubeListBuilder.create().texOffs(0, 48).addBox(2.2091F, -14.9264F, 5.192F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(57, 23).addBox(1.4841F, -15.9764F, 8.192F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.2F))
                .texOffs(9, 46).addBox(1.9591F, -14.4514F, 9.317F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.375F, 14.0F, 0.5F));
        // 64 and 64 are the texture width and height the texOffs values assume. Every texOffs
        // region above must fit inside them.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Receives the per-frame render state built for the entity.
     */
    @Override
    public void setupAnim(LivingEntityRenderState renderState) {
        // Copies the walk-cycle position and speed, age in ticks, and yaw and pitch from the
        // render state. No part's pose is assigned in this method, so each part keeps the pose
        // given in createBodyLayer.
        float limbSwing = renderState.walkAnimationPos;
        float limbSwingAmount = renderState.walkAnimationSpeed;
        float ageInTicks = renderState.ageInTicks;
        float netHeadYaw = renderState.yRot;
        float headPitch = renderState.xRot;
    }
}
