/*
 * Keeps a light block at a server player's head while the chest-slot item has a light pack
 * attached, per LightPackAttachmentHandler, and the player is alive. Each tick moves the light by
 * removing the block at the position stored in the player's persistent data and placing a new one
 * at the head position. The logout and dimension-change handlers and the death/detach path all
 * remove the tracked light through removeTrackedLight.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.item.LightPackAttachmentHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "cosmicdecor")
public final class LightupProcedure {
	/**
	 * The position is packed into a long with BlockPos.asLong and read back with BlockPos.of.
	 */
	private static final String LIGHT_POSITION_KEY = "cosmicdecor_lightpack_light_position";

	private LightupProcedure() {
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			ServerLevel level = player.level();
			ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
			boolean packAttached = LightPackAttachmentHandler.hasLightPack(chestplate);
			// Removing here, rather than only on logout, clears the light on the first tick after
			// the pack is detached or the player dies.
			if (!packAttached || !player.isAlive()) {
				removeTrackedLight(player, level);
				return;
			}
			// The light goes in the block containing the eyes, not the feet.
			BlockPos headPosition = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
			CompoundTag playerData = player.getPersistentData();
			if (playerData.contains(LIGHT_POSITION_KEY)) {
				// The 0L fallback is not reached here, because the key was just checked to exist.
				BlockPos previousPosition = BlockPos.of(playerData.getLongOr(LIGHT_POSITION_KEY, 0L));
				if (previousPosition.equals(headPosition)) {
					// Same position and the light is still there: nothing changes this tick. If
					// something has replaced it, the stale key is dropped and a new light may be
					// placed below.
					if (level.getBlockState(previousPosition).is(Blocks.LIGHT)) {
						return;
					}
					playerData.remove(LIGHT_POSITION_KEY);
				} else {
					removeLightAt(level, previousPosition);
					playerData.remove(LIGHT_POSITION_KEY);
				}
			}
			// A light is placed only into air, so a head inside any other block gets no light and
			// no stored position.
			if (!level.getBlockState(headPosition).isAir()) {
				return;
			}
			// Flag 3 updates neighbours and sends the change to clients; level 15 is the brightest
			// light value.
			level.setBlock(headPosition, Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, 15), 3);
			playerData.putLong(LIGHT_POSITION_KEY, headPosition.asLong());
			return;
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			removeTrackedLight(player, player.level());
		}
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// By this event the player is already in the new dimension, so the light has to be
			// removed from the level the player came from.
			ServerLevel previousLevel = player.getServer().getLevel(event.getFrom());
			if (previousLevel != null) {
				removeTrackedLight(player, previousLevel);
			}
			return;
		}
	}

	private static void removeTrackedLight(ServerPlayer player, ServerLevel level) {
		CompoundTag playerData = player.getPersistentData();
		if (!playerData.contains(LIGHT_POSITION_KEY)) {
			return;
		}
		BlockPos lightPosition = BlockPos.of(playerData.getLongOr(LIGHT_POSITION_KEY, 0L));
		removeLightAt(level, lightPosition);
		playerData.remove(LIGHT_POSITION_KEY);
	}

	/**
	 * Only a light block is removed, so a different block that now sits at the stored position is
	 * left in place.
	 */
	private static void removeLightAt(ServerLevel level, BlockPos position) {
		if (level.getBlockState(position).is(Blocks.LIGHT)) {
			level.removeBlock(position, false);
		}
	}
}
