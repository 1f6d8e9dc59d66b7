package net.mcreator.cosmicdecor.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Dynamic lighting procedure for Augmented Torches.
 * 
 * When a player holds an Augmented Torch in either hand,
 * this procedure places light blocks at the player's position, above it,
 * and on a sparse grid reaching 6 blocks out horizontally.
 * 
 * Features:
 * - Updates every 5 ticks to follow player movement
 * - Only modifies air blocks (won't replace other blocks)
 * - Removes all lights immediately when the player stops holding the torch
 * - Tracks placed light blocks via player persistent data
 */
@EventBusSubscriber
public class DynamicLightingProcedure {

	/**
	 * Persistent-data key holding the packed BlockPos longs of the lights this player placed. Only
	 * this class reads or writes it.
	 */
	private static final String LIGHT_POSITIONS_KEY = "cosmicdecor_auggie_light_positions";

	/**
	 * Persistent-data key holding the dimension id in which the stored lights were placed.
	 */
	private static final String LIGHT_DIMENSION_KEY = "cosmicdecor_auggie_light_dimension";

	// Grid offsets around the player:
	// X/Z: -6, -2, 2, 6 (4 positions)
	// Y: -2, 1, 4 (3 positions)
	private static final int[] XZ_OFFSETS = { -6, -2, 2, 6 };
	/**
	 * With the two fixed spots, one update places at most 2 + 4*3*4 = 50 lights.
	 */
	private static final int[] Y_OFFSETS = { -2, 1, 4 };

	// Update rate - lights refresh every 5 ticks (smoother movement)
	private static final int UPDATE_RATE_TICKS = 5;

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();

		// Blocks are placed only on the server, so client ticks stop here.
		if (!(player.level() instanceof ServerLevel serverLevel)) {
			return;
		}

		// Check if player is holding an Augmented Torch in either hand
		boolean holdingLitAuggieTorch = isHoldingLitAuggieTorch(player);

		// If not holding the torch, remove any lights immediately and return
		if (!holdingLitAuggieTorch) {
			// This runs every tick while the torch is not held. It returns at once when nothing is
			// stored.
			removeOldLights(serverLevel, player);
			return;
		}

		// Only update lights every 5 ticks when actively holding
		if (player.tickCount % UPDATE_RATE_TICKS != 0) {
			return;
		}

		// Remove old lights and place new ones
		removeOldLights(serverLevel, player);
		placeNewLights(serverLevel, player);
	}

	/**
	 * Checks if the player is holding an Augmented Torch in either hand.
	 */
	private static boolean isHoldingLitAuggieTorch(Player player) {
		ItemStack mainHand = player.getMainHandItem();
		ItemStack offHand = player.getOffhandItem();

		// Only the item type is compared. Count and other stack data are ignored.
		return mainHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH.get() || offHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH.get();
	}

	/**
	 * Places light blocks around the player.
	 * Stores the positions in the player's persistent data for later removal.
	 */
	private static void placeNewLights(ServerLevel serverLevel, Player player) {
		// blockPosition is the block containing the player's feet.
		BlockPos center = player.blockPosition();
		List<Long> placedPositions = new ArrayList<>();

		// Lights at the player's feet and head level
		tryPlaceLight(serverLevel, center, placedPositions);
		tryPlaceLight(serverLevel, center.above(), placedPositions);

		// Place lights on the offset grid
		for (int ox : XZ_OFFSETS) {
			for (int oy : Y_OFFSETS) {
				for (int oz : XZ_OFFSETS) {
					BlockPos pos = center.offset(ox, oy, oz);
					tryPlaceLight(serverLevel, pos, placedPositions);
				}
			}
		}

		// Save the placed positions to persistent data
		long[] saved = new long[placedPositions.size()];
		for (int i = 0; i < placedPositions.size(); i++) {
			saved[i] = placedPositions.get(i);
		}
		player.getPersistentData().putLongArray(LIGHT_POSITIONS_KEY, saved);
		player.getPersistentData().putString(LIGHT_DIMENSION_KEY, serverLevel.dimension().location().toString());
	}

	/**
	 * Attempts to place a light block at the given position.
	 * Only places if the current block is air (won't replace other blocks).
	 */
	private static void tryPlaceLight(ServerLevel serverLevel, BlockPos pos, List<Long> placedPositions) {
		BlockState state = serverLevel.getBlockState(pos);

		// Only place light in air blocks
		if (!state.isAir()) {
			return;
		}

		// Place the light block with max brightness (level 15)
		BlockState lightState = Blocks.LIGHT.defaultBlockState().setValue(BlockStateProperties.LEVEL, 15);
		// Flag 3 notifies neighbours and sends the change to clients.
		serverLevel.setBlock(pos, lightState, 3);
		placedPositions.add(pos.asLong());
	}

	/**
	 * Removes all previously placed light blocks for this player.
	 * Only removes positions that still hold a light block.
	 */
	private static void removeOldLights(ServerLevel serverLevel, Player player) {
		// A missing key yields an empty array.
		long[] oldPositions = player.getPersistentData().getLongArray(LIGHT_POSITIONS_KEY).orElse(new long[0]);

		if (oldPositions.length == 0) {
			return;
		}

		// Remove the lights in the dimension where they were placed
		ServerLevel placedLevel = serverLevel;
		String dimension = player.getPersistentData().getString(LIGHT_DIMENSION_KEY).orElse("");
		for (ServerLevel level : serverLevel.getServer().getAllLevels()) {
			if (level.dimension().location().toString().equals(dimension)) {
				placedLevel = level;
			}
		}

		for (long packedPos : oldPositions) {
			BlockPos pos = BlockPos.of(packedPos);
			BlockState state = placedLevel.getBlockState(pos);

			// Double-check it's still a light block before removing
			if (state.getBlock() == Blocks.LIGHT) {
				// Replace with air (flag 3 = neighbor update + send to clients)
				placedLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			}
		}

		// Clear the stored positions
		player.getPersistentData().remove(LIGHT_POSITIONS_KEY);
		player.getPersistentData().remove(LIGHT_DIMENSION_KEY);
	}

}
