/*
 * When a StrawberrySwordFishEntity dies standing in lava on the server with a player within 2.5
 * blocks, its drops go straight to that player instead of being dropped in the world. Item stacks
 * are copied out of the drop entities, the event's drop list is cleared, and each copy is added to
 * the player's inventory. Whatever does not fit is spawned as an item at the player.
 */
package net.mcreator.cosmicdecor.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cosmicdecor.entity.StrawberrySwordFishEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber
public class LavaFishDropMagnetProcedure {
	@SubscribeEvent
	public static void onDrops(LivingDropsEvent event) {
		if (event.getEntity() instanceof StrawberrySwordFishEntity fish) {
			if (fish.level() instanceof ServerLevel level) {
				// The fluid is tested at the block containing the fish's position, so lava
				// anywhere else near it does not count.
				BlockPos bp = BlockPos.containing(fish.position());
				boolean inLava = level.getFluidState(bp).is(FluidTags.LAVA);
				if (!inLava)
					return;
				Player p = level.getNearestPlayer(fish, 2.5);
				if (p == null)
					return;
				// Copies are taken first because the drop list is cleared before anything is
				// handed out.
				List<ItemStack> stacks = new ArrayList<>();
				for (ItemEntity it : event.getDrops()) {
					if (it == null)
						continue;
					ItemStack s = it.getItem();
					if (s != null && !s.isEmpty())
						stacks.add(s.copy());
				}
				event.getDrops().clear();
				for (ItemStack s : stacks) {
					boolean inserted = p.getInventory().add(s);
					// A partly inserted stack keeps its leftover count in s, so only the remainder
					// is spawned, half a block above the player with a 10-tick pickup delay.
					if (!inserted && !s.isEmpty()) {
						ItemEntity itemEnt = new ItemEntity(level, p.getX(), p.getY() + 0.5, p.getZ(), s);
						itemEnt.setPickUpDelay(10);
						level.addFreshEntity(itemEnt);
					}
				}
				return;
			}
			return;
		}
	}
}
