// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/** Fired on the game bus at the stages of drawing the level. */
public abstract class RenderLevelStageEvent extends Event {
	private final PoseStack poseStack;
	private final Camera camera;
	private final float partialTick;

	protected RenderLevelStageEvent(PoseStack poseStack, Camera camera, float partialTick) {
		this.poseStack = poseStack;
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public Camera getCamera() {
		return camera;
	}

	public float getPartialTick() {
		return partialTick;
	}

	/** After the sky is drawn. */
	public static class AfterSky extends RenderLevelStageEvent {
		public AfterSky(PoseStack poseStack, Camera camera, float partialTick) {
			super(poseStack, camera, partialTick);
		}
	}
}
