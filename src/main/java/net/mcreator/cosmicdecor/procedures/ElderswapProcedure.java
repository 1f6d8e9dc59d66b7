package net.mcreator.cosmicdecor.procedures;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Event handler to track which blocks are player-placed.
 * Player-placed blocks are protected from Elderswap transformation.
 */
@EventBusSubscriber
public class ElderswapProcedure {

	// Set to store positions of player-placed blocks that are protected from
	// Elderswap
	public static final Set<String> PROTECTED_CRAFTED_BLOCKS = new HashSet<>();

	// When a player places a block, mark it as protected ONLY if it's a dark oak log
	// This doesn't affect world-generated blocks
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// Only placements by players are recorded. Other entities placing logs leave no entry.
		if (event.getEntity() instanceof Player) {
			BlockPos pos = event.getPos();
			// Check if the placed block is a dark oak log
			if (event.getLevel().getBlockState(pos).is(Blocks.DARK_OAK_LOG)) {
				// Elderswap1Procedure builds the same "x,y,z" string to look this entry up.
				String key = pos.getX() + "," + pos.getY() + "," + pos.getZ();
				PROTECTED_CRAFTED_BLOCKS.add(key);
			}
		}
	}

	// When a block is broken, remove it from the protected list
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// Runs on any break of any block type. Removing a key that is not present does nothing.
		BlockPos pos = event.getPos();
		String key = pos.getX() + "," + pos.getY() + "," + pos.getZ();
		PROTECTED_CRAFTED_BLOCKS.remove(key);
	}

}
