// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.util;

/** Collects load and save problems; the stand-in only has the reporter that discards them. */
public interface ProblemReporter {
	ProblemReporter DISCARDING = new ProblemReporter() {
		@Override
		public ProblemReporter forChild(PathElement child) {
			return this;
		}
	};

	ProblemReporter forChild(PathElement child);

	interface PathElement {
		String get();
	}
}
