/*
 * Replaces the client's fog with a short, dark grey-blue fog in two cases: while the player holds
 * the unlit augmented torch in either hand, or while the player is near an unlit augmented lamp.
 * This never happens in the skybound_glimmerveil dimension. The distance event and the colour
 * event each call the same check, which is recomputed from scratch on every event with no cached
 * result.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(Dist.CLIENT)
public class AuggieGloomFogProcedure {
	private static final ResourceKey<Level> SKYBOUND_GLIMMERVEIL =
			ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("cosmicdecor:skybound_glimmerveil"));
	/**
	 * Radius, in blocks, of the spherical lamp search around the player's block position.
	 */
	private static final int LAMP_FOG_RADIUS = 15;
	/**
	 * With fog starting at 0.5 and ending at 7.5 blocks, visibility is cut to a few blocks.
	 */
	private static final float FOG_NEAR = 0.5f;
	private static final float FOG_FAR = 7.5f;
	private static final float FOG_RED = 0.18f;
	private static final float FOG_GREEN = 0.18f;
	private static final float FOG_BLUE = 0.20f;

	@SubscribeEvent
	public static void onRenderFog(ViewportEvent.RenderFog event) {
		if (!shouldApplyAuggieGloomFog())
			return;

		event.setNearPlaneDistance(FOG_NEAR);
		event.setFarPlaneDistance(FOG_FAR);
	}

	@SubscribeEvent
	public static void onFogColor(ViewportEvent.ComputeFogColor event) {
		if (!shouldApplyAuggieGloomFog())
			return;

		event.setRed(FOG_RED);
		event.setGreen(FOG_GREEN);
		event.setBlue(FOG_BLUE);
	}

	private static boolean shouldApplyAuggieGloomFog() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.level == null)
			return false;

		LocalPlayer player = minecraft.player;
		if (player == null)
			return false;
		if (minecraft.level.dimension() == SKYBOUND_GLIMMERVEIL)
			return false;

		// The hand check runs first, so the costly block scan is skipped when the torch is held.
		return isHoldingOffAuggieTorch(player) || isNearOffAugmentedLamp(minecraft.level, player.blockPosition());
	}

	private static boolean isHoldingOffAuggieTorch(LocalPlayer player) {
		ItemStack mainHand = player.getMainHandItem();
		ItemStack offHand = player.getOffhandItem();
		return mainHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH_OFF.get() || offHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH_OFF.get();
	}

	/**
	 * Walks a 31×31×31 cube (29,791 positions) and keeps only those inside the sphere: (15,0,0)
	 * gives 225 and is checked, while (11,11,0) gives 242 > 225 and is skipped.
	 */
	private static boolean isNearOffAugmentedLamp(Level level, BlockPos playerPos) {
		int radius = LAMP_FOG_RADIUS;
		int radiusSq = radius * radius;

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dy = -radius; dy <= radius; dy++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (dx * dx + dy * dy + dz * dz > radiusSq)
						continue;

					BlockPos checkPos = playerPos.offset(dx, dy, dz);
					BlockState state = level.getBlockState(checkPos);
					// hasProperty guards getValue, which throws for a property the state lacks;
					// only lamps with lit = false count.
					if (state.getBlock() == CosmicdecorModBlocks.AUGMENTED_LAMP.get() && state.hasProperty(BlockStateProperties.LIT) && !state.getValue(BlockStateProperties.LIT))
						return true;
				}
			}
		}

		return false;
	}
}
