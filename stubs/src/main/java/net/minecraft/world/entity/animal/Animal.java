// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// Breeding state: food sets an adult in love for 600 ticks; two loving partners make a baby
// (BreedGoal) and go on a 6000-tick cooldown.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Animal extends AgeableMob {
	private int inLove;
	@Nullable
	private UUID loveCause;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public abstract boolean isFood(ItemStack stack);

	@Override
	public void aiStep() {
		super.aiStep();
		if (getAge() != 0)
			inLove = 0;
		if (inLove > 0)
			inLove--;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isFood(stack)) {
			int age = getAge();
			if (!level().isClientSide() && age == 0 && canFallInLove()) {
				usePlayerItem(player, hand, stack);
				setInLove(player);
				return InteractionResult.SUCCESS;
			}
			if (isBaby()) {
				usePlayerItem(player, hand, stack);
				ageUp((int) (-age / 20 * 0.1F));
				return InteractionResult.SUCCESS;
			}
		}
		// On the client, food falls through to here, where the game would report the food as
		// consumed.
		return super.mobInteract(player, hand);
	}

	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.getAbilities().instabuild)
			stack.shrink(1);
	}

	public boolean canFallInLove() {
		return inLove <= 0;
	}

	public void setInLove(@Nullable Player player) {
		inLove = 600;
		if (player != null)
			loveCause = player.getUUID();
		level().broadcastEntityEvent(this, (byte) 18);
	}

	public boolean isInLove() {
		return inLove > 0;
	}

	public void resetLove() {
		inLove = 0;
	}

	public boolean canMate(Animal other) {
		return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
	}

	/** Makes the baby with the partner, resets both parents' love and starts their cooldown. */
	public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
		AgeableMob baby = getBreedOffspring(level, partner);
		if (baby == null)
			return;
		baby.setBaby(true);
		baby.snapTo(getX(), getY(), getZ(), 0.0F, 0.0F);
		setAge(6000);
		partner.setAge(6000);
		resetLove();
		partner.resetLove();
		// No experience orb drops and no breeding stat is awarded here, unlike the game, which
		// drops experience when mob loot is on.
		level.addFreshEntity(baby);
		level.broadcastEntityEvent(this, (byte) 18);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("InLove", inLove);
		if (loveCause != null)
			output.putString("LoveCause", loveCause.toString());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		inLove = input.getIntOr("InLove", 0);
		loveCause = input.getString("LoveCause").map(UUID::fromString).orElse(null);
	}
}
