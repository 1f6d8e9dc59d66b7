// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Runs goals by priority: a goal starts when it can and no running goal of lower number holds one of its flags. */
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
	}

	public void tick() {
		// Minecraft also stops goals whose flags the mob has disabled; this stub never disables a
		// flag.
		for (Entry e : goals)
			if (e.running && !e.goal.canContinueToUse()) {
				e.running = false;
				e.goal.stop();
			}
		for (Entry e : goals) {
			if (e.running || blocked(e) || !e.goal.canUse())
				continue;
			for (Entry other : goals)
				if (other.running && other.goal.isInterruptable() && shareFlag(e, other)) {
					other.running = false;
					other.goal.stop();
				}
			e.running = true;
			e.goal.start();
		}
		for (Entry e : goals)
			if (e.running)
				e.goal.tick();
	}

	private boolean blocked(Entry e) {
		for (Entry other : goals)
			if (other != e && other.running && shareFlag(e, other) && (other.priority <= e.priority || !other.goal.isInterruptable()))
				return true;
		return false;
	}

	private static boolean shareFlag(Entry a, Entry b) {
		for (Goal.Flag flag : a.goal.getFlags())
			if (b.goal.getFlags().contains(flag))
				return true;
		return false;
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
