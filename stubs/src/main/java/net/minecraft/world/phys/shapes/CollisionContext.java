// Stand-in for the game (Minecraft): only what the mod calls, as plain state; not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext empty() {
		return () -> null;
	}

	static CollisionContext of(Entity entity) {
		return () -> entity;
	}

	/** The entity the shape is asked for, or null. */
	Entity getEntity();
}
