package net.mcreator.cosmicdecor.procedures;

import java.util.List;

import net.mcreator.cosmicdecor.entity.HerodeerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Client-side fog effect when Herodeers are actively attacking.
 * Creates a blue fog at very close range (0 near, 9 far) when a Herodeer is in attack state.
 */
@EventBusSubscriber(Dist.CLIENT)
public class HerodeerAttackFogProcedure {

	/**
	 * The search area is the player's bounding box grown 24 blocks on each side, so it is a box,
	 * not a sphere.
	 */
	private static final double FOG_RADIUS = 24.0;

	// Fog distances (very close - up to 9 blocks visibility)
	private static final float FOG_NEAR = 0.0f;
	private static final float FOG_FAR = 9.0f;

	// Fog color as RGB normalized to 0-1
	private static final float FOG_RED = 0.3f;
	private static final float FOG_GREEN = 0.48f;
	private static final float FOG_BLUE = 0.65f;

	@SubscribeEvent
	public static void onRenderFog(ViewportEvent.RenderFog event) {
		// Distance and colour are set by separate events. Both use the same check, so they switch
		// on and off together.
		if (!isHerodeerFogNearby()) {
			return;
		}

		// Set the fog distances - dense close-range fog
		event.setNearPlaneDistance(FOG_NEAR);
		event.setFarPlaneDistance(FOG_FAR);
	}

	@SubscribeEvent
	public static void onFogColor(ViewportEvent.ComputeFogColor event) {
		if (!isHerodeerFogNearby()) {
			return;
		}

		// Set the fog color - blue
		event.setRed(FOG_RED);
		event.setGreen(FOG_GREEN);
		event.setBlue(FOG_BLUE);
	}

	/**
	 * Checks if any Herodeer within 24 blocks is currently attacking.
	 * 
	 * Attack states 2, 3 and 4 produce fog; other states do not.
	 */
	private static boolean isHerodeerFogNearby() {
		Minecraft minecraft = Minecraft.getInstance();

		// With no world or player loaded, fog is left unchanged.
		if (minecraft == null || minecraft.level == null || minecraft.player == null) {
			return false;
		}

		LocalPlayer player = minecraft.player;
		AABB searchArea = player.getBoundingBox().inflate(FOG_RADIUS);

		// Find all Herodeer entities within range that are attacking
		List<HerodeerEntity> herodeers = minecraft.level.getEntitiesOfClass(HerodeerEntity.class, searchArea, e -> {
			// A missing key reads as 0.0, which is not one of the fog states.
			double state = e.getPersistentData().getDoubleOr("HeroAttackState", 0.0);
			// States 2, 3, 4 are the attack states; invisible or glowing Herodeers also count
			return state == 2.0 || state == 3.0 || state == 4.0 || e.isInvisible() || e.hasGlowingTag();
		});

		// A single matching Herodeer is enough.
		return !herodeers.isEmpty();
	}
}
