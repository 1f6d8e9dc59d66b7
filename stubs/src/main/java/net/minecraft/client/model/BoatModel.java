// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.BoatRenderState;

/** A boat: a floor, four walls and two paddles. */
public class BoatModel extends EntityModel<BoatRenderState> {
	private final ModelPart leftPaddle;
	private final ModelPart rightPaddle;

	/**
	 * There is no setupAnim override here, so both paddles keep their initial pose; the game's
	 * boat model swings them with the rowing time.
	 */
	public BoatModel(ModelPart root) {
		super(root);
		this.leftPaddle = root.getChild("left_paddle");
		this.rightPaddle = root.getChild("right_paddle");
	}

	public static LayerDefinition createBoatModel() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		root.addOrReplaceChild("bottom", CubeListBuilder.create().addBox(-14, -8, -3, 28, 16, 3), PartPose.offsetAndRotation(0, 3, 1, (float) (Math.PI / 2), 0, 0));
		root.addOrReplaceChild("back", CubeListBuilder.create().addBox(-8, -6, -1, 16, 6, 2), PartPose.offsetAndRotation(-15, 4, 0, 0, (float) (Math.PI * 1.5), 0));
		root.addOrReplaceChild("front", CubeListBuilder.create().addBox(-8, -6, -1, 16, 6, 2), PartPose.offsetAndRotation(15, 4, 0, 0, (float) (Math.PI / 2), 0));
		root.addOrReplaceChild("right", CubeListBuilder.create().addBox(-14, -6, -1, 28, 6, 2), PartPose.offsetAndRotation(0, 4, -9, 0, (float) Math.PI, 0));
		root.addOrReplaceChild("left", CubeListBuilder.create().addBox(-14, -6, -1, 28, 6, 2), PartPose.offset(0, 4, 9));
		root.addOrReplaceChild("left_paddle", CubeListBuilder.create().addBox(-1, 0, -5, 2, 2, 16), PartPose.offset(3, -5, 9));
		root.addOrReplaceChild("right_paddle", CubeListBuilder.create().addBox(-1, 0, -5, 2, 2, 16), PartPose.offsetAndRotation(3, -5, -9, 0, (float) Math.PI, 0));
		return LayerDefinition.create(mesh, 128, 64);
	}
}
