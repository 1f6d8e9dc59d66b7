// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity.state;

/** What a renderer needs of an entity for one frame, copied out of it. */
public class EntityRenderState {
	public double x, y, z;
	public float ageInTicks;
	public float partialTick;
	public boolean isInvisible;
}
