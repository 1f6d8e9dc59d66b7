/*
 * Main-hand right-clicks on blocks drive a set of big-bottle interactions: turning dirt into mud,
 * moving water in and out of cauldrons, and filling from water or napella sap sources. execute
 * tests four cases in order, and each case returns once it has acted, so at most one fires per
 * click. handleExchange swaps the held bottle for the result item, and playEffects swings the arm
 * and plays a fill or empty sound. The handler never cancels the event.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.mcreator.cosmicdecor.init.CosmicdecorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber

public class BottleofsapfillProcedure {

    @SubscribeEvent

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        // The event fires once per hand; execute reads only the main-hand item, so off-hand clicks
        // are ignored to avoid acting twice.
        if (event.getHand() != InteractionHand.MAIN_HAND)

            return;

        // The clicked block state is read here, before any change, and is passed on as the state
        // that every case tests.
        execute(event.getLevel(), event.getPos(), event.getLevel().getBlockState(event.getPos()), event.getEntity());

    }

    public static void execute(LevelAccessor world, BlockPos pos, BlockState blockstate, Player player) {

        if (player == null)

            return;

        ItemStack itemInHand = player.getMainHandItem();

        // 1. BIG BOTTLE OF WATER -> TURN NEARBY DIRT INTO MUD

        if (itemInHand.getItem() == CosmicdecorModItems.BIG_BOTTE_OF_WATER.get() && blockstate.getBlock() == Blocks.DIRT) {

            // If no dirt was converted, control falls through to the later cases instead of
            // returning.
            boolean changedAny = false;

            // A radius of 1 covers the 3 by 3 square (9 blocks) at the clicked height, including
            // the clicked block.
            int radius = 1;

            

            for (int dx = -radius; dx <= radius; dx++) {

                for (int dz = -radius; dz <= radius; dz++) {

                    BlockPos targetPos = pos.offset(dx, 0, dz);

                    if (world.getBlockState(targetPos).getBlock() == Blocks.DIRT) {

                        world.setBlock(targetPos, Blocks.MUD.defaultBlockState(), 3);

                        changedAny = true;

                    }

                }

            }

            

            if (changedAny) {

                handleExchange(player, new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));

                playEffects(world, pos, player, false);

                return;

            }

        }

        // 2. EMPTY BIG BOTTLE -> FILL FROM CAULDRON

        if (itemInHand.getItem() == CosmicdecorModItems.EMPTY_BIG_BOTTLE.get() && blockstate.getBlock() == Blocks.WATER_CAULDRON) {

            // A water cauldron's LEVEL runs from 1 to 3; taking one step from level 3 leaves level
            // 2.
            int level = blockstate.getValue(LayeredCauldronBlock.LEVEL);

            // At level 1 taking water would leave level 0, so the block reverts to an empty
            // cauldron.
            if (level == 1) {

                world.setBlock(pos, Blocks.CAULDRON.defaultBlockState(), 3);

            } else {

                world.setBlock(pos, blockstate.setValue(LayeredCauldronBlock.LEVEL, level - 1), 3);

            }

            handleExchange(player, new ItemStack(CosmicdecorModItems.BIG_BOTTE_OF_WATER.get()));

            playEffects(world, pos, player, true);

            return;

        }

        // 3. FILLED BIG BOTTLE -> CAULDRON

        if (itemInHand.getItem() == CosmicdecorModItems.BIG_BOTTE_OF_WATER.get()) {

            if (blockstate.getBlock() == Blocks.CAULDRON) {

                // Pouring into an empty cauldron always yields the lowest level, 1.
                world.setBlock(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 1), 3);

                handleExchange(player, new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));

                playEffects(world, pos, player, false);

                return;

            } else if (blockstate.getBlock() == Blocks.WATER_CAULDRON) {

                int level = blockstate.getValue(LayeredCauldronBlock.LEVEL);

                // A full cauldron at level 3 takes no more water; the click then reaches case 4,
                // which needs an empty bottle, so nothing happens.
                if (level < 3) {

                    world.setBlock(pos, blockstate.setValue(LayeredCauldronBlock.LEVEL, level + 1), 3);

                    handleExchange(player, new ItemStack(CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()));

                    playEffects(world, pos, player, false);

                    return;

                }

            }

        }

        // 4. EMPTY BIG BOTTLE -> FILL FROM WORLD (NAPELLA SAP OR WATER)

        if (itemInHand.getItem() == CosmicdecorModItems.EMPTY_BIG_BOTTLE.get()) {

            // If the clicked block holds no fluid, the block above it is tried, which covers
            // clicking the surface under a fluid.
            BlockPos targetPos = pos;

            FluidState fluidState = world.getFluidState(targetPos);

            

            if (fluidState.isEmpty()) {

                targetPos = pos.above();

                fluidState = world.getFluidState(targetPos);

            }

            

            // NAPELLA CONVERSION

            if (world.getBlockState(targetPos).getBlock() == CosmicdecorModBlocks.NAPELLAFLUID.get() && fluidState.isSource()) {

                // Only a napella source qualifies, and it is removed from the world when bottled.
                world.setBlock(targetPos, Blocks.AIR.defaultBlockState(), 3);

                handleExchange(player, new ItemStack(CosmicdecorModItems.BOTTLE_OF_NAPELLA_SAP.get()));

                playEffects(world, targetPos, player, true);

                return;

            }

            

            // STANDARD WATER FILLING

            if (fluidState.isSource() && world.getBlockState(targetPos).getBlock() == Blocks.WATER) {

                // Unlike sap, the water source stays in place, so a water source can fill any
                // number of bottles.
                handleExchange(player, new ItemStack(CosmicdecorModItems.BIG_BOTTE_OF_WATER.get()));

                playEffects(world, targetPos, player, true);

                return;

            }

        }

    }

    /**
     * In survival one held bottle is used up: if the stack empties, the result takes its slot;
     * otherwise it goes to the inventory. In creative (instabuild) the held stack is kept and the
     * result is still given.
     */
    private static void handleExchange(Player player, ItemStack result) {

        if (!player.getAbilities().instabuild) {

            ItemStack held = player.getMainHandItem();

            held.shrink(1);

            if (held.isEmpty()) {

                player.setItemInHand(InteractionHand.MAIN_HAND, result);

            } else {

                ItemHandlerHelper.giveItemToPlayer(player, result);

            }

        } else {

            ItemHandlerHelper.giveItemToPlayer(player, result);

        }

    }

    private static void playEffects(LevelAccessor world, BlockPos pos, Player player, boolean fillingBottle) {

        player.swing(InteractionHand.MAIN_HAND, true);

        // A null player in playSound plays the sound for everyone nearby, including the clicking
        // player.
        if (world instanceof Level level) {

            // fillingBottle is true when the bottle takes liquid in (fill sound) and false when it
            // pours out (empty sound).
            level.playSound(null, pos, fillingBottle ? SoundEvents.BOTTLE_FILL : SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);

        }

    }

}
