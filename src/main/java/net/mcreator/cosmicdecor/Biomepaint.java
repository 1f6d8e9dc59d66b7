/*
 * Repaints the biome cells of each chunk loaded on the server in the
 * cosmicdecor:skybound_glimmerveil dimension, between block heights 500 and 700, with biomes taken
 * from a fixed list. onChunkLoad filters by level and dimension, then paintChunk walks every
 * section and every 4-block biome cell in that height band. For each cell, pickBiome turns the
 * world seed and the cell's patch coordinates into a list entry through mix, and setSectionBiome
 * writes that biome into the section by reflection. The reflective field and methods are looked up
 * on first use and kept in static fields shared by all chunks. When at least one write goes
 * through, the chunk is flagged unsaved.
 */
package net.mcreator.cosmicdecor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber
public class Biomepaint {

    private static final ResourceLocation TARGET_DIMENSION =
            ResourceLocation.parse("cosmicdecor:skybound_glimmerveil");

    /**
     * Both bounds apply to the bottom block of each biome cell and are inclusive: cells starting
     * at Y 500 through 700, that is quart Y 125 to 175, which is 51 cells high.
     */
    private static final int MIN_Y = 500;
    private static final int MAX_Y = 700;

    /**
     * These reflection handles stay null until first found and are then reused for every later
     * chunk. They assume that every section's biome container and every chunk share the classes
     * seen first.
     */
    private static Field BIOMES_FIELD = null;
    private static Method PALETTE_SET_METHOD = null;
    private static Method CHUNK_SET_UNSAVED_METHOD = null;
    private static Method CHUNK_MARK_UNSAVED_METHOD = null;

    /**
     * Twenty-four candidates; each patch picks one entry by hash, and a name missing from the
     * biome registry leaves its cells unchanged.
     */
    private static final String[] HIGH_LAYER_BIOMES = {
            "minecraft:plains",
            "minecraft:forest",
            "minecraft:flower_forest",
            "minecraft:birch_forest",
            "minecraft:cherry_grove",
            "minecraft:meadow",
            "minecraft:jungle",
            "minecraft:savanna",
            "minecraft:badlands",
            "minecraft:wooded_badlands",
            "minecraft:swamp",
            "minecraft:mangrove_swamp",
            "minecraft:taiga",
            "minecraft:old_growth_pine_taiga",
            "minecraft:old_growth_spruce_taiga",
            "minecraft:snowy_plains",
            "minecraft:snowy_taiga",
            "minecraft:grove",
            "minecraft:frozen_peaks",
            "minecraft:jagged_peaks",
            "minecraft:ice_spikes",
            "minecraft:mushroom_fields",
            "minecraft:warped_forest",
            "minecraft:the_void"
    };

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Biomepaint();
    }

    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        if (!level.dimension().location().equals(TARGET_DIMENSION)) {
            return;
        }

        ChunkAccess chunk = event.getChunk();

        paintChunk(level, chunk);
    }

    private static void paintChunk(ServerLevel level, ChunkAccess chunk) {
        long seed = level.getSeed();
        boolean changed = false;

        for (int sectionIndex = 0; sectionIndex < chunk.getSectionsCount(); sectionIndex++) {
            LevelChunkSection section = chunk.getSection(sectionIndex);

            if (section == null) {
                continue;
            }

            int sectionY = chunk.getSectionYFromSectionIndex(sectionIndex);

            // Biomes are stored per 4x4x4 block cell, four cells per section axis
            for (int biomeLocalY = 0; biomeLocalY < 4; biomeLocalY++) {
                // Section Y counts 16-block sections, so sectionY * 4 is the section's first quart
                // and quartY * 4 is the bottom block of a cell. In section 31, the cells start at
                // Y 496, 500, 504 and 508, and only the first is skipped.
                int quartY = sectionY * 4 + biomeLocalY;
                int blockY = quartY * 4;

                if (blockY < MIN_Y || blockY > MAX_Y) {
                    continue;
                }

                for (int biomeLocalX = 0; biomeLocalX < 4; biomeLocalX++) {
                    for (int biomeLocalZ = 0; biomeLocalZ < 4; biomeLocalZ++) {
                        // A chunk's minimum block X and Z are multiples of 16, so dividing by 4 is
                        // exact, also for negative chunks: a chunk starting at X -16 begins at
                        // quart -4.
                        int quartX = (chunk.getPos().getMinBlockX() / 4) + biomeLocalX;
                        int quartZ = (chunk.getPos().getMinBlockZ() / 4) + biomeLocalZ;

                        Holder<Biome> biome = pickBiome(level, seed, quartX, quartY, quartZ);

                        if (biome == null) {
                            continue;
                        }

                        // changed only records that the reflective call returned without an
                        // exception, not that the stored biome was different.
                        if (setSectionBiome(section, biomeLocalX, biomeLocalY, biomeLocalZ, biome)) {
                            changed = true;
                        }
                    }
                }
            }
        }

        if (changed) {
            markChunkUnsaved(chunk);
        }
    }

    // Writes into the section's biome container via reflection
    private static boolean setSectionBiome(LevelChunkSection section, int quartLocalX, int quartLocalY, int quartLocalZ, Holder<Biome> biome) {
        try {
            // The field is looked up by its declared name. If the lookup throws, the catch returns
            // false and the field stays null, so the lookup runs again for the next cell.
            if (BIOMES_FIELD == null) {
                BIOMES_FIELD = LevelChunkSection.class.getDeclaredField("biomes");
                BIOMES_FIELD.setAccessible(true);
            }

            Object biomeContainer = BIOMES_FIELD.get(section);

            if (biomeContainer == null) {
                return false;
            }

            if (PALETTE_SET_METHOD == null) {
                // getMethods lists only public methods; the first public set taking four
                // parameters is used as the container's x, y, z, value setter.
                for (Method method : biomeContainer.getClass().getMethods()) {
                    if (method.getName().equals("set") && method.getParameterCount() == 4) {
                        PALETTE_SET_METHOD = method;
                        PALETTE_SET_METHOD.setAccessible(true);
                        break;
                    }
                }
            }

            if (PALETTE_SET_METHOD == null) {
                return false;
            }

            // The coordinates are cell indices 0 to 3 within the section, not block coordinates.
            PALETTE_SET_METHOD.invoke(biomeContainer, quartLocalX, quartLocalY, quartLocalZ, biome);

            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Tries setUnsaved(boolean) first and returns once it has been invoked. If that method cannot
     * be found or its call throws, it falls back to a no-argument markUnsaved. All exceptions are
     * swallowed.
     */
    private static void markChunkUnsaved(ChunkAccess chunk) {
        try {
            if (CHUNK_SET_UNSAVED_METHOD == null) {
                try {
                    CHUNK_SET_UNSAVED_METHOD = chunk.getClass().getMethod("setUnsaved", boolean.class);
                    CHUNK_SET_UNSAVED_METHOD.setAccessible(true);
                } catch (Exception ignored) {
                }
            }

            if (CHUNK_SET_UNSAVED_METHOD != null) {
                CHUNK_SET_UNSAVED_METHOD.invoke(chunk, true);
                return;
            }
        } catch (Exception ignored) {
        }

        try {
            if (CHUNK_MARK_UNSAVED_METHOD == null) {
                try {
                    CHUNK_MARK_UNSAVED_METHOD = chunk.getClass().getMethod("markUnsaved");
                    CHUNK_MARK_UNSAVED_METHOD.setAccessible(true);
                } catch (Exception ignored) {
                }
            }

            if (CHUNK_MARK_UNSAVED_METHOD != null) {
                CHUNK_MARK_UNSAVED_METHOD.invoke(chunk);
            }
        } catch (Exception ignored) {
        }
    }

    private static Holder<Biome> pickBiome(ServerLevel level, long seed, int quartX, int quartY, int quartZ) {
        // Patches are 16 quarts (64 blocks) wide in X and Z and 4 quarts (16 blocks) tall, so
        // every cell in one patch gets the same biome. floorDiv keeps quart -1 in patch -1 rather
        // than patch 0.
        int patchX = Math.floorDiv(quartX, 16);
        int patchY = Math.floorDiv(quartY, 4);
        int patchZ = Math.floorDiv(quartZ, 16);

        long hash = mix(seed, patchX, patchY, patchZ);
        // Only the low 32 bits of the hash are used; floorMod keeps the index in 0 to 23 even when
        // that int is negative.
        int index = Math.floorMod((int) hash, HIGH_LAYER_BIOMES.length);

        String biomeName = HIGH_LAYER_BIOMES[index];
        ResourceKey<Biome> biomeKey = ResourceKey.create(
                Registries.BIOME,
                ResourceLocation.parse(biomeName)
        );

        try {
            // The lookup runs for every cell; a missing registry or key throws, which becomes null
            // and a skipped cell.
            return level.registryAccess()
                    .lookupOrThrow(Registries.BIOME)
                    .getOrThrow(biomeKey);
        } catch (Exception ignored) {
            return null;
        }
    }

    // Deterministic hash of the seed and patch coordinates
    private static long mix(long seed, int x, int y, int z) {
        // Each coordinate is scaled by its own constant before being XORed into the seed, so
        // swapping two axes gives a different value. The shift-xor and multiply rounds that follow
        // spread every input bit across the result.
        long h = seed;
        h ^= (long) x * 341873128712L;
        h ^= (long) y * 132897987541L;
        h ^= (long) z * 42317861L;

        h ^= h >>> 33;
        h *= -49064778989728563L;
        h ^= h >>> 33;
        h *= -4265267296055464877L;
        h ^= h >>> 33;

        return h;
    }

    @EventBusSubscriber
    private static class BiomepaintForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
    }
}
