// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

/** Casts a hook, or reels the cast one in and takes the damage it reports. */
public class FishingRodItem extends Item {
	public FishingRodItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (player.fishing != null) {
			if (!level.isClientSide())
				stack.hurtAndBreak(player.fishing.retrieve(stack), player, LivingEntity.getSlotForHand(hand));
		} else if (!level.isClientSide()) {
			// Lure and luck are always 0 here; the game takes them from the rod's enchantments.
			level.addFreshEntity(new FishingHook(player, level, 0, 0));
		}
		return InteractionResult.SUCCESS;
	}
}
