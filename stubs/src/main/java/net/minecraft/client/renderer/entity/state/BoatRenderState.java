// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity.state;

/** A boat's frame. */
public class BoatRenderState extends EntityRenderState {
	public float yRot;
}
