/*
 * Lets a player stack a chiseled door onto a clicked chiseled door, when the hit point is at least
 * one block above the clicked position and they hold a block item whose block is in the same tag.
 * The event is cancelled on both sides so the normal interaction with the clicked door does not
 * run. Only the server places anything: it checks that the two cells starting two blocks above the
 * clicked position are empty, then places the held door there with a synthetic hit. The
 * cancellation result reports whether the placement consumed the action.
 */
package net.mcreator.cosmicdecor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "cosmicdecor")

public class ChiseledDoorSmartPlacementHandler {

    /**
     * Identifies the block tag that marks both the clicked door and the door block being held; a
     * TagKey is built from it at each check.
     */
    private static final ResourceLocation CHISELED_DOORS_TAG =

            ResourceLocation.fromNamespaceAndPath("cosmicdecor", "chiseled_doors");

    @SubscribeEvent

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        if (event.getHand() != InteractionHand.MAIN_HAND) {

            return;

        }

        Player player = event.getEntity();

        Level world = event.getLevel();

        BlockPos pos = event.getPos();

        ItemStack stack = event.getItemStack();

        BlockHitResult hit = event.getHitVec();

        BlockState clickedState = world.getBlockState(pos);

        // Clicks on any block outside the tag keep their normal behaviour.
        if (!clickedState.is(BlockTags.create(CHISELED_DOORS_TAG))) {

            return;

        }

        if (stack.getItem() instanceof BlockItem blockItem) {

            if (!blockItem.getBlock().defaultBlockState().is(BlockTags.create(CHISELED_DOORS_TAG))) {

                return;

            }

            // Only when the upper half of the clicked door is hit
            double localHitY = hit.getLocation().y - pos.getY();

            // The hit height is measured from the clicked block's base: with the clicked position
            // at y=64, a hit at y=65.2 gives 1.2 and proceeds, while a hit at y=64.8 gives 0.8 and
            // returns.
            if (localHitY < 1.0D) {

                return;

            }

            // Cancelling on client and server alike stops the normal interaction; the client then
            // returns, and only the server performs the placement.
            event.setCanceled(true);

            event.setCancellationResult(InteractionResult.SUCCESS);

            if (world.isClientSide()) {

                return;

            }

            // The new door fills placePos and the cell above it; for a click at y=64 those are
            // y=66 and y=67, and both must be empty.
            BlockPos placePos = pos.above(2);

            if (!world.isEmptyBlock(placePos) || !world.isEmptyBlock(placePos.above())) {

                event.setCancellationResult(InteractionResult.FAIL);

                return;

            }

            // The synthetic hit targets empty air, which is replaceable, so the place context uses
            // placePos itself rather than the cell above it.
            BlockHitResult fakeHit = new BlockHitResult(

                    Vec3.atCenterOf(placePos),

                    Direction.UP,

                    placePos,

                    false

            );

            BlockPlaceContext placeContext = new BlockPlaceContext(player, event.getHand(), stack, fakeHit);

            InteractionResult result = blockItem.place(placeContext);

            // A result that consumes the action counts as success; any other result reports FAIL.
            if (result.consumesAction()) {

                event.setCancellationResult(InteractionResult.SUCCESS);

            } else {

                event.setCancellationResult(InteractionResult.FAIL);

            }

        }

    }

}
