// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer.fog;

/** The fog distances of one frame. */
public class FogData {
	public float environmentalStart;
	public float renderDistanceStart;
	public float environmentalEnd;
	public float renderDistanceEnd;
	public float skyEnd;
	public float cloudEnd;
}
