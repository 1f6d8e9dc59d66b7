// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** An animal with an owner, who it follows and defends, and an order to sit. */
public abstract class TamableAnimal extends Animal {
	private boolean tame;
	@Nullable
	private UUID ownerId;
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame, boolean applyTamingSideEffects) {
		// The second argument is ignored. In Minecraft, true also runs applyTamingSideEffects, and
		// the tame flag sits in synced entity data rather than a plain field.
		this.tame = tame;
	}

	public void tame(Player player) {
		setTame(true, true);
		ownerId = player.getUUID();
	}

	@Nullable
	public LivingEntity getOwner() {
		return ownerId == null ? null : level().getPlayerByUUID(ownerId);
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return ownerId != null && ownerId.equals(entity.getUUID());
	}

	public boolean isOrderedToSit() {
		return orderedToSit;
	}

	public void setOrderedToSit(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		if (ownerId != null)
			output.putString("Owner", ownerId.toString());
		output.putBoolean("Sitting", orderedToSit);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		ownerId = input.getString("Owner").map(UUID::fromString).orElse(null);
		tame = ownerId != null;
		orderedToSit = input.getBooleanOr("Sitting", false);
	}
}
