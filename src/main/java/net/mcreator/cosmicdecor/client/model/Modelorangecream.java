/*
 * Defines a fixed two-part shape: a 4-wide, 6-tall cone with a wider 6-unit scoop on top as its
 * child. The constructor reaches scoop through cone, where createBodyLayer nests it. setupAnim is
 * empty, so the pose never changes.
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

public class Modelorangecream extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cosmicdecor", "modelorangecream"), "main");
	public final ModelPart cone;
	public final ModelPart scoop;

	public Modelorangecream(ModelPart root) {
		super(root);
		this.cone = root.getChild("cone");
		this.scoop = this.cone.getChild("scoop");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Pivot y 24 with a box rising 6 puts the cone between y 18 and 24.
		PartDefinition cone = partdefinition.addOrReplaceChild("cone", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -6.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// scoop's pivot at −6 is the cone's top face. Its 5-tall box rises from there to y 13 and
		// overhangs the cone by 1 on each side. As a child, it follows any turn or move of cone.
		cone.addOrReplaceChild("scoop", CubeListBuilder.create().texOffs(0, 10).addBox(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.0F, 0.0F));
		// cone's texture block is 2×(4+4)=16 by 4+6=10, so scoop's starts at v 10. scoop's 24 by
		// 11 block then ends at v 21, inside the 32-pixel height.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
