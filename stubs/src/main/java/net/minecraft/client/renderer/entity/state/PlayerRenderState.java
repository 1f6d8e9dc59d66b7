// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.entity.state;

/** A player's frame. */
public class PlayerRenderState extends HumanoidRenderState {
}
