// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Used while looking at a block or water within reach, places its boat there facing the player's way. */
public class BoatItem extends Item {
	private final EntityType<? extends AbstractBoat> entityType;

	public BoatItem(EntityType<? extends AbstractBoat> entityType, Item.Properties properties) {
		super(properties);
		this.entityType = entityType;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Vec3 eye = player.getEyePosition();
		BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(5.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
		if (hit.getType() != HitResult.Type.BLOCK)
			return InteractionResult.PASS;
		AbstractBoat boat = entityType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		if (boat == null)
			return InteractionResult.FAIL;
		Vec3 at = hit.getLocation();
		boat.snapTo(at.x, at.y, at.z, player.getYRot(), 0.0F);
		if (!level.noCollision(boat, boat.getBoundingBox()))
			return InteractionResult.FAIL;
		// No item-use statistic is awarded here, unlike the game.
		if (!level.isClientSide()) {
			level.addFreshEntity(boat);
			if (!player.getAbilities().instabuild)
				stack.shrink(1);
		}
		return InteractionResult.SUCCESS;
	}
}
