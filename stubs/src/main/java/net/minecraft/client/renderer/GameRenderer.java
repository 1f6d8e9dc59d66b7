// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.util.Mth;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Sets up each frame's view: camera, fog colour and distances, and the level stages. It draws nothing. */
public class GameRenderer {
	/** The sky's fog colour by day, before the dimension's effects and the daylight apply. */
	private static final Vec3 DAY_FOG = new Vec3(0.753, 0.847, 1.0);
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	/** View distance in blocks: 12 chunks. */
	private float renderDistance = 192.0F;
	/** The stand-in's way out: the fog of the last frame, after the fog events. */
	public FogData fogData;
	public Vec3 fogColor;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * Fixed at 192 blocks in this stub, unlike the game, which takes it from the player's render
	 * distance setting.
	 */
	public float getRenderDistance() {
		return renderDistance;
	}

	/** One frame of the level, as the game sets it up: camera, fog colour, fog distances, then the sky stage. */
	public void renderLevel(float partialTick) {
		ClientLevel level = minecraft.level;
		if (level == null || minecraft.player == null)
			return;
		mainCamera.setup(level, minecraft.player, false, false, partialTick);
		FogType type = mainCamera.getFluidInCamera();
		float day = Math.floorMod(level.getDayTime(), 24000L) / 24000.0F - 0.25F;
		float brightness = Mth.clamp(Mth.cos(day * (float) (Math.PI * 2)) * 2.0F + 0.5F, 0.0F, 1.0F);
		Vec3 color = switch (type) {
			case WATER -> new Vec3(0.02, 0.02, 0.2);
			case LAVA -> new Vec3(0.6, 0.1, 0.0);
			case POWDER_SNOW -> new Vec3(0.623, 0.734, 0.785);
			default -> DimensionSpecialEffects.forType(level.dimensionType()).getBrightnessDependentFogColor(DAY_FOG, brightness);
		};
		ViewportEvent.ComputeFogColor colorEvent = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(mainCamera, partialTick, (float) color.x, (float) color.y, (float) color.z));
		fogColor = new Vec3(colorEvent.getRed(), colorEvent.getGreen(), colorEvent.getBlue());
		FogData fog = new FogData();
		switch (type) {
			case WATER -> setFog(fog, -8.0F, 96.0F);
			case LAVA -> setFog(fog, 0.25F, 1.0F);
			case POWDER_SNOW -> setFog(fog, 0.0F, 2.0F);
			default -> setFog(fog, renderDistance - Mth.clamp(renderDistance / 10.0F, 4.0F, 64.0F), renderDistance);
		}
		fogData = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(type, mainCamera, partialTick, fog)).getFogData();
		NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterSky(new PoseStack(), mainCamera, partialTick));
	}

	private void setFog(FogData fog, float start, float end) {
		fog.environmentalStart = start;
		fog.renderDistanceStart = start;
		fog.environmentalEnd = end;
		fog.renderDistanceEnd = end;
		fog.skyEnd = end;
		fog.cloudEnd = end;
	}
}
