// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
// A mob with an age: below 0 it is a baby and grows up by one each tick; above 0 it counts down
// its breeding cooldown.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AgeableMob extends PathfinderMob {
	public static final int BABY_START_AGE = -24000;
	protected int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		// Only stores the age; the game's setAge also syncs the baby flag and calls
		// ageBoundaryReached when the age crosses zero.
		this.age = age;
	}

	public void ageUp(int seconds) {
		if (age < 0)
			setAge(Math.min(0, age + seconds * 20));
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	public void setBaby(boolean baby) {
		setAge(baby ? BABY_START_AGE : 0);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (isAlive() && !level().isClientSide()) {
			if (age < 0)
				setAge(age + 1);
			else if (age > 0)
				setAge(age - 1);
		}
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("Age", age);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		age = input.getIntOr("Age", 0);
	}
}
