// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import java.util.function.Consumer;

/** Whether an animation plays and since which tick. */
public class AnimationState {
	private int startTick = Integer.MIN_VALUE;

	public void start(int tickCount) {
		startTick = tickCount;
	}

	public void startIfStopped(int tickCount) {
		if (!isStarted())
			start(tickCount);
	}

	public void animateWhen(boolean condition, int tickCount) {
		if (condition)
			startIfStopped(tickCount);
		else
			stop();
	}

	public void stop() {
		startTick = Integer.MIN_VALUE;
	}

	public boolean isStarted() {
		return startTick != Integer.MIN_VALUE;
	}

	public void ifStarted(Consumer<AnimationState> action) {
		if (isStarted())
			action.accept(this);
	}

	/** Ticks since the start (0 when stopped). */
	public int getTimeInMillis(float ageInTicks) {
		// Returns int here, where the game's returns long.
		return isStarted() ? (int) ((ageInTicks - startTick) * 50.0F) : 0;
	}
}
