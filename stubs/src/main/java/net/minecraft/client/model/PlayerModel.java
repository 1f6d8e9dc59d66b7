// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;

/** The player's humanoid model; slim players have narrower arms. */
public class PlayerModel extends HumanoidModel<PlayerRenderState> {
	/**
	 * The slim flag is ignored here, and the model has no sleeve, jacket or pants overlays, unlike
	 * the game's player model.
	 */
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
	}

	public static MeshDefinition createMesh(CubeDeformation grow, boolean slim) {
		MeshDefinition mesh = HumanoidModel.createMesh(grow, 0.0F);
		if (slim) {
			mesh.getRoot().addOrReplaceChild("right_arm", CubeListBuilder.create().addBox(-2, -2, -2, 3, 12, 4, grow), PartPose.offset(-5, 2.5F, 0));
			mesh.getRoot().addOrReplaceChild("left_arm", CubeListBuilder.create().addBox(-1, -2, -2, 3, 12, 4, grow), PartPose.offset(5, 2.5F, 0));
		}
		return mesh;
	}
}
