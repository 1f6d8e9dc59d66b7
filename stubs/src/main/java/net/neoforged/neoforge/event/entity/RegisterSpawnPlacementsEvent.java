// Stand-in for NeoForge (the loader): only what the mod calls, as plain state; not the real class.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired once at load so mods can set or combine each entity type's spawn placement and rule. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(type);
		SpawnPlacements.SpawnPredicate<T> rule = predicate;
		if (old != null && operation == Operation.AND)
			rule = (t, l, r, p, rand) -> old.test(t, l, r, p, rand) && predicate.test(t, l, r, p, rand);
		else if (old != null && operation == Operation.OR)
			rule = (t, l, r, p, rand) -> old.test(t, l, r, p, rand) || predicate.test(t, l, r, p, rand);
		SpawnPlacements.register(type, placement, heightmap, rule);
	}

	public enum Operation {
		OR, AND, REPLACE
	}
}
