/*
 * Lets a dropped steel ingot and a nearby dropped steel nugget fuse into raw ashen steel blocks
 * while the ingot rests in or on a heat source. On each server tick of an ingot item entity, the
 * code measures the heat of the ingot's own block and the block below. It then looks for a live
 * nugget beside the ingot and advances a timer, kept in the ingot entity's persistent data, by the
 * heat. Losing either the heat or the nugget deletes the timer, so progress starts over. At 200,
 * matching counts of both items are consumed and the same number of blocks is spawned, with a
 * sound and smoke.
 */
package net.mcreator.cosmicdecor;

import java.util.List;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class Doublesmelt {

    @SubscribeEvent
    public static void onItemTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof ItemEntity ingotEntity))
            return;

        Level level = ingotEntity.level();

        // Runs on the server only, so the client never advances the timer or changes items.
        if (level.isClientSide())
            return;

        ItemStack ingotStack = ingotEntity.getItem();

        if (ingotStack.getItem() != CosmicdecorModItems.STEEL_INGOT.get())
            return;

        BlockPos currentPos = ingotEntity.blockPosition();
        BlockPos belowPos = currentPos.below();

        // The hotter of the two blocks counts: a torch in the ingot's block above a lit blast
        // furnace gives heat 4.
        int heat = Math.max(
                getHeatLevel(level.getBlockState(currentPos)),
                getHeatLevel(level.getBlockState(belowPos))
        );

        if (heat == 0) {
            ingotEntity.getPersistentData().remove("CosmicSmeltTimer");
            return;
        }

        // The search box is the ingot's bounding box grown by half a block on every side, and the
        // first live nugget found in it is used.
        AABB searchBox = ingotEntity.getBoundingBox().inflate(0.5D);

        List<ItemEntity> nearbyItems = level.getEntitiesOfClass(
                ItemEntity.class,
                searchBox
        );

        ItemEntity partnerNugget = null;

        for (ItemEntity nearbyItem : nearbyItems) {
            if (nearbyItem.getItem().getItem() == CosmicdecorModItems.STEEL_NUGGET.get()
                    && nearbyItem.isAlive()) {
                partnerNugget = nearbyItem;
                break;
            }
        }

        if (partnerNugget == null) {
            ingotEntity.getPersistentData().remove("CosmicSmeltTimer");
            return;
        }

        // Hotter sources advance the timer faster
        int timer = ingotEntity.getPersistentData().getInt("CosmicSmeltTimer").orElse(0);

        // Steps are 1, 2 or 4 per tick. Starting from zero at constant heat, 200 is reached after
        // 200 ticks on a torch or lantern, 100 on a lit furnace, smoker, campfire or magma, and 50
        // on a lit blast furnace.
        timer += heat;

        // This is true on the tick the timer passes a multiple of 20. With heat 4, timer 20 gives
        // 0 < 4 and timer 24 gives 4, which is not below 4, so one flame appears per 20 timer
        // units.
        if (timer % 20 < heat && level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.FLAME,
                    ingotEntity.getX(),
                    ingotEntity.getY() + 0.2D,
                    ingotEntity.getZ(),
                    1,
                    0.05D,
                    0.05D,
                    0.05D,
                    0.01D
            );
        }

        // Example: 3 ingots and 5 nuggets give 3 blocks; the ingot entity is discarded and 2
        // nuggets stay on the ground.
        if (timer >= 200) {
            ItemStack nuggetStack = partnerNugget.getItem();

            int craftAmount = Math.min(
                    ingotStack.getCount(),
                    nuggetStack.getCount()
            );

            ingotStack.shrink(craftAmount);
            nuggetStack.shrink(craftAmount);
            // Clearing the timer here means any leftover ingots start a fresh count from zero.
            ingotEntity.getPersistentData().remove("CosmicSmeltTimer");

            if (ingotStack.isEmpty()) {
                ingotEntity.discard();
            }

            if (nuggetStack.isEmpty()) {
                partnerNugget.discard();
            }

            ItemStack resultStack = new ItemStack(
                    CosmicdecorModBlocks.RAW_ASHEN_STEEL_BLOCK.get().asItem(),
                    craftAmount
            );

            ItemEntity resultEntity = new ItemEntity(
                    level,
                    ingotEntity.getX(),
                    ingotEntity.getY(),
                    ingotEntity.getZ(),
                    resultStack
            );

            // The result appears at the ingot's position and gets a small upward push.
            resultEntity.setDeltaMovement(
                    0.0D,
                    0.2D,
                    0.0D
            );

            level.addFreshEntity(resultEntity);

            // A null player plays the sound to everyone nearby.
            level.playSound(
                    null,
                    ingotEntity.blockPosition(),
                    SoundEvents.LAVA_EXTINGUISH,
                    SoundSource.BLOCKS,
                    0.5F,
                    0.8F + level.random.nextFloat() * 0.4F
            );

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                        ParticleTypes.LARGE_SMOKE,
                        ingotEntity.getX(),
                        ingotEntity.getY() + 0.2D,
                        ingotEntity.getZ(),
                        5,
                        0.1D,
                        0.1D,
                        0.1D,
                        0.05D
                );
            }
        } else {
            // Below 200, the new total is written back so the next tick continues from it.
            ingotEntity.getPersistentData().putInt(
                    "CosmicSmeltTimer",
                    timer
            );
        }
    }

    /**
     * Heat scale: 4 for a lit blast furnace; 2 for a lit furnace, smoker, campfire or soul
     * campfire, and for a magma block; 1 for the listed torches and lanterns; 0 for everything
     * else, including unlit furnaces and campfires.
     */
    private static int getHeatLevel(BlockState state) {
        if (state.is(Blocks.BLAST_FURNACE)
                && state.hasProperty(BlockStateProperties.LIT)
                && state.getValue(BlockStateProperties.LIT)) {
            return 4;
        }

        if ((state.is(Blocks.FURNACE) || state.is(Blocks.SMOKER) || state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE))
                && state.hasProperty(BlockStateProperties.LIT)
                && state.getValue(BlockStateProperties.LIT)) {
            return 2;
        }

        // Magma has no lit check and always counts as 2.
        if (state.is(Blocks.MAGMA_BLOCK)) {
            return 2;
        }

        if (state.is(Blocks.TORCH)
                || state.is(Blocks.WALL_TORCH)
                || state.is(Blocks.SOUL_TORCH)
                || state.is(Blocks.SOUL_WALL_TORCH)) {
            return 1;
        }

        if (state.is(Blocks.LANTERN)
                || state.is(Blocks.SOUL_LANTERN)) {
            return 1;
        }

        return 0;
    }
}
