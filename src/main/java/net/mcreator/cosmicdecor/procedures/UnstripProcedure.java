/*
 * Turns a dark oak log into an aged elder log when a server-side player right-clicks it with bone
 * meal in the main hand and has an echo shard anywhere in the inventory. Every property the new
 * block shares by name with the old one is carried over. Outside instant-build mode it then uses
 * one bone meal and one echo shard. The event is cancelled with success so nothing else handles
 * the click.
 */
package net.mcreator.cosmicdecor.procedures;

import net.mcreator.cosmicdecor.init.CosmicdecorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class UnstripProcedure {

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Player player = event.getEntity();
		Level world = event.getLevel();
		BlockPos pos = event.getPos();

		if (world.isClientSide())
			return;

		ItemStack heldItem = player.getMainHandItem();
		BlockState oldState = world.getBlockState(pos);

		// 1. Check Block
		if (oldState.getBlock() != Blocks.DARK_OAK_LOG)
			return;

		// 2. Check Item
		if (heldItem.getItem() != Items.BONE_MEAL)
			return;

		// 3. Check Inventory
		if (!hasEntityInInventory(player, new ItemStack(Items.ECHO_SHARD)))
			return;

		// 4. Perform Unstripping
		BlockState newState = CosmicdecorModBlocks.AGED_ELDER_LOG.get().defaultBlockState();

		// For each old property, looks up one of the same name on the new block. If setValue
		// rejects the value, it throws, the throw is swallowed, and that property keeps the new
		// block's default.
		for (Property<?> propertyOld : oldState.getProperties()) {
			Property propertyNew = newState.getBlock().getStateDefinition().getProperty(propertyOld.getName());
			if (propertyNew != null) {
				try {
					newState = setPropertyValue(newState, propertyNew, oldState.getValue(propertyOld));
				} catch (Exception ignored) {
				}
			}
		}

		world.setBlock(pos, newState, 3);

		// 5. Consume Resources
		if (!player.getAbilities().instabuild) {
			heldItem.shrink(1);
			// Takes the shard from the first stack found in slot order.
			removeOneItem(player, Items.ECHO_SHARD);
		}

		// Cancelling with SUCCESS stops any other handling of this click.
		event.setCancellationResult(InteractionResult.SUCCESS);
		event.setCanceled(true);
	}

	// Helper with generics
	private static <T extends Comparable<T>> BlockState setPropertyValue(BlockState state, Property<T> property, Comparable<?> value) {
		// The unchecked cast counts on both properties having the same value type. A value the
		// property does not allow makes setValue throw, and the caller catches that.
		return state.setValue(property, (T) value);
	}

	private static boolean hasEntityInInventory(Player player, ItemStack itemstack) {
		// isSameItem compares only the item type, so any stack size or components match.
		return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
	}

	private static void removeOneItem(Player player, Item item) {
		// Shrinks the first matching stack in slot order in place, then stops.
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			if (!stack.isEmpty() && stack.getItem() == item) {
				stack.shrink(1);
				return;
			}
		}
	}
}
