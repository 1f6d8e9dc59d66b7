// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity.state;

/** A living entity's frame: body and head angles (degrees, head relative to body), limb swing, size and hurt flash. */
public class LivingEntityRenderState extends EntityRenderState {
	public float bodyRot;
	public float yRot;
	public float xRot;
	public float walkAnimationPos;
	public float walkAnimationSpeed;
	public float scale = 1.0F;
	public float ageScale = 1.0F;
	public boolean isBaby;
	public float deathTime;
	public boolean hasRedOverlay;
}
