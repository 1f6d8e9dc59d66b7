/*
 * While a player holds the off augmented torch in either hand, the server keeps a hollow box of
 * OBSIDIAN_LIGHT blocks (a ceiling and four walls) around them, rebuilding it every fifth tick.
 * Each rebuild first removes the previous box, then fills only air cells and records them as
 * packed longs in the player's persistent data, together with the dimension they were placed in.
 * Removal reads that saved list, finds the matching level, clears only cells that still hold the
 * shadow block, and deletes both keys. When the torch is not held, removal is attempted every
 * tick, and it returns at once when no list is saved.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class AuggieLightGoblinProcedure {

    /**
     * Holds the packed positions (BlockPos.asLong) of blocks this class placed; each rebuild
     * overwrites it and cleanup deletes it.
     */
    private static final String SHADOW_POSITIONS_KEY = "cosmicdecor_auggie_shadow_positions";

    /** Persistent-data key for the dimension the saved positions belong to. */
    private static final String SHADOW_DIMENSION_KEY = "cosmicdecor_auggie_shadow_dimension";

    /**
     * The shell is rebuilt only on ticks where the player's tickCount is a multiple of this value.
     */
    private static final int UPDATE_RATE_TICKS = 5;
    /**
     * The shell spans dx and dz from -5 to 5, so the ceiling is 11 by 11 = 121 cells and each wall
     * is 11 cells wide.
     */
    private static final int SHELL_RADIUS = 5;
    /**
     * Walls run from the player's feet level (offset 0) up to offset 4; with feet at y=64 they
     * cover y=64..68 and the ceiling sits at y=68.
     */
    private static final int SHELL_BOTTOM_OFFSET = 0;
    private static final int SHELL_TOP_OFFSET = 4;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Block edits happen only on the server, so client-side ticks leave here.
        if (!(player.level() instanceof ServerLevel serverLevel))
            return;

        boolean holdingOffAuggieTorch = isHoldingOffAuggieTorch(player);

        // Cleanup is not throttled, so the shell is taken down on the first tick after the torch
        // leaves both hands.
        if (!holdingOffAuggieTorch) {
            removeOldShadows(serverLevel, player);
            return;
        }

        if (player.tickCount % UPDATE_RATE_TICKS != 0)
            return;

        // Old blocks must go first: they are not air, so the new shell would skip those cells and
        // leave them out of the saved list, and the overwrite in placeShadowShell would lose the
        // old list.
        removeOldShadows(serverLevel, player);
        placeShadowShell(serverLevel, player);
    }

    private static boolean isHoldingOffAuggieTorch(Player player) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        return mainHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH_OFF.get()
                || offHand.getItem() == CosmicdecorModItems.AUGMENTED_TORCH_OFF.get();
    }

    // Builds a ceiling and four walls of shadow blocks around the player, filling only air
    private static void placeShadowShell(ServerLevel serverLevel, Player player) {
        BlockPos center = player.blockPosition();
        List<Long> placedPositions = new ArrayList<>();

        int cx = center.getX();
        int cy = center.getY();
        int cz = center.getZ();

        for (int dx = -SHELL_RADIUS; dx <= SHELL_RADIUS; dx++) {
            for (int dz = -SHELL_RADIUS; dz <= SHELL_RADIUS; dz++) {
                BlockPos pos = new BlockPos(cx + dx, cy + SHELL_TOP_OFFSET, cz + dz);
                tryPlaceShadow(serverLevel, pos, placedPositions);
            }
        }

        // Corner columns are visited twice (for example cx-5, cz-5 by the first and third call),
        // and the top wall row meets the ceiling; the second attempt finds a non-air block and
        // records nothing, so the list has no duplicates.
        for (int dy = SHELL_BOTTOM_OFFSET; dy <= SHELL_TOP_OFFSET; dy++) {
            for (int d = -SHELL_RADIUS; d <= SHELL_RADIUS; d++) {
                tryPlaceShadow(serverLevel, new BlockPos(cx - SHELL_RADIUS, cy + dy, cz + d), placedPositions);
                tryPlaceShadow(serverLevel, new BlockPos(cx + SHELL_RADIUS, cy + dy, cz + d), placedPositions);
                tryPlaceShadow(serverLevel, new BlockPos(cx + d, cy + dy, cz - SHELL_RADIUS), placedPositions);
                tryPlaceShadow(serverLevel, new BlockPos(cx + d, cy + dy, cz + SHELL_RADIUS), placedPositions);
            }
        }

        // The boxed list is copied into a primitive array because putLongArray needs a long[].
        long[] saved = new long[placedPositions.size()];
        for (int i = 0; i < placedPositions.size(); i++) {
            saved[i] = placedPositions.get(i);
        }

        player.getPersistentData().putLongArray(SHADOW_POSITIONS_KEY, saved);
        // The dimension key is saved as its toString form so findShellLevel can match it against
        // each level's key in the same form.
        player.getPersistentData().putString(SHADOW_DIMENSION_KEY, serverLevel.dimension().toString());
    }

    /**
     * Only air is replaced, so player-built blocks are never overwritten and every recorded
     * position is one this method set; flag 3 notifies neighbours and sends the change to clients.
     */
    private static void tryPlaceShadow(ServerLevel serverLevel, BlockPos pos, List<Long> placedPositions) {
        BlockState state = serverLevel.getBlockState(pos);

        if (!state.isAir())
            return;

        serverLevel.setBlock(
                pos,
                CosmicdecorModBlocks.OBSIDIAN_LIGHT.get().defaultBlockState(),
                3);

        placedPositions.add(pos.asLong());
    }

    /**
     * Scans all server levels for one whose dimension string equals the saved one; with no match
     * it falls back to the player's current level.
     */
    private static ServerLevel findShellLevel(ServerLevel serverLevel, Player player) {
        String dimension = player.getPersistentData().getString(SHADOW_DIMENSION_KEY).orElse("");
        for (ServerLevel level : serverLevel.getServer().getAllLevels()) {
            if (level.dimension().toString().equals(dimension))
                return level;
        }
        return serverLevel;
    }

    private static void removeOldShadows(ServerLevel currentLevel, Player player) {
        ServerLevel serverLevel = findShellLevel(currentLevel, player);
        long[] oldPositions = player.getPersistentData()
                .getLongArray(SHADOW_POSITIONS_KEY)
                .orElse(new long[0]);

        // With nothing saved the keys are left alone and no level is touched.
        if (oldPositions.length == 0)
            return;

        for (long packedPos : oldPositions) {
            BlockPos pos = BlockPos.of(packedPos);

            // A cell is cleared only if it still holds the shadow block, so anything placed there
            // since is kept.
            if (serverLevel.getBlockState(pos).getBlock() == CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()) {
                serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }

        // Deleting both keys makes later calls return early until the next rebuild saves a new
        // list.
        player.getPersistentData().remove(SHADOW_POSITIONS_KEY);
        player.getPersistentData().remove(SHADOW_DIMENSION_KEY);
    }
}
