/*
 * Fills the space around a lamp position with one of two layouts of helper blocks, after first
 * wiping both kinds from the surrounding area. One layout is a sparse sphere of invisible vanilla
 * light blocks that dims with distance. The other is a hollow cube of the mod's obsidian light
 * blocks. rebuildLight and rebuildShadow both call clearAll before placing, so the two layouts
 * replace each other instead of piling up. Placement writes only into air or into the other helper
 * block, so terrain and other blocks are left as they are.
 */
package net.mcreator.cosmicdecor;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;

public class AugmentedLampLightHelper {

    private static final int LIGHT_RADIUS = 30;
    /**
     * Grid spacing: offsets run -30, -25, ... 30, which is 13 values per axis and 2197 candidate
     * points before the sphere test.
     */
    private static final int LIGHT_STEP = 5;
    
    /**
     * Half-width of the shadow cube; its faces sit 15 blocks from the center, inside the 32-block
     * reach of the clearing scans.
     */
    private static final int SHADOW_RADIUS = 15;

    /**
     * Block update flag 2 sends the change to clients without notifying neighbouring blocks.
     */
    private static final int SAFE_UPDATE_FLAGS = 2;

    public static void rebuildLight(LevelAccessor world, double x, double y, double z) {
        BlockPos center = BlockPos.containing(x, y, z);

        clearAll(world, x, y, z);
        placeVanillaLight(world, center, 15);

        // Sparse grid of light blocks inside a sphere around the lamp
        for (int dx = -LIGHT_RADIUS; dx <= LIGHT_RADIUS; dx += LIGHT_STEP) {
            for (int dy = -LIGHT_RADIUS; dy <= LIGHT_RADIUS; dy += LIGHT_STEP) {
                for (int dz = -LIGHT_RADIUS; dz <= LIGHT_RADIUS; dz += LIGHT_STEP) {
                    BlockPos pos = center.offset(dx, dy, dz);

                    // The center already holds its level-15 light from the call above.
                    if (pos.equals(center)) {
                        continue;
                    }

                    int distanceSq = dx * dx + dy * dy + dz * dz;

                    // Drops the cube corners: only grid points within 30 blocks (distance squared
                    // up to 900) stay.
                    if (distanceSq > LIGHT_RADIUS * LIGHT_RADIUS) {
                        continue;
                    }

                    // Example: offset (20, 0, 0) lies 20 blocks out and gets level 10; offset (30,
                    // 0, 0) gets 0 and is skipped below.
                    int lightLevel = getLightLevelByDistance(dx, dy, dz);

                    if (lightLevel > 0) {
                        placeVanillaLight(world, pos, lightLevel);
                    }
                }
            }
        }
    }

    public static void rebuildShadow(LevelAccessor world, double x, double y, double z) {
        BlockPos center = BlockPos.containing(x, y, z);

        clearAll(world, x, y, z);
        placeShadowShell(world, center);
    }

    // Places shadow blocks on the six faces of a cube around the center
    private static void placeShadowShell(LevelAccessor world, BlockPos center) {
        int r = SHADOW_RADIUS;

        // This loop builds the four vertical faces, x = ±r and z = ±r, each 31 by 31 blocks; the
        // second loop adds the top and bottom faces.
        for (int y = -r; y <= r; y++) {
            for (int z = -r; z <= r; z++) {
                tryPlaceShadow(world, center.offset(-r, y, z));
                tryPlaceShadow(world, center.offset(r, y, z));

                tryPlaceShadow(world, center.offset(z, y, -r));
                tryPlaceShadow(world, center.offset(z, y, r));
            }
        }

        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                tryPlaceShadow(world, center.offset(x, r, z));
                tryPlaceShadow(world, center.offset(x, -r, z));
            }
        }
    }

    private static void placeVanillaLight(LevelAccessor world, BlockPos pos, int lightLevel) {
        BlockState current = world.getBlockState(pos);

        // Only air or a leftover obsidian light block is replaced; anything else, including an
        // existing light block, is left untouched.
        if (!current.isAir() && current.getBlock() != CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()) {
            return;
        }

        BlockState lightState = Blocks.LIGHT.defaultBlockState();

        if (lightState.hasProperty(LightBlock.LEVEL)) {
            lightState = lightState.setValue(LightBlock.LEVEL, lightLevel);
        }

        world.setBlock(pos, lightState, SAFE_UPDATE_FLAGS);
    }

    private static void tryPlaceShadow(LevelAccessor world, BlockPos pos) {
        BlockState current = world.getBlockState(pos);

        // Mirror of the light rule: a shadow block may replace only air or a vanilla light block.
        // Cube edges and corners are visited more than once, and those repeat calls stop here
        // because the block is already placed.
        if (!current.isAir() && current.getBlock() != Blocks.LIGHT) {
            return;
        }

        world.setBlock(
                pos,
                CosmicdecorModBlocks.OBSIDIAN_LIGHT.get().defaultBlockState(),
                SAFE_UPDATE_FLAGS
        );
    }

    public static void clearLight(LevelAccessor world, double x, double y, double z) {
        BlockPos center = BlockPos.containing(x, y, z);
        int clearRadius = LIGHT_RADIUS + 2;

        // Scans every block in a 65-block cube (274,625 positions), not only the sparse grid, so
        // any light block in range is removed whatever placed it.
        for (int dx = -clearRadius; dx <= clearRadius; dx++) {
            for (int dy = -clearRadius; dy <= clearRadius; dy++) {
                for (int dz = -clearRadius; dz <= clearRadius; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);

                    if (world.getBlockState(pos).getBlock() == Blocks.LIGHT) {
                        world.setBlock(pos, Blocks.AIR.defaultBlockState(), SAFE_UPDATE_FLAGS);
                    }
                }
            }
        }
    }

    public static void clearShadow(LevelAccessor world, double x, double y, double z) {
        BlockPos center = BlockPos.containing(x, y, z);
        // Uses the same 32-block reach as the light scan, which covers the 15-block shell.
        int clearRadius = LIGHT_RADIUS + 2;

        for (int dx = -clearRadius; dx <= clearRadius; dx++) {
            for (int dy = -clearRadius; dy <= clearRadius; dy++) {
                for (int dz = -clearRadius; dz <= clearRadius; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);

                    if (world.getBlockState(pos).getBlock() == CosmicdecorModBlocks.OBSIDIAN_LIGHT.get()) {
                        world.setBlock(pos, Blocks.AIR.defaultBlockState(), SAFE_UPDATE_FLAGS);
                    }
                }
            }
        }
    }

    public static void clearAll(LevelAccessor world, double x, double y, double z) {
        // Both scans run in full, so each call walks the 65-block cube twice.
        clearLight(world, x, y, z);
        clearShadow(world, x, y, z);
    }

    // Full brightness up to 15 blocks, then fading towards the edge of the radius
    private static int getLightLevelByDistance(int dx, int dy, int dz) {
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        if (distance <= 15.0) {
            return 15;
        }

        // Past 15 blocks the level drops by one per block: distance 20.0 gives 30 - 20 = 10, and
        // distance 25.5 rounds up to 26 and gives 4.
        int level = LIGHT_RADIUS - (int) Math.ceil(distance);

        return Math.max(0, Math.min(15, level));
    }
}
