// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** A bucket of a fluid: used on a block, pours a source of it into the replaceable block there or in front. */
public class BucketItem extends Item {
	public final Fluid content;

	public BucketItem(Fluid content, Item.Properties properties) {
		super(properties);
		this.content = content;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// An empty bucket does nothing here, unlike the game's, which picks up the fluid source it
		// is aimed at.
		if (content == Fluids.EMPTY)
			return InteractionResult.PASS;
		BlockHitResult hit = level.clip(new ClipContext(player.getEyePosition(), player.getEyePosition().add(player.getLookAngle().scale(5.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		if (hit.getType() != HitResult.Type.BLOCK)
			return InteractionResult.PASS;
		BlockPos pos = level.getBlockState(hit.getBlockPos()).canBeReplaced() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
		if (!level.getBlockState(pos).canBeReplaced() || !level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11))
			return InteractionResult.FAIL;
		if (!player.getAbilities().instabuild)
			player.setItemInHand(hand, new ItemStack(Items.BUCKET));
		return InteractionResult.SUCCESS;
	}
}
