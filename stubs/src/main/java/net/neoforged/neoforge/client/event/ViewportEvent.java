// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.Event;

/** Fired on the game bus while the view of a frame is set up. */
public abstract class ViewportEvent extends Event {
	private final Camera camera;
	private final float partialTick;

	protected ViewportEvent(Camera camera, float partialTick) {
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public Camera getCamera() {
		return camera;
	}

	public float getPartialTick() {
		return partialTick;
	}

	/** The fog distances of the frame; listeners change them in place. */
	public static class RenderFog extends ViewportEvent {
		private final FogType type;
		private final FogData fogData;

		public RenderFog(FogType type, Camera camera, float partialTick, FogData fogData) {
			super(camera, partialTick);
			this.type = type;
			this.fogData = fogData;
		}

		public FogType getType() {
			return type;
		}

		public FogData getFogData() {
			return fogData;
		}

		public void setNearPlaneDistance(float distance) {
			fogData.environmentalStart = distance;
		}

		public void setFarPlaneDistance(float distance) {
			fogData.environmentalEnd = distance;
		}
	}

	/** The fog colour of the frame. */
	public static class ComputeFogColor extends ViewportEvent {
		private float red;
		private float green;
		private float blue;

		public ComputeFogColor(Camera camera, float partialTick, float red, float green, float blue) {
			super(camera, partialTick);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public float getGreen() {
			return green;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public float getBlue() {
			return blue;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}
}
