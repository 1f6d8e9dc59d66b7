// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world;

public interface InteractionResult {
	Success SUCCESS = new Success(true);
	Success CONSUME = new Success(false);
	Fail FAIL = new Fail();
	Pass PASS = new Pass();
	TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

	default boolean consumesAction() {
		return false;
	}

	record Success(boolean swings) implements InteractionResult {
		@Override
		public boolean consumesAction() {
			return true;
		}
	}

	final class Fail implements InteractionResult {
	}

	final class Pass implements InteractionResult {
	}

	final class TryEmptyHandInteraction implements InteractionResult {
	}
}
