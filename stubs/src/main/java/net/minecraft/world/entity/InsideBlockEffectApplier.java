// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public interface InsideBlockEffectApplier {
	InsideBlockEffectApplier NOOP = effect -> {
	};

	void runAfter(Consumer<Entity> effect);
}
