// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

/**
 * A cast bobber: flies from the player's eyes along the look, hooks the first living entity it
 * touches, floats in water (where a fish bites after a while) and burns and sinks in lava. The
 * fishing loot table is reduced to one cod.
 */
public class FishingHook extends Projectile {
	private Entity hookedIn;
	private int timeUntilHooked;
	private int nibble;

	public FishingHook(EntityType<? extends FishingHook> type, Level level) {
		super(type, level);
	}

	/**
	 * The luck and lureSpeed arguments only shorten the first wait for a bite here; luck is never
	 * used, whereas the game also passes it to its fishing loot.
	 */
	public FishingHook(Player player, Level level, int luck, int lureSpeed) {
		this(EntityType.FISHING_BOBBER, level);
		setOwner(player);
		Vec3 look = player.getLookAngle();
		snapTo(player.getX() + look.x * 0.3, player.getEyeY(), player.getZ() + look.z * 0.3, player.getYRot(), player.getXRot());
		// The cast goes straight along the look at 0.6 blocks per tick, with none of the random
		// spread the game gives the throw.
		setDeltaMovement(look.scale(0.6));
		timeUntilHooked = Math.max(20, 100 + random.nextInt(500) - lureSpeed * 100);
		player.fishing = this;
	}

	public Player getPlayerOwner() {
		return getOwner() instanceof Player player ? player : null;
	}

	public Entity getHookedIn() {
		return hookedIn;
	}

	private boolean shouldStopFishing(Player player) {
		boolean holdsRod = player.getMainHandItem().is(Items.FISHING_ROD) || player.getOffhandItem().is(Items.FISHING_ROD);
		if (player.isRemoved() || !player.isAlive() || !holdsRod || distanceToSqr(player) > 1024.0) {
			discard();
			return true;
		}
		return false;
	}

	@Override
	public void tick() {
		Player player = getPlayerOwner();
		if (player == null) {
			discard();
			return;
		}
		if (!level().isClientSide() && shouldStopFishing(player))
			return;
		if (hookedIn != null) {
			if (hookedIn.isRemoved())
				hookedIn = null;
			else
				setPos(hookedIn.getX(), hookedIn.getY(0.8), hookedIn.getZ());
			return;
		}
		super.tick();
		BlockPos pos = blockPosition();
		FluidState fluid = level().getFluidState(pos);
		if (fluid.is(FluidTags.WATER)) {
			double surface = pos.getY() + fluid.getAmount() / 9.0;
			Vec3 motion = getDeltaMovement();
			setDeltaMovement(motion.x * 0.9, motion.y - (getY() + 0.1 - surface) * 0.1 - motion.y * 0.2, motion.z * 0.9);
			if (nibble > 0)
				nibble--;
			else if (--timeUntilHooked <= 0) {
				nibble = 20 + random.nextInt(20);
				timeUntilHooked = 100 + random.nextInt(500);
			}
		} else if (fluid.is(FluidTags.LAVA)) {
			igniteForSeconds(15.0F);
			setDeltaMovement(getDeltaMovement().multiply(0.5, 0.5, 0.5));
		} else if (!onGround()) {
			for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(0.3), e -> e instanceof LivingEntity && e != player && e.isAlive())) {
				hookedIn = e;
				break;
			}
		}
	}

	/** Reels in: pulls a hooked entity, or gives the catch of a biting fish; returns the damage to the rod. */
	public int retrieve(ItemStack rod) {
		Player player = getPlayerOwner();
		if (level().isClientSide() || player == null || shouldStopFishing(player))
			return 0;
		int damage = 0;
		ItemFishedEvent event = null;
		if (hookedIn != null) {
			Vec3 pull = new Vec3(player.getX() - getX(), player.getY() - getY(), player.getZ() - getZ()).scale(0.1);
			hookedIn.setDeltaMovement(hookedIn.getDeltaMovement().add(pull));
			damage = hookedIn instanceof ItemEntity ? 3 : 5;
		} else if (nibble > 0) {
			List<ItemStack> loot = new ArrayList<>(List.of(new ItemStack(Items.COD)));
			event = new ItemFishedEvent(loot, onGround() ? 2 : 1, this);
			if (NeoForge.EVENT_BUS.post(event).isCanceled()) {
				discard();
				return event.getRodDamage();
			}
			for (ItemStack stack : loot) {
				ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
				double dx = player.getX() - getX(), dy = player.getY() - getY(), dz = player.getZ() - getZ();
				item.setDeltaMovement(dx * 0.1, dy * 0.1 + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08, dz * 0.1);
				level().addFreshEntity(item);
			}
			// A catch drops no experience orb here, unlike the game, which drops one next to the
			// player with every fish it reels in.
			damage = 1;
		}
		if (onGround())
			damage = 2;
		discard();
		return event == null ? damage : event.getRodDamage();
	}

	@Override
	public void remove(RemovalReason reason) {
		if (getPlayerOwner() != null && getPlayerOwner().fishing == this)
			getPlayerOwner().fishing = null;
		super.remove(reason);
	}

	@Override
	protected double getDefaultGravity() {
		return 0.03;
	}
}
