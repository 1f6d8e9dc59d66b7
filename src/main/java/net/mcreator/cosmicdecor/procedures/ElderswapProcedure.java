package net.mcreator.cosmicdecor.procedures;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Event handler to track which blocks are player-placed.
 * Player-placed blocks are protected from Elderswap transformation.
 */
@EventBusSubscriber
public class ElderswapProcedure {

	// Set to store positions of player-placed blocks that are protected from
	// Elderswap. It is kept in the overworld's saved data, so it outlives a restart.
	public static final Set<String> PROTECTED_CRAFTED_BLOCKS = new HashSet<>();

	// Writes the set with the world, one key per entry, and reads it back into the set.
	private static class ProtectedBlocks extends SavedData {
		static final SavedDataType<ProtectedBlocks> TYPE = new SavedDataType<>("cosmicdecor_protected_blocks", ProtectedBlocks::new, CompoundTag.CODEC.xmap(nbt -> {
			PROTECTED_CRAFTED_BLOCKS.addAll(nbt.keySet());
			return new ProtectedBlocks();
		}, instance -> {
			CompoundTag nbt = new CompoundTag();
			PROTECTED_CRAFTED_BLOCKS.forEach(key -> nbt.putBoolean(key, true));
			return nbt;
		}));

		static ProtectedBlocks get(LevelAccessor world) {
			return world.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
		}
	}

	// A world that starts holds only the protected logs it saved.
	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		PROTECTED_CRAFTED_BLOCKS.clear();
		ProtectedBlocks.get(event.getServer().overworld());
	}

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
				ProtectedBlocks.get(event.getLevel()).setDirty();
			}
		}
	}

	// When a block is broken, remove it from the protected list
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// Runs on any break of any block type. Removing a key that is not present does nothing.
		BlockPos pos = event.getPos();
		String key = pos.getX() + "," + pos.getY() + "," + pos.getZ();
		if (PROTECTED_CRAFTED_BLOCKS.remove(key))
			ProtectedBlocks.get(event.getLevel()).setDirty();
	}

}
